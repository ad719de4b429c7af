/*
 * Immutable major and minor version pair with value equality, used for example to pick a coder and
 * to tag service data.
 */
package com.cyvovel.ngtp.dspt.api;

/**
 * Represents a service/device version
 */
public class Version {

	private final int major;

	private final int minor;

	public Version(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Major then minor are folded in, e.g. Version(2, 0) gives 31 + 2 = 33, then 33 × 31 + 0 =
		// 1023.
		result = prime * result + major;
		result = prime * result + minor;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means subclass instances never equal a plain Version.
		if (getClass() != obj.getClass())
			return false;
		Version other = (Version) obj;
		if (major != other.major)
			return false;
		if (minor != other.minor)
			return false;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Version [major="); //$NON-NLS-1$
		sb.append(major);
		sb.append(", minor="); //$NON-NLS-1$
		sb.append(minor);
		sb.append("]"); //$NON-NLS-1$
		return sb.toString();
	}
}
