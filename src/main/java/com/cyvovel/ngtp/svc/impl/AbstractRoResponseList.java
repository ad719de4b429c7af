/*
 * Base for the results of an operation script: its version, an optional execution count and
 * last-run time, and the responses of the individual operations. Responses are appended one by one
 * into a Vector created on first use. They are returned as a new array copy, or as null if none
 * was added. Each exists method reports whether its optional constructor argument was non-null.
 */
package com.cyvovel.ngtp.svc.impl;

import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.Version;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractRoResponseList implements RoResponseList {

    private Version operationScriptVersion;
    private Integer timesExecuted;
    private Date lastExecuted;
    /**
     * Stays null until addRemoteOperationResponse runs; getRemoteOperationResponse relies on this
     * to return null for a list with no responses.
     */
    private Vector remoteOperationResponses = null;

    public AbstractRoResponseList(Version operationScriptVersion,
            Integer timesExecuted,
            Date lastExecuted) {
        this.operationScriptVersion = operationScriptVersion;
        this.timesExecuted = timesExecuted;
        this.lastExecuted = lastExecuted;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#getOperationScriptVersion()
     */
    @Override
    public Version getOperationScriptVersion() {
        return operationScriptVersion;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#existsTimesExecuted()
     */
    @Override
    public boolean existsTimesExecuted() {
        // Reports whether a count was supplied; when it was not, getTimesExecuted returns null,
        // not 0.
        if (timesExecuted != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#getTimesExecuted()
     */
    @Override
    public Integer getTimesExecuted() {
        return timesExecuted;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#existsLastExecuted()
     */
    @Override
    public boolean existsLastExecuted() {
        if (lastExecuted != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#getLastExecuted()
     */
    @Override
    public Date getLastExecuted() {
        return lastExecuted;
    }

    /**
     * Appends a response, creating the list on first use.
     */
    public final void addRemoteOperationResponse(RoResponse operation) {
        // Lazy creation keeps the no-response state as null, which is what
        // getRemoteOperationResponse returns for it.
        if (remoteOperationResponses == null) {
            remoteOperationResponses = new Vector();
        }
        remoteOperationResponses.addElement(operation);
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponseList#getRemoteOperationResponse()
     */
    @Override
    public RoResponse[] getRemoteOperationResponse() {
        if (remoteOperationResponses != null) { // convert vector of
            // RemoteOperations to array of
            // RemoteOperation
            RoResponse[] result = new RoResponse[this.remoteOperationResponses.size()];
            this.remoteOperationResponses.copyInto(result);
            return result;
        }
        return null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer StringBuffer = new StringBuffer();
        StringBuffer.append("RoResponseListImpl").append(" [");
        StringBuffer.append("operationScriptVersion=").append(this.
                operationScriptVersion);
        StringBuffer.append(", timesExecuted=").append(this.timesExecuted);
        StringBuffer.append(", lastExecuted=").append(this.lastExecuted);
        if (this.remoteOperationResponses != null && this.remoteOperationResponses.
                size() > 0) {
            StringBuffer.append(", remoteOperationResponses={");
            final Enumeration elements = this.remoteOperationResponses.
                    elements();
            while (elements.hasMoreElements()) {
                final Object next = elements.
                        nextElement();
                // Every element, including the last, is followed by ", ", so responses A and B
                // print as "{remoteOperationResponse=A, remoteOperationResponse=B, }".
                StringBuffer.append("remoteOperationResponse=").append(next)
                        .append(", ");
            }
            StringBuffer.append("}");
        } else {
            // Used when no response has been added.
            StringBuffer.append("remoteOperationResponses={null or empty}");
        }
        StringBuffer.append("]");
        return StringBuffer.toString();
    }
}
