/*
 * Describes one remote operation by its component, an int operation type and an optional state,
 * all fixed at construction. existsState reports whether a state was given, and toString prints
 * all three values.
 */
package com.cyvovel.ngtp.svc.impl;

import com.cyvovel.ngtp.svc.api.SimpleRo;

public class SimpleRoImpl implements SimpleRo {
    private String component;
    private int remoteOperationType;
    private String state;

    public SimpleRoImpl(String component,
            int remoteOperationType,
            String state) {
        this.component = component;
        this.remoteOperationType = remoteOperationType;
        // A null state is stored as null, so existsState returns false and getState returns null.
        this.state = state != null ? state : null;
    }

    /**
     * @return String
     */
    @Override
    public String getComponent() {
        return this.component;
    }

    @Override
    public int getRemoteOperationType() {
        return this.remoteOperationType;
    }

    @Override
    public boolean existsState() {
        if (this.state != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getState() {
        return this.state;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("SimpleRoImpl").append(" [");
        stringBuffer.append("component=").append(this.component);
        stringBuffer.append(", remoteOperationType=").append(this.
                remoteOperationType);
        stringBuffer.append(", state=").append(this.state);
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
}
