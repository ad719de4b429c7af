/*
 * A serializable wrapper whose DsptMessage is written as encoded bytes rather than by Java
 * serialization. writeObject encodes the message with the coder for the configured DSPT version,
 * and readObject decodes it with the same lookup. Both ends must therefore use compatible coder
 * versions.
 */
package com.valmelia.sdp.common.impl;

import com.valmelia.sdp.common.DsptMessageWrapper;
import com.valmelia.sdp.common.properties.SDPCommonProperties;
import com.cyvovel.ngtp.dspt.api.DsptMessage;
import com.cyvovel.ngtp.dspt.api.MessageCoder;
import com.cyvovel.ngtp.dspt.api.MessageCoderFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class DsptMessageWrapperImpl implements DsptMessageWrapper{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Transient because the message travels as the encoded byte array written in writeObject.
	 */
	private transient DsptMessage dsptMsg;
	
	private static Logger logger = LoggerFactory.getLogger(DsptMessageWrapperImpl.class);
	
	public DsptMessageWrapperImpl(DsptMessage dsptMsg) {
		this.dsptMsg = dsptMsg;
	}
	
	private void writeObject(ObjectOutputStream s) throws IOException {
		MessageCoder coder = MessageCoderFactory.getMessageCoder(SDPCommonProperties.getDSPTCoderVersion());
		// Write the non transient fields
		s.defaultWriteObject();
		// The byte array is written after the default fields, the same order in which readObject
		// reads them back.
		try {
			byte[] bytes = coder.encode(dsptMsg);
			s.writeObject(bytes);

		} catch (Throwable e) {
			logger.error("Failed writeObject", e);
			// Any encoding failure, checked or not, is logged and rethrown as an IOException with
			// the original message, so serialization stops.
			throw new IOException(e.getMessage());
		}
	}
	
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		MessageCoder coder = MessageCoderFactory.getMessageCoder(SDPCommonProperties.getDSPTCoderVersion());
		// read the non transient field
		s.defaultReadObject();
		byte[] bytes = (byte[]) s.readObject();
		
		try {
			dsptMsg = coder.decode(bytes);

		} catch (Throwable e) {
			logger.error("Failed readObject", e);
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public DsptMessage getDsptMessage() {
		return dsptMsg;
	}

}
