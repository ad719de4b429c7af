/*
 * A point of interest record with its subject, contact details, a postal address, up to four
 * phones, coordinates and a destination flag. The constructor sets all of these and they are
 * read-only afterwards. The only part that can change after construction is a growing list of
 * key/value attributes, built through addPOIAttribute and read back as an array copy.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Vector;

public class PointOfInterest {

	private String subject;
	private String category;
	private String freetext;
	private PersonName name;
	private String organization;
	private PostalAddress address;
	private Phone phone1;
	private Phone phone2;
	private Phone phone3;
	private Phone phone4;
	private String url;
	private String email;
	private Waypoint geoCoordinates;
	private Boolean useAsDestination;
	private String enhPoiUrl;
	/**
	 * Raw Vector of StringAttribute. It stays null until the first addPOIAttribute call, and the
	 * constructor never sets it.
	 */
	private Vector poiAttributes;

	/**
	 * Any argument may be null. The object keeps the references it is given, so PersonName and
	 * PostalAddress, which have no setters, cannot change through it.
	 */
	public PointOfInterest(String subject, String category, String freetext,
			PersonName name, String organization, PostalAddress address,
			Phone phone1, Phone phone2, Phone phone3, Phone phone4, String url,
			String email, Waypoint geoCoordinates, Boolean useAsDestination,
			String enhPoiUrl) {
		super();
		this.subject = subject;
		this.category = category;
		this.freetext = freetext;
		this.name = name;
		this.organization = organization;
		this.address = address;
		this.phone1 = phone1;
		this.phone2 = phone2;
		this.phone3 = phone3;
		this.phone4 = phone4;
		this.url = url;
		this.email = email;
		this.geoCoordinates = geoCoordinates;
		this.useAsDestination = useAsDestination;
		this.enhPoiUrl = enhPoiUrl;
	}

	public String getSubject() {
		return subject;
	}

	public String getCategory() {
		return category;
	}

	public String getFreetext() {
		return freetext;
	}

	public PersonName getName() {
		return name;
	}

	public String getOrganization() {
		return organization;
	}

	public PostalAddress getAddress() {
		return address;
	}

	public Phone getPhone1() {
		return phone1;
	}

	public Phone getPhone2() {
		return phone2;
	}

	public Phone getPhone3() {
		return phone3;
	}

	public Phone getPhone4() {
		return phone4;
	}

	public String getUrl() {
		return url;
	}

	public String getEmail() {
		return email;
	}

	public Waypoint getGeoCoordinates() {
		return geoCoordinates;
	}

	public Boolean getUseAsDestination() {
		return useAsDestination;
	}

	public String getEnhPOIurl() {
		return enhPoiUrl;
	}
	
	/**
	 * Returns null rather than an empty array when no attribute was ever added. Otherwise it
	 * returns a new array in insertion order, so changing that array does not touch the stored
	 * list.
	 */
	public StringAttribute[] getPOIAttributes() {
		StringAttribute[] poiAttributes_ = null;
		if (this.poiAttributes != null) {
			poiAttributes_ = new StringAttribute[this.poiAttributes.size()];
			this.poiAttributes.copyInto(poiAttributes_);
		} 
		return poiAttributes_;
	}

	/**
	 * Creates the Vector on first use and then appends. A repeated key is added as another entry,
	 * not merged with the earlier one.
	 */
	public void addPOIAttribute(String key, String value) {
		if (poiAttributes == null) {
			poiAttributes = new Vector();
		}
		StringAttribute pa = new StringAttribute(key, value);
		poiAttributes.addElement(pa);
	}

	/**
	 * The attribute list is left out of this text. Phone values appear in Object's default form,
	 * because Phone does not override toString.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("PointOfInterestImpl [subject=");
		buf.append(subject);
		buf.append(", category=");
		buf.append(category);
		buf.append(", freetext=");
		buf.append(freetext);
		buf.append(", name=");
		buf.append(name);
		buf.append(", organization=");
		buf.append(organization);
		buf.append(", address=");
		buf.append(address);
		buf.append(", phone1=");
		buf.append(phone1);
		buf.append(", phone2=");
		buf.append(phone2);
		buf.append(", phone3=");
		buf.append(phone3);
		buf.append(", phone4=");
		buf.append(phone4);
		buf.append(", url=");
		buf.append(url);
		buf.append(", email=");
		buf.append(email);
		buf.append(", geoCoordinates=");
		buf.append(geoCoordinates);
		buf.append(", useAsDestination=");
		buf.append(useAsDestination);
		buf.append(", enhPOIurl=");
		buf.append(enhPoiUrl);
		buf.append("]");
		return buf.toString();
	}
}
