package com.valmelia.aqcommon.http;

import com.valmelia.sdp.common.SDPClientException;

/**
 * An HTTP request or its response failed.
 */
public class HTTPException extends SDPClientException {

    /**
     * Keeps the cause so the underlying failure is still available to callers.
     */
    public HTTPException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
