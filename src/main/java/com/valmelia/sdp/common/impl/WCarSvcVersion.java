/*
 * Holds a major and minor version pair as a serializable value, either given directly or copied
 * from the version of the default message coder.
 */
package com.valmelia.sdp.common.impl;

import com.cyvovel.ngtp.svc.api.MessageCoderFactory;

import java.io.Serializable;

public class WCarSvcVersion implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private int major;
    private int minor;

    public WCarSvcVersion(int major, int minor) {
        super();
        this.major = major;
        this.minor = minor;
    }

    /**
     * Asks the factory for the default coder twice, once for each number, and reads the major from
     * the first and the minor from the second.
     */
    public static WCarSvcVersion getDefaultWCarSvcVersion() {
        return new WCarSvcVersion(MessageCoderFactory.getDefaultMessageCoder().getVersion().getMajor(), MessageCoderFactory
                .getDefaultMessageCoder().getVersion().getMinor());
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
