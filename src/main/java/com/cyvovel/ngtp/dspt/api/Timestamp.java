package com.cyvovel.ngtp.dspt.api;

import java.util.Date;

/**
 * Represents a moment in time
 */
public class Timestamp {

	/**
	 * Whole seconds since the NGTP base time, which is Java millis 946684800000.
	 */
	private final int ngtpTime;

	/**
	 * Millisecond part, 0 to 999 when built from Java time.
	 */
	private final int ngtpMillis;

	/**
	 * Creates a new instance with NGTP formatted fields
	 */
	public Timestamp(int ngtpTime, int ngtpMillis) {
		this.ngtpTime = ngtpTime;
		this.ngtpMillis = ngtpMillis;
	}

	public static Timestamp fromDate(Date date) {
		return fromJavaMillisChecked(date.getTime());
	}
	
	
	public static Timestamp fromJavaMillis(long javaTimeMillis) {
		return fromJavaMillisChecked(javaTimeMillis);
	}
	
	public static Timestamp now() {
		long val = System.currentTimeMillis();
		// A clock reading before the NGTP base time yields the base time instead of an exception.
		if(isValidNgtpTime(val)) {
			return fromJavaMillisChecked(val);	
		} else {
			// Timestamp is invalid, return basetime2000
			return fromJavaMillisChecked(946684800000L);
		}
	}
	
	public static boolean isValidNgtpTime(long javaTimeMillis) {
		return (javaTimeMillis >= 946684800000L);
	}
	
	public int getNgtpTime() {
		return ngtpTime;
	}
	
	public int getNgtpMillis() {
		return ngtpMillis;
	}
	
	public Date getDate() {
		return new Date(toJavaMillis(this.ngtpTime, this.ngtpMillis));
	}
	
	public long getJavaMillis() {
		return toJavaMillis(this.ngtpTime, this.ngtpMillis);
	}
	
	/**
	 * Makes some sanity checks of the parameter before converting.
	 *
	 * @param time
	 *            Java time in milliseconds
	 * @throws IllegalArgumentException
	 *             If the timestamp is before January 1, 2000
	 */
	private static final Timestamp fromJavaMillisChecked(long time) {
		/*
		 * The basetime for Java is January 1, 1970 and the basetime for NGTP
		 * messages is January 1, 2000, so only times from January 1, 2000
		 * onward are accepted.
		 */
		if (time < 946684800000L) {
			throw new IllegalArgumentException("Supplied timestamp is not a valid NGTP time: " //$NON-NLS-1$
					+ time);
		}
		// Calculate difference since base-time (Jan 2000)
		int seconds = (int) ((time - 946684800000L) / 1000L);
		// The base is a whole number of seconds, so time % 1000 gives the millisecond part; e.g.
		// 946684801234 gives (1, 234). Seconds are cast to int, so only offsets up to 2147483647
		// seconds are kept intact.
		return new Timestamp(seconds, (int) (time % 1000L));

	}
	
	private static final long toJavaMillis(int ngtpTime, int ngtpMillis) {
		// 1000L forces long arithmetic, so a large ngtpTime does not overflow int. ngtpMillis is
		// added unchecked.
		return (ngtpTime*1000L) + 946684800000L + ngtpMillis;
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
		result = prime * result + ngtpMillis;
		result = prime * result + ngtpTime;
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
		if (getClass() != obj.getClass())
			return false;
		Timestamp other = (Timestamp) obj;
		if (ngtpMillis != other.ngtpMillis)
			return false;
		if (ngtpTime != other.ngtpTime)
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
		sb.append("Timestamp [ngtpTime="); //$NON-NLS-1$
		sb.append(ngtpTime);
		sb.append(" ("); //$NON-NLS-1$
		// Date.toString renders in the JVM default time zone, so this text varies by host.
		sb.append(getDate());
		sb.append(")"); //$NON-NLS-1$
		sb.append("]"); //$NON-NLS-1$
		return sb.toString();
	}
}
