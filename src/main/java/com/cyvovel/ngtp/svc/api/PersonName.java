/*
 * An immutable holder for the five parts of a person's name, set once through the constructor and
 * only read back through getters. No setters exist, and any part may be null.
 */
package com.cyvovel.ngtp.svc.api;

public class PersonName {

	

	public String getFamilyName() {
		return familyName;
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getMiddleName() {
		return middleName;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getSuffix() {
		return suffix;
	}

	private String familyName;
	private String firstName;
	private String middleName;
	private String prefix;
	private String suffix;
	
	public PersonName(String familyName, String firstName, String middleName,
			String prefix, String suffix) {
		super();
		this.familyName = familyName;
		this.firstName = firstName;
		this.middleName = middleName;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	
	/**
	 * Builds a one-line debug form listing all five fields in a fixed order. StringBuffer.append
	 * writes a null part as the text "null".
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("PersonNameImpl [familyName=");
		buf.append(familyName);
		buf.append(", firstName=");
		buf.append(firstName);
		buf.append(", middleName=");
		buf.append(middleName);
		buf.append(", prefix=");
		buf.append(prefix);
		buf.append(", suffix=");
		buf.append(suffix);
		buf.append("]");
		return buf.toString();
	}
	
}
