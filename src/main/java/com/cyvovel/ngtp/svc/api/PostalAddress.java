/*
 * An immutable postal address of six strings, set only by the constructor and read through
 * getters. PointOfInterest holds one of these as its address, and any part may be null.
 */
package com.cyvovel.ngtp.svc.api;

public class PostalAddress {

	private String street;
	private String houseNumber;
	private String city;
	private String region;
	private String postalCode;
	private String country;
	public PostalAddress(String street, String houseNumber, String city,
			String region, String postalCode, String country) {
		super();
		this.street = street;
		this.houseNumber = houseNumber;
		this.city = city;
		this.region = region;
		this.postalCode = postalCode;
		this.country = country;
	}
	
	
	public String getStreet() {
		return street;
	}
	public String getHouseNumber() {
		return houseNumber;
	}
	public String getCity() {
		return city;
	}
	public String getRegion() {
		return region;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public String getCountry() {
		return country;
	}

	
	/**
	 * Single-line debug text of all six parts in declaration order. Null parts print as "null".
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("PostalAddressImpl [street=");
		buf.append(street);
		buf.append(", houseNumber=");
		buf.append(houseNumber);
		buf.append(", city=");
		buf.append(city);
		buf.append(", region=");
		buf.append(region);
		buf.append(", postalCode=");
		buf.append(postalCode);
		buf.append(", country=");
		buf.append(country);
		buf.append("]");
		return buf.toString();
	}
	
	
}
