/*
 * Holds a snapshot of a vehicle's door, tailgate, hood and lock states as plain int codes, with
 * getters and setters that store any value unchecked. Position fields start at POSITION_UNKNOWN
 * and lock-status fields at zero, which matches LOCKSTATUS_UNKNOWN, so an unfilled instance
 * reports unknown rather than open. Value equality covers all fourteen state fields, and hashCode
 * folds the same fields in the same way, so equal instances hash alike.
 */
package com.cyvovel.ngtp.svc.api;

public class DoorStatus {

    /**
     * Position codes are not contiguous: 7 marks unknown, which leaves 0 free to mean open, so a
     * field left at the Java default of 0 would report that opening as open.
     */
    public static final int POSITION_OPEN = 0;
    public static final int POSITION_CLOSED = 1;
    public static final int POSITION_UNKNOWN = 7;

    /**
     * Lock codes skip 2, and zero is unknown, which is also the Java default for the lock-status
     * fields below, so those fields need no explicit initializer.
     */
    public static final int LOCKSTATUS_UNKNOWN = 0;
    public static final int LOCKSTATUS_UNLOCKED = 1;
    public static final int LOCKSTATUS_LOCKED = 3;
    public static final int LOCKSTATUS_SECURED = 4;

    /**
     * No initializer, so these start at 0; the class declares no separate code set for them, and
     * their setters accept any int.
     */
    private int allDoorsLocked;
    private int trunkLocked;

    /**
     * Explicit initializers are needed here because the int default 0 equals POSITION_OPEN.
     */
    private int frontLeftPosition = POSITION_UNKNOWN;
    private int frontRightPosition = POSITION_UNKNOWN;
    private int rearLeftPosition = POSITION_UNKNOWN;
    private int rearRightPosition = POSITION_UNKNOWN;
    private int tailgatePosition = POSITION_UNKNOWN;
    private int engineHoodPosition = POSITION_UNKNOWN;

    private int frontLeftLockStatus;
    private int frontRightLockStatus;
    private int rearLeftLockStatus;
    private int rearRightLockStatus;
    private int tailgateLockStatus;
    private int engineHoodLockStatus;

    public int getAllDoorsLocked() {
        return allDoorsLocked;
    }

    public void setAllDoorsLocked(int allDoorsLocked) {
        this.allDoorsLocked = allDoorsLocked;
    }

    public int getTrunkLocked() {
        return trunkLocked;
    }

    public void setTrunkLocked(int trunkLocked) {
        this.trunkLocked = trunkLocked;
    }

    public int getFrontLeftPosition() {
        return frontLeftPosition;
    }

    public void setFrontLeftPosition(int frontLeftPosition) {
        this.frontLeftPosition = frontLeftPosition;
    }

    public int getFrontRightPosition() {
        return frontRightPosition;
    }

    public void setFrontRightPosition(int frontRightPosition) {
        this.frontRightPosition = frontRightPosition;
    }

    public int getRearLeftPosition() {
        return rearLeftPosition;
    }

    public void setRearLeftPosition(int rearLeftPosition) {
        this.rearLeftPosition = rearLeftPosition;
    }

    public int getRearRightPosition() {
        return rearRightPosition;
    }

    public void setRearRightPosition(int rearRightPosition) {
        this.rearRightPosition = rearRightPosition;
    }

    public int getTailgatePosition() {
        return tailgatePosition;
    }

    public void setTailgatePosition(int tailgatePosition) {
        this.tailgatePosition = tailgatePosition;
    }

    public int getEngineHoodPosition() {
        return engineHoodPosition;
    }

    public void setEngineHoodPosition(int engineHoodPosition) {
        this.engineHoodPosition = engineHoodPosition;
    }

    public int getFrontLeftLockStatus() {
        return frontLeftLockStatus;
    }

    public void setFrontLeftLockStatus(int frontLeftLockStatus) {
        this.frontLeftLockStatus = frontLeftLockStatus;
    }

    public int getFrontRightLockStatus() {
        return frontRightLockStatus;
    }

    public void setFrontRightLockStatus(int frontRightLockStatus) {
        this.frontRightLockStatus = frontRightLockStatus;
    }

    public int getRearLeftLockStatus() {
        return rearLeftLockStatus;
    }

    public void setRearLeftLockStatus(int rearLeftLockStatus) {
        this.rearLeftLockStatus = rearLeftLockStatus;
    }

    public int getRearRightLockStatus() {
        return rearRightLockStatus;
    }

    public void setRearRightLockStatus(int rearRightLockStatus) {
        this.rearRightLockStatus = rearRightLockStatus;
    }

    public int getTailgateLockStatus() {
        return tailgateLockStatus;
    }

    public void setTailgateLockStatus(int tailgateLockStatus) {
        this.tailgateLockStatus = tailgateLockStatus;
    }

    public int getEngineHoodLockStatus() {
        return engineHoodLockStatus;
    }

    public void setEngineHoodLockStatus(int engineHoodLockStatus) {
        this.engineHoodLockStatus = engineHoodLockStatus;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same fourteen fields that equals compares; int
        // overflow wraps silently, which is harmless for hashing. A new field must be added to
        // both methods, or equal objects may end up with different hash codes.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.allDoorsLocked;
        result = prime * result + this.engineHoodLockStatus;
        result = prime * result + this.engineHoodPosition;
        result = prime * result + this.frontLeftLockStatus;
        result = prime * result + this.frontLeftPosition;
        result = prime * result + this.frontRightLockStatus;
        result = prime * result + this.frontRightPosition;
        result = prime * result + this.rearLeftLockStatus;
        result = prime * result + this.rearLeftPosition;
        result = prime * result + this.rearRightLockStatus;
        result = prime * result + this.rearRightPosition;
        result = prime * result + this.tailgateLockStatus;
        result = prime * result + this.tailgatePosition;
        result = prime * result + this.trunkLocked;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass is never equal to a plain DoorStatus,
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DoorStatus other = (DoorStatus) obj;
        // Each field is compared with != and the first mismatch returns false; the order of the
        // checks does not change the result.
        if (this.allDoorsLocked != other.allDoorsLocked) {
            return false;
        }
        if (this.engineHoodLockStatus != other.engineHoodLockStatus) {
            return false;
        }
        if (this.engineHoodPosition != other.engineHoodPosition) {
            return false;
        }
        if (this.frontLeftLockStatus != other.frontLeftLockStatus) {
            return false;
        }
        if (this.frontLeftPosition != other.frontLeftPosition) {
            return false;
        }
        if (this.frontRightLockStatus != other.frontRightLockStatus) {
            return false;
        }
        if (this.frontRightPosition != other.frontRightPosition) {
            return false;
        }
        if (this.rearLeftLockStatus != other.rearLeftLockStatus) {
            return false;
        }
        if (this.rearLeftPosition != other.rearLeftPosition) {
            return false;
        }
        if (this.rearRightLockStatus != other.rearRightLockStatus) {
            return false;
        }
        if (this.rearRightPosition != other.rearRightPosition) {
            return false;
        }
        if (this.tailgateLockStatus != other.tailgateLockStatus) {
            return false;
        }

        if (this.tailgatePosition != other.tailgatePosition) {
            return false;
        }
        if (this.trunkLocked != other.trunkLocked) {
            return false;
        }
        return true;
    }

}
