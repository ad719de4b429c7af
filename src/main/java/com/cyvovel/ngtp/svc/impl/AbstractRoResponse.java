/*
 * Base for the result of one remote operation: which operation ran, how many times it ran, when it
 * last ran and an optional error text. All values come from the constructor and are only read back
 * afterwards, apart from the public operationDesc field, which callers may reassign.
 */
package com.cyvovel.ngtp.svc.impl;

import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.SimpleRo;

import java.util.Date;

public abstract class AbstractRoResponse implements RoResponse {

    /**
     * Public, so it can be replaced after construction; getOperationDesc returns the current
     * value.
     */
    public SimpleRo operationDesc;
    private int timesExecuted;
    private Date lastExecuted;
    private String errorDesc;

    public AbstractRoResponse(int timesExecuted,
            Date lastExecuted,
            String errorDesc,
            SimpleRo operationDesc) {
        this.timesExecuted = timesExecuted;
        this.lastExecuted = lastExecuted;
        // When errorDesc is null, the field keeps its default of null, so existsErrorDesc returns
        // false and getErrorDesc returns null.
        if (errorDesc != null) {
            this.errorDesc = errorDesc;
        }
        this.operationDesc = operationDesc;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponse#getOperationDesc()
     */
    @Override
    public SimpleRo getOperationDesc() {
        return this.operationDesc;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponse#getTimesExecuted()
     */
    @Override
    public int getTimesExecuted() {
        return this.timesExecuted;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponse#getLastExecuted()
     */
    @Override
    public Date getLastExecuted() {
        return this.lastExecuted;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponse#existsErrorDesc()
     */
    @Override
    public boolean existsErrorDesc() {
        if (this.errorDesc != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoResponse#getErrorDesc()
     */
    @Override
    public String getErrorDesc() {
        return this.errorDesc;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer StringBuffer = new StringBuffer();
        StringBuffer.append("RoResponseImpl").append(" [");
        StringBuffer.append("operationDesc").append(this.operationDesc);
        StringBuffer.append(", timesExecuted=").append(this.timesExecuted);
        StringBuffer.append(", lastExecuted=").append(this.lastExecuted);
        StringBuffer.append(", errorDesc=").append(this.errorDesc);
        StringBuffer.append("]");
        return StringBuffer.toString();
    }
}
