/*
 * Immutable pair of uplink and downlink message counters with value-based equality, hashing and a
 * readable string form.
 */
package com.cyvovel.ngtp.dspt.api;

/**
 * Represents a common state to be shared between the vehicle and the backend.
 */
public class MessageCount {

	private int uplinkCount;

	private int downlinkCount;

	public MessageCount(int uplinkCount, int downlinkCount) {
		this.uplinkCount = uplinkCount;
		this.downlinkCount = downlinkCount;
	}

	public int getUplinkCount() {
		return uplinkCount;
	}

	public int getDownlinkCount() {
		return downlinkCount;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Downlink is folded in first, then uplink, e.g. uplink 1 and downlink 2 give 31 + 2 = 33,
		// then 33 × 31 + 1 = 1024; swapping the counts gives 994, a different hash.
		result = prime * result + downlinkCount;
		result = prime * result + uplinkCount;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means an instance of a subclass never equals a plain
		// MessageCount.
		if (getClass() != obj.getClass())
			return false;
		MessageCount other = (MessageCount) obj;
		if (downlinkCount != other.downlinkCount)
			return false;
		if (uplinkCount != other.uplinkCount)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("MessageCount [uplinkCount="); //$NON-NLS-1$
		sb.append(uplinkCount);
		sb.append(", downlinkCount="); //$NON-NLS-1$
		sb.append(downlinkCount);
		sb.append("]"); //$NON-NLS-1$
		return sb.toString();
	}
}
