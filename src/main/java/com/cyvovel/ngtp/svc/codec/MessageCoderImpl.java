/*
 * Creates uplink and downlink message objects and request/response lists, and converts messages to
 * and from bytes. decode wraps the bytes in a BitStream, reads a FlagSequence2, and picks the
 * uplink or downlink wrapper from the choice index. encode takes the FlagSequence2 held inside an
 * AbstractSvcMessage and writes it into a BitStream. That stream is sized either by
 * encodeBufferSize or by the sequence's own encoded length. encodeBufferSize is the only mutable
 * state, so it must be set before encode for the override to apply.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.BitStream;
import com.cyvovel.ngtp.svc.asn.FlagSequence2;

import java.util.Date;

/**
 * Default MessageCoder implementation.
 */
public final class MessageCoderImpl implements MessageCoder {

	/**
	 * A positive value is used as the encode buffer size unchanged; zero or negative makes encode
	 * compute the size from the message itself.
	 */
	private int encodeBufferSize;

	/**
	 * Construct a new instance of the coder.
	 */
	public MessageCoderImpl() {
		encodeBufferSize = 0;
	}

	public final void setEncodeBufferSize(int encodeBufferSize) {
		this.encodeBufferSize = encodeBufferSize;
	}

	public final Version getVersion() {
		// Returns a new Version object on each call, always with the fixed pair 2, 2.
		return new Version(2, 2);
	}

	public final SvcUplinkMessage createUplinkMessage() {
		return new SvcUplinkMessageImpl();
	}

	public final SvcDownlinkMessage createDownlinkMessage() {
		return new SvcDownlinkMessageImpl();
	}

	public final RoRequestList createRemoteOperationRequestList(
			Version operationScriptVersion, String apiVersion,
			Integer operationCode, Integer priority) {
		return new RoRequestImpl(operationScriptVersion, apiVersion,
				operationCode, priority);
	}

	public final RoResponseList createRemoteOperationResponseList(
			Version operationScriptVersion, Integer opCode, Date expires) {
		return new RoResponseImpl(operationScriptVersion, opCode, expires);

	}

	public final SvcUplinkMessage createUplinkMessage(
			RoResponseList remoteOperationResponseList, boolean obsolete) {
		return new SvcUplinkMessageImpl(remoteOperationResponseList, obsolete);
	}

	public final SvcDownlinkMessage createDownlinkMessage(
			RoRequestList remoteOperationRequestList) {
		return new SvcDownlinkMessageImpl(remoteOperationRequestList);
	}

	public final SvcUplinkMessage createUplinkMessage(String genericText) {
		SvcUplinkMessageImpl uplinkMessage = new SvcUplinkMessageImpl();
		uplinkMessage.setGenericText(genericText);
		return uplinkMessage;
	}

	public final SvcDownlinkMessage createDownlinkMessage(String genericText) {
		SvcDownlinkMessageImpl downlinkMessage = new SvcDownlinkMessageImpl();
		downlinkMessage.setGenericText(genericText);
		return downlinkMessage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovel.ngtp.svc.api.MessageCoder#decode(byte[])
	 */
	public final SvcMessage decode(byte[] messageBytes) throws DecodeException {
		// Both a null array and a zero-length array are rejected as DecodeException before any
		// stream is built.
		if (messageBytes == null || messageBytes.length < 1) {
			throw new DecodeException("Not enough data to decode");
		}
		BitStream stream = new BitStream(messageBytes);
		FlagSequence2 flagSequence = new FlagSequence2();
		try {
			flagSequence.decodeFrom(stream);
			// Index 0 builds an uplink message and index 1 a downlink message; any other index
			// escapes as an unchecked RuntimeException rather than a DecodeException.
			switch (flagSequence.choice.getIndex()) {
			case 0:
				return new SvcUplinkMessageImpl(flagSequence);
			case 1:
				return new SvcDownlinkMessageImpl(flagSequence);
			default:
				throw new RuntimeException("Unknown message type: "
						+ flagSequence.choice.getIndex());
			}
		} catch (ASNException e) {
			// Only ASNException is translated here; the message constructors turn their own ASN
			// errors into RuntimeException, so those pass through unwrapped.
			throw new DecodeException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovel.ngtp.svc.api.MessageCoder#encode(com.cyvovel.ngtp
	 * .svc.api.SvcMessage)
	 */
	public final byte[] encode(SvcMessage svcMessage) throws EncodeException {
		// Only AbstractSvcMessage subclasses carry the svcData sequence that encode writes, so any
		// other SvcMessage implementation is refused.
		if (!(svcMessage instanceof AbstractSvcMessage)) {
			throw new EncodeException("Cannot encode class: "
					+ svcMessage.getClass().getName());
		}
		AbstractSvcMessage abstractSvcMessage           = (AbstractSvcMessage) svcMessage;
		final FlagSequence2 flagSequence                = abstractSvcMessage.svcData;
		final int specifiedBufferSize                   = encodeBufferSize;
		// Rounds a bit count up to whole bytes using long arithmetic, so adding 7 cannot overflow
		// int: 13 gives (13 + 7) / 8 = 2, and 16 gives 23 / 8 = 2.
		final int actualBufferSize                      = specifiedBufferSize > 0
													    ? specifiedBufferSize
													    // accurate size, scaled to byte boundary
													    : (int)((flagSequence.encodedLength() + 7L) / 8L);
		
		// The stream is sized once; if a configured size is too small, encode does not retry with
		// a larger buffer.
		BitStream stream                                = new BitStream(actualBufferSize);
		try {
			flagSequence.encodeTo(stream);
			return stream.toByteArray();
		} catch (ASNException e) {
			e.printStackTrace();
			throw new EncodeException(e);
		}
	}
}
