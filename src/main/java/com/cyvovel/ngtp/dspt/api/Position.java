/*
 * Holds a coordinate pair as integers scaled by 3600000 per degree, converts in both directions,
 * and shares one sentinel instance for an unknown position. isValidPosition compares against the
 * sentinel values, while equality and hashing use the two integers only.
 */
package com.cyvovel.ngtp.dspt.api;

/**
 * Represents a G&R position.
 */
public class Position {

    private static final int UNKNOWN_VALUE = 648000001;

    public static final Position UNKNOWN_POSITION = new Position();

    private final int ngtpLatitude;
    private final int ngtpLongitude;

    private Position() {
        ngtpLatitude = 324000001;
        ngtpLongitude = UNKNOWN_VALUE;
    }

    /**
     * Creates a new instance with given NGTP G&R coordinates.
     */
    public Position(int ngtpLatitude, int ngtpLongitude) {
        this.ngtpLatitude = ngtpLatitude;
        this.ngtpLongitude = ngtpLongitude;
    }

    public Position(double latitude, double longitude) {
        // The product is truncated toward zero, e.g. 57.5 degrees gives 207000000; magnitudes
        // beyond about 596.5 degrees saturate at the int limits.
        this.ngtpLatitude = (int) (latitude * 3600000);
        this.ngtpLongitude = (int) (longitude * 3600000);
    }

    public boolean isValidPosition() {
        // Returns false when either coordinate equals its sentinel, not only when both do.
        return ngtpLatitude != 324000001 && ngtpLongitude != UNKNOWN_VALUE;
    }

    public int getNgtpLatitude() {
        return ngtpLatitude;
    }

    public double getLatitude() {
        // Dividing by a double keeps the fraction, so 207000000 returns 57.5.
        return ngtpLatitude / 3600000d;
    }

    public int getNgtpLongitude() {
        return ngtpLongitude;
    }

    public double getLongitude() {
        return ngtpLongitude / 3600000d;
    }

    public int hashCode() {
        final int prime = 23;
        int result = 1;
        result = prime * result + ngtpLatitude;
        result = prime * result + ngtpLongitude;
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Position other = (Position) obj;
        if (ngtpLongitude != other.ngtpLongitude)
            return false;
        if (ngtpLatitude != other.ngtpLatitude)
            return false;
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Position [latitude="); //$NON-NLS-1$
        // Prints the scaled integers, not degrees.
        sb.append(ngtpLatitude);
        sb.append(", longitude="); //$NON-NLS-1$
        sb.append(ngtpLongitude);
        sb.append("]"); //$NON-NLS-1$
        return sb.toString();
    }
}
