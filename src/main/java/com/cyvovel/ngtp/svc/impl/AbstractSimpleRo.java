/*
 * Base for one remote operation request: the operation to run, how it is scheduled and timed, and
 * whether a failure stops the operations that follow. All settings come from the constructor. The
 * ints and booleans always carry a value, while requiredVehicleStates may be null, which
 * existsRequiredVehicleStates reports. The getters only read the fields back, and toString prints
 * them in one bracketed line.
 */
package com.cyvovel.ngtp.svc.impl;

import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.SimpleRo;

public abstract class AbstractSimpleRo implements RoRequest {
    /**
     * Public, so it can be reassigned after construction; getOperationDesc returns the current
     * value.
     */
    public SimpleRo operationDesc;
    private boolean stopIfFail;
    private boolean waitForPreviousCommand;
    private int operationTimeout;
    private int initialWaitTime;
    private int frequency;
    private int occurs;
    /**
     * Integer rather than int, so null can mark the value as absent; the other numeric settings
     * are plain ints and so always hold a number, possibly 0.
     */
    private Integer requiredVehicleStates;

    /**
     * Stores each argument as given, so any int value, including 0 or a negative one, reaches the
     * getters unchanged.
     */
    public AbstractSimpleRo(boolean stopIfFail,
            boolean waitForPreviousCommand,
            int operationTimeout,
            int initialWaitTime,
            int frequency,
            int occurs,
            Integer requiredVehicleStates,
            SimpleRo operationDesc) {
        this.stopIfFail = stopIfFail;
        this.waitForPreviousCommand = waitForPreviousCommand;
        this.operationTimeout = operationTimeout;
        this.initialWaitTime = initialWaitTime;
        this.frequency = frequency;
        this.occurs = occurs;
        this.requiredVehicleStates = requiredVehicleStates;
        this.operationDesc = operationDesc;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#getOperationDesc()
     */
    @Override
    public SimpleRo getOperationDesc() {
        return this.operationDesc;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#stopIfFail()
     */
    @Override
    public boolean stopIfFail() {
        return this.stopIfFail;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#waitForPreviousCommand()
     */
    @Override
    public boolean waitForPreviousCommand() {
        return this.waitForPreviousCommand;
    }

    @Override
    public int getOperationTimeout() {
        return this.operationTimeout;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#getInitialWaitTime()
     */
    @Override
    public int getInitialWaitTime() {
        return this.initialWaitTime;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#getFrequency()
     */
    @Override
    public int getFrequency() {
        return this.frequency;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#getOccurs()
     */
    @Override
    public int getOccurs() {
        return this.occurs;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#existsRequiredVehicleStates()
     */
    @Override
    public boolean existsRequiredVehicleStates() {
        // True only when a non-null value was passed to the constructor.
        if (this.requiredVehicleStates != null) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.cyvovel.ngtp.svc.api.RoRequest#getRequiredVehicleStates()
     */
    @Override
    public Integer getRequiredVehicleStates() {
        return this.requiredVehicleStates;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer StringBuffer = new StringBuffer();
        // The label reads "SimpleRoImpl" for every subclass, and occurs is printed before
        // frequency, the reverse of the constructor's order.
        StringBuffer.append("SimpleRoImpl").append(" [");
        StringBuffer.append("operationDesc=").append(this.operationDesc);
        StringBuffer.append(", stopIfFail=").append(this.stopIfFail);
        StringBuffer.append(", waitForPreviousCommand=").append(this.
                waitForPreviousCommand);
        StringBuffer.append(", operationTimeout=").append(this.
                operationTimeout);
        StringBuffer.append(", initialWaitTime=").append(this.initialWaitTime);
        StringBuffer.append(", occurs=").append(this.occurs);
        StringBuffer.append(", frequency=").append(this.frequency);
        StringBuffer.append(", requiredVehicleStates=").append(this.
                requiredVehicleStates);
        StringBuffer.append("]");
        return StringBuffer.toString();
    }
}
