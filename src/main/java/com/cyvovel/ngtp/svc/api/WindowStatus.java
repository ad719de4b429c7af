/*
 * Records the positions of four windows as int codes, each starting at POSITION_UNKNOWN until a
 * setter changes it. equals and hashCode compare all four positions, so two freshly built
 * instances are equal.
 */
package com.cyvovel.ngtp.svc.api;

public class WindowStatus {
    /** The window is open. */
    public static final int POSITION_OPEN = 1;

    /** The window is closed. */
    public static final int POSITION_CLOSED = 2;

    /** The window position is unknown. */
    public static final int POSITION_UNKNOWN = 7;

    /**
     * Defaults to 7 (POSITION_UNKNOWN), so a position that was never set reads as unknown rather
     * than as 0.
     */
    private int frontLeftPosition = POSITION_UNKNOWN;

    private int frontRightPosition = POSITION_UNKNOWN;

    private int rearLeftPosition = POSITION_UNKNOWN;

    private int rearRightPosition = POSITION_UNKNOWN;

    public int getFrontLeftPosition() {
        return frontLeftPosition;
    }

    /**
     * Stores any int as given; only 1, 2 and 7 have named constants here.
     */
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

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Positions are folded in a fixed order with the multiplier 31, so the same four values
        // spread over different windows usually hash differently.
        result = prime * result + frontLeftPosition;
        result = prime * result + frontRightPosition;
        result = prime * result + rearLeftPosition;
        result = prime * result + rearRightPosition;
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
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WindowStatus, even with the same positions.
        if (getClass() != obj.getClass()) {
            return false;
        }
        WindowStatus other = (WindowStatus) obj;
        if (frontLeftPosition != other.frontLeftPosition) {
            return false;
        }
        if (frontRightPosition != other.frontRightPosition) {
            return false;
        }
        if (rearLeftPosition != other.rearLeftPosition) {
            return false;
        }
        if (rearRightPosition != other.rearRightPosition) {
            return false;
        }
        return true;
    }
}
