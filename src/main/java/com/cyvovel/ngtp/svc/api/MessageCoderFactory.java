/*
 * Maps a protocol version to a new coder instance from one of three implementation packages; only
 * the exact versions 2.0, 2.1 and 2.2 are accepted, and 2.2 is the default.
 */
package com.cyvovel.ngtp.svc.api;

/**
 * Factory class for creating a new message coder.
 * Supported versions: 2.0, 2.1 and 2.2 (the default).
 */
public class MessageCoderFactory {

    private MessageCoderFactory() {
    }

    public static MessageCoder getDefaultMessageCoder() {
        return MessageCoderFactory.getMessageCoderByVersion(new Version(2, 2));
    }

    public static MessageCoder getMessageCoder(Version version) {
        return MessageCoderFactory.getMessageCoderByVersion(version);
    }

    /**
     * Only major and minor are checked, and each call builds a new coder. Any other pair, such as
     * 3.0 or 2.3, throws IllegalArgumentException, and a null version fails at getMajor with a
     * NullPointerException.
     */
    public static MessageCoder getMessageCoderByVersion(Version version) {

        if (version.getMajor() == 2 && version.getMinor() ==0) {
            return new com.cyvovel.ngtp.svc.impl.uplink.MessageCoderImpl();
        }
        else if (version.getMajor() == 2 && version.getMinor() ==1) {
            return new com.cyvovel.ngtp.svc.codec2.MessageCoderImpl();
        }

        else if (version.getMajor() == 2 && version.getMinor() == 2) {
            return new com.cyvovel.ngtp.svc.codec.MessageCoderImpl();
        }
        else {
            throw new IllegalArgumentException("Unknown coder version: " + version);
        }

    }
}
