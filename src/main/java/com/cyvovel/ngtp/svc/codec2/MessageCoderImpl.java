package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.BitBuffer;
import com.cyvovel.ngtp.svc.asn2.ControlBlock;
import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;

import java.util.Date;

/**
 * ASN1 message coder according to SVC 2.1
 * 
 */
public final class MessageCoderImpl implements MessageCoder {

	private int encodeBufferSize = 0; // Zero or less means the size is taken from the encoded length

	
	/**
	 * A positive value fixes the buffer size for later encodes. Zero or less derives it from each
	 * message's encoded length.
	 */
	public final void setEncodeBufferSize(int encodeBufferSize) {
		this.encodeBufferSize = encodeBufferSize;
	}

	public final Version getVersion() {
		return new Version(2,1);
	}

	public final SvcUplinkMessage createUplinkMessage() {
		return new SvcUplinkMessageImpl();
	}
	
	public final SvcDownlinkMessage createDownlinkMessage() {
		return new SvcDownlinkMessageImpl();
	}
	
	public final RoRequestList createRemoteOperationRequestList(Version scriptVersion, String name, Integer ro1, Integer ro2) {
		return new RoRequestListImpl(scriptVersion, name, ro1, ro2);
	}
	
	public final RoResponseList createRemoteOperationResponseList(Version scriptVersion, Integer timesExecuted, Date lastExecuted) {
		return new RemoteOperationResponseListImpl(scriptVersion, timesExecuted, lastExecuted);
	}
	
	public final SvcUplinkMessage createUplinkMessage(RoResponseList roResponseList, boolean applicationAck) {
		return new SvcUplinkMessageImpl(roResponseList, applicationAck);
	}
	
	public final SvcDownlinkMessage createDownlinkMessage(RoRequestList roRequestList) {
		return new SvcDownlinkMessageImpl(roRequestList);
	}	
	
	public final SvcUplinkMessage createUplinkMessage(String text) {
		SvcUplinkMessageImpl msg = new SvcUplinkMessageImpl();
		msg.setGenericText(text);
		return msg;
	}
	
	public final SvcDownlinkMessage createDownlinkMessage(String text) {
		SvcDownlinkMessageImpl msg = new SvcDownlinkMessageImpl();
		msg.setGenericText(text);
		return msg;
	}
	
	public final SvcMessage decode(byte[] bs) throws DecodeException {
		// Null or empty input is rejected before any bit parsing starts.
		if (bs == null || bs.length < 1) {
			throw new DecodeException("Not enough data to decode");			
		}
		
		BitBuffer buffer = new BitBuffer(bs);
		ControlBlock cb = new ControlBlock();
		try {
			cb.decode(buffer);
			// The container index picks the direction: 0 is uplink, 1 is downlink. Any other index
			// raises an unchecked exception rather than a DecodeException.
			switch (cb.container.getIndex()) {
				case 0: return new SvcUplinkMessageImpl(cb);
				case 1: return new SvcDownlinkMessageImpl(cb);
				default: throw new RuntimeException("Unknown message type: " + cb.container.getIndex()); 
			}
		} catch (Asn1Exception e) {
			throw new DecodeException(e);
		}
	}

	public final byte[] encode(SvcMessage msg) throws EncodeException {
		// Only messages built by this coder's own implementations carry the control block needed
		// for encoding.
		if (!(msg instanceof SvcMessageImpl)) {
			throw new EncodeException("Cannot encode class: " + msg.getClass().getName());
		}

		ControlBlock svcMessage = ((SvcMessageImpl)msg).svcData;
		
		// A positive configured size is used as given, so every encoded message must fit in it.
		int bufferSize = this.encodeBufferSize;
		if (bufferSize <= 0) {
			long bits = svcMessage.encodedLength();
			// Encoded length is in bits and is rounded up to whole bytes, so 13 bits give (13 + 7)
			// / 8 = 2 bytes.
			bufferSize = (int) ((bits + 7) / 8);
		}
		
		BitBuffer buffer = new BitBuffer(bufferSize);
		try {
			svcMessage.encode(buffer);
			return buffer.toByteArray();
		} catch (Asn1Exception e) {
			e.printStackTrace();
			throw new EncodeException(e);
		}
	}
	
}
