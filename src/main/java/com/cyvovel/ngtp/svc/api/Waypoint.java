/*
 * Holds one geographic point as two fixed-point ints, plus an optional altitude, heading, speed,
 * quality and timestamp. Coordinates are stored scaled by 3,600,000 (3600 × 1000) and converted
 * back to doubles on read, so the int getters and the double getters describe the same stored
 * value. The no-argument constructor fills both coordinates with a sentinel just above the scaled
 * maxima, and isValidPosition tests for that sentinel. Equality, hashing and toString cover the
 * same seven fields, so two points match only when every optional field matches as well.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Date;

public class Waypoint {

    /**
     * Latitude scaled by 3,600,000; it is final, so it is fixed at construction while the optional
     * fields below stay settable.
     */
    private final int ngtpLatitude;

    private final int ngtpLongitude;

    private Integer altitude;

    private Integer heading;

    private PositionQuality quality;

    private Integer speed;

    private Date timestamp;

    /**
     * Reserve this position value for unknown position
     */
    public static final Waypoint UNKNOWN_POSITION = new Waypoint();

    /**
     * Sentinels: 90 × 3600 × 1000 + 1 = 324,000,001 for latitude and 180 × 3600 × 1000 + 1 =
     * 648,000,001 for longitude, each one unit past the scaled value of 90 and 180, so no input
     * within ±90 or ±180 produces them.
     */
    public Waypoint() {
        ngtpLatitude = 90 * 3600 * 1000 + 1;
        ngtpLongitude = 180 * 3600 * 1000 + 1;
    }

    public Waypoint(int ngtpLatitude, int ngtpLongitude) {
        this.ngtpLatitude = ngtpLatitude;
        this.ngtpLongitude = ngtpLongitude;
    }

    public Waypoint(double latitude, double longitude) {
        // The cast truncates toward zero, so precision below one scaled unit is lost: 51.5 gives
        // 185,400,000, while -0.0000005 gives -1.8, which is cast to -1.
        this.ngtpLatitude = (int) (latitude * (3600 * 1000D));
        this.ngtpLongitude = (int) (longitude * (3600 * 1000D));
    }

    /**
     * Returns false when either coordinate equals its sentinel, so a point with the sentinel
     * latitude but a real longitude still counts as invalid.
     */
    public boolean isValidPosition() {
        return ngtpLatitude != (90 * 3600 * 1000 + 1) && ngtpLongitude != (180 * 3600 * 1000 + 1);
    }

    public int getNgtpLatitude() {
        return ngtpLatitude;
    }

    public double getLatitude() {
        // Divides by a double so fractions survive: 185,400,000 gives back 51.5.
        return this.ngtpLatitude / (3600 * 1000D);
    }

    public int getNgtpLongitude() {
        return ngtpLongitude;
    }

    public double getLongitude() {
        return this.ngtpLongitude / (3600 * 1000D);
    }

    public Integer getAltitude() {
        return altitude;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public Integer getHeading() {
        return heading;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public PositionQuality getQuality() {
        return quality;
    }

    public void setQuality(PositionQuality quality) {
        this.quality = quality;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null optional field adds 0, which matches equals treating two nulls as equal.
        result = prime * result + (altitude == null ? 0 : altitude.hashCode());
        result = prime * result + (heading == null ? 0 : heading.hashCode());
        result = prime * result + ngtpLatitude;
        result = prime * result + ngtpLongitude;
        result = prime * result + (quality == null ? 0 : quality.hashCode());
        result = prime * result + (speed == null ? 0 : speed.hashCode());
        result = prime * result + (timestamp == null ? 0 : timestamp.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        Waypoint other = (Waypoint) obj;
        if (altitude == null) {
            if (other.altitude != null) {
                return false;
            }
        } else if (!altitude.equals(other.altitude)) {
            return false;
        }
        if (heading == null) {
            if (other.heading != null) {
                return false;
            }
        } else if (!heading.equals(other.heading)) {
            return false;
        }
        if (ngtpLatitude != other.ngtpLatitude) {
            return false;
        }
        if (ngtpLongitude != other.ngtpLongitude) {
            return false;
        }
        if (quality == null) {
            if (other.quality != null) {
                return false;
            }
        } else if (!quality.equals(other.quality)) {
            return false;
        }
        if (speed == null) {
            if (other.speed != null) {
                return false;
            }
        } else if (!speed.equals(other.speed)) {
            return false;
        }
        if (timestamp == null) {
            if (other.timestamp != null) {
                return false;
            }
        } else if (!timestamp.equals(other.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Waypoint [ngtpLatitude=" + ngtpLatitude + ", ngtpLongitude=" + ngtpLongitude + ", altitude=" + altitude
                + ", heading=" + heading + ", speed=" + speed + ", quality=" + quality + ", timestamp=" + timestamp
                + ", getLatitude()=" + getLatitude() + ", getLongitude()=" + getLongitude() + "]";
    }

}
