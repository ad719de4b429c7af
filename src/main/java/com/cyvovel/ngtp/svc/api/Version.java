/*
 * An immutable major/minor protocol version with value equality. RoRequestList and RoResponseList
 * report their script version as one of these. Because its fields are final and it defines equals
 * and hashCode, it is safe to use as a map key.
 */
package com.cyvovel.ngtp.svc.api;

/**
 * <p>Protocol version</p>
 * 
 */
public class Version {
    
    private final int major;
    private final int minor;
    
    public Version(int major, int minor) {
        super();
        this.major = major;
        this.minor = minor;
    }

    /**
     * Major protocol version
     * 
     * @return Major protocol version
     */
    public int getMajor() {
        return major;
    }
    
    /**
     * Minor protocol version
     * 
     * @return Minor protocol version
     */
    public int getMinor() {
        return minor;
    }
    

    /**
     * For example, Version(1,2) hashes to 31*(31*1+1)+2=994, and Version(2,1) hashes to
     * 31*(31+2)+1=1024, so swapping the parts changes the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + major;
        result = prime * result + minor;
        return result;
    }

    /**
     * Two versions are equal only when both major and minor match. A subclass instance is never
     * equal, because of the exact class check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Version other = (Version) obj;
        if (major != other.major)
            return false;
        if (minor != other.minor)
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Version [major=");
        buf.append(major);
        buf.append(", minor=");
        buf.append(minor);
        buf.append("]");
        return buf.toString();
    }
}
