/*
 * Base for a list of remote operation requests, with a script version, a trigger and an optional
 * name, frequency and occurs count. Constructor arguments are stored unchanged. Each exists method
 * reports whether its value is non-null. Operations are appended one at a time into a Vector
 * created on first use and handed out as a new array on each call, so callers cannot change the
 * stored sequence through the array. toString walks the same Vector to print every operation.
 */
package com.cyvovel.ngtp.svc.impl;

import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.api.Version;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractRoRequestList implements RoRequestList {

    private Version operationScriptVersion;
    /**
     * Public and not set by the constructor, so it stays null until a subclass or caller assigns
     * it; getExecutionTrigger returns whatever is here at the time.
     */
    public RoTrigger executionTrigger;
    private String name;
    private Integer frequency;
    private Integer occurs;
    /**
     * Null until the first addRemoteOperation call; getRemoteOperations and toString both handle
     * that null case.
     */
    private Vector remoteOperations;

    public AbstractRoRequestList(Version operationScriptVersion, String name, Integer frequency, Integer occurs) {
        this.operationScriptVersion = operationScriptVersion;
        this.name = name;
        this.frequency = frequency;
        this.occurs = occurs;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getOperationScriptVersion()
     */
    @Override
    public Version getOperationScriptVersion() {
        return this.operationScriptVersion;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getExecutionTrigger()
     */
    @Override
    public RoTrigger getExecutionTrigger() {
        return this.executionTrigger;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#existsName()
     */
    @Override
    public boolean existsName() {
        // True only when a non-null name was passed to the constructor; getName returns null
        // otherwise.
        if (this.name != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getName()
     */
    @Override
    public String getName() {
        return this.name;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#existsFrequency()
     */
    @Override
    public boolean existsFrequency() {
        if (this.frequency != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getFrequency()
     */
    @Override
    public Integer getFrequency() {
        return this.frequency;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#existsOccurs()
     */
    @Override
    public boolean existsOccurs() {
        if (this.occurs != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getOccurs()
     */
    @Override
    public Integer getOccurs() {
        return this.occurs;
    }

    /**
     * Appends a remote operation, creating the list on first use.
     */
    public final void addRemoteOperation(RoRequest operation) {
        // Lazy creation keeps this field null for a list with no operations, which
        // getRemoteOperations reports by returning null rather than an empty array.
        if (this.remoteOperations == null) {
            this.remoteOperations = new Vector();
        }
        this.remoteOperations.addElement(operation);
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequestList#getRemoteOperations()
     */
    @Override
    public RoRequest[] getRemoteOperations() {
        if (this.remoteOperations != null) { // Convert vector of RemoteOperations to array of RemoteOperation
            // Sized to the current count, so copyInto fills every slot in insertion order; the
            // array is new on each call, while the RoRequest elements themselves are shared.
            RoRequest[] result = new RoRequest[this.remoteOperations.
                    size()];
            this.remoteOperations.copyInto(result);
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
        StringBuffer.append("RoRequestListImpl").append(" [");
        StringBuffer.append("operationScriptVersion=").append(this.
                operationScriptVersion);
        StringBuffer.append(", executionTrigger=").append(this.executionTrigger);
        StringBuffer.append(", name=").append(this.name);
        StringBuffer.append(", frequency=").append(this.frequency);
        StringBuffer.append(", occurs=").append(this.occurs);
        // Falls through to the else branch when no operation has been added.
        if (this.remoteOperations != null && this.remoteOperations.size() > 0) {
            StringBuffer.append(", remoteOperations={");
            final Enumeration elements = this.remoteOperations.
                    elements();
            while (elements.hasMoreElements()) {
                final Object next = elements.
                        nextElement();
                // Every element, including the first, is preceded by ", remoteOperation=", so
                // operations A and B print as "{, remoteOperation=A, remoteOperation=B}".
                StringBuffer.append(", remoteOperation=").append(next);
            }
            StringBuffer.append("}");
        } else {
            StringBuffer.append(", remoteOperations={null or empty}");
        }
        StringBuffer.append("]");
        return StringBuffer.toString();
    }
}
