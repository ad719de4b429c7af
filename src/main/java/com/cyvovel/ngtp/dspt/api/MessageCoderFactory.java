/*
 * Maps a coder version to a MessageCoder: only major 2 with minor 0 yields a new MessageCodec per
 * call, and anything else throws IllegalArgumentException.
 */
package com.cyvovel.ngtp.dspt.api;

/**
 * Utility class for creating Coder objects.
 */
public class MessageCoderFactory {

	private MessageCoderFactory() {
	}

	public static MessageCoder getMessageCoder(Version coderVersion) {
		if (coderVersion.getMajor() == 2 && coderVersion.getMinor() == 0) {
			return new MessageCodec();
		} else {
			throw new IllegalArgumentException("Unknown coder version: " //$NON-NLS-1$
					+ coderVersion);
		}
	}
}
