package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.Phone;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.ConfigSequence2;
import com.cyvovel.ngtp.svc.asn.FlagSequence2;
import com.cyvovel.ngtp.svc.asn.NullableChoice;
import com.cyvovel.ngtp.svc.asn.types.NumberType;
import com.cyvovel.ngtp.svc.asn.types.PersonNameSequence;
import com.cyvovel.ngtp.svc.asn.types.PostalAddressSequence;

/**
 * Message sent from the server to the client
 */
final class SvcDownlinkMessageImpl extends AbstractSvcMessage implements SvcDownlinkMessage {

	


	private RoRequestList remoteOperationRequestList = null;

	/**
	 * Instantiates a new svc downlink message impl.
	 * 
	 * @param remoteOperationRequestList
	 *            the remote operation request list
	 */
	SvcDownlinkMessageImpl(RoRequestList remoteOperationRequestList) {

		try {
			// Indicates whether there is any header fields.
				svcData.setHeaderFlag(true);

			svcData.choice.selectConfig();
			ConfigSequence2 configSequence2 = svcData.choice.getConfig();
			configSequence2.configPresence.value = true;
			((RoRequestImpl)remoteOperationRequestList).populate(configSequence2.config);

		} catch (ASNException ex) {
			throw new RuntimeException(ex.toString());
		}
	}

	/**
	 * Instantiates a downlink message from decoded data.
	 * 
	 * @param flagSequence
	 *            the decoded message
	 */
	SvcDownlinkMessageImpl(FlagSequence2 flagSequence) {
		super(flagSequence);
		try {
			if (flagSequence.choice.getConfig().configPresence.value) {
				remoteOperationRequestList = new RoRequestImpl(flagSequence.choice
						.getConfig().config);
			}

		} catch (ASNException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Instantiates a new svc downlink message impl.
	 */
	SvcDownlinkMessageImpl() {
		try {
			// Indicates whether there is any header fields.
				svcData.setHeaderFlag(true);

			svcData.choice.selectConfig();
		} catch (ASNException ex) {
			throw new RuntimeException(ex.toString());
		}
	}



	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovel.ngtp.svc.api.SvcDownlinkMessage#isRemoteOperationUpdateRequest
	 * ()
	 */
	public boolean isRemoteOperationUpdateRequest() {
		if (remoteOperationRequestList != null) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovel.ngtp.svc.api.SvcDownlinkMessage#getRemoteOperationRequestList()
	 */
	public RoRequestList getRemoteOperationRequestList() {
		return remoteOperationRequestList;
	}

	
	
	// downlink specific
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.SvcDownlinkMessage#getGenericText()
	 */
	public String getGenericText() {
		if (configSequence().genericTextPresence.value)
				return configSequence().genericText.value.text();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvovel.ngtp.svc.api.SvcDownlinkMessage#setGenericText(java.lang
	 * .String)
	 */
	public void setGenericText(String genericText) {
		if (genericText!=null) {
			configSequence().setTrailerFlag(true);
			configSequence().genericText.value.setText(genericText);
			return;
		}
		configSequence().setTrailerFlag(false);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SvcDownlinkMessageImpl").append(" [");
		sb.append(super.toString());
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns inner message for downlink 
	 * 
	 * @return the downlink part of the message
	 */
	private ConfigSequence2 configSequence() {
		try{
		return svcData.choice.getConfig();
		} catch (ASNException ex) {
			throw new RuntimeException(ex.getMessage());
		}

	}

	/**
	 * Gets the point of intersts.
	 * 
	 * @return the point of intersts
	 */
	public PointOfInterest[] getPointOfInterests() {

		PointOfInterest[] pois = null;

		ConfigSequence2 config = configSequence();
		if (config.poiPresence.value) {

			NullableChoice aoNumbers = config.pointOfInterests;
			int n = (int) aoNumbers.size();
			pois = new PointOfInterest[n];

			for (int i = 0; i < pois.length; i++) {

				NumberType aoNumberType = (NumberType) aoNumbers.items[i];

				PostalAddress postalAdress = null;
				if (aoNumberType.addressPresent.value) {

					PostalAddressSequence address = aoNumberType.address;

					String houseNumber = null, city = null, country = null, postalCode = null, region = null, street = null;

					if (address.houseNumberPresent.value) {
						houseNumber = address.houseNumber.text();
					}

					if (address.cityPresent.value) {
						city = address.city.text();
					}

					if (address.countryPresent.value) {
						country = address.country.text();
					}

					if (address.postalCodePresent.value) {
						postalCode = address.postalCode.text();
					}

					if (address.regionPresent.value) {
						region = address.region.text();
					}

					if (address.streetPresent.value) {
						street = address.street.text();
					}

					postalAdress = new PostalAddress(street, houseNumber, city,
							region, postalCode, country);
				}

				String category = null;
				if (aoNumberType.categoryPresent.value) {
					category = aoNumberType.category.text();
				}

				String email = null;
				if (aoNumberType.emailPresent.value) {
					email = aoNumberType.email.text();
				}

				String url = null;
				if (aoNumberType.urlPresent.value) {
					url = aoNumberType.url.text();
				}

				String freeText = null;
				if (aoNumberType.freetextPresent.value) {
					freeText = aoNumberType.freetext.text();
				}

				Waypoint geoPos = null;
				if (aoNumberType.geoPresent.value) {
					geoPos = new Waypoint((int) aoNumberType.geo.first
							.getValue(), (int) aoNumberType.geo.second
							.getValue());
				}

				PersonName name = null;
				if (aoNumberType.namePresent.value) {
					PersonNameSequence aoName = aoNumberType.name;
					String familyName = null, firstName = null, middleName = null, prefix = null, suffix = null;

					if (aoName.familyNamePresent.value) {
						familyName = aoName.familyName.text();
					}

					if (aoName.firstNamePresent.value) {
						firstName = aoName.firstName.text();
					}

					if (aoName.middleNamePresent.value) {
						middleName = aoName.middleName.text();
					}

					if (aoName.prefixPresent.value) {
						prefix = aoName.prefix.text();
					}

					if (aoName.suffixPresent.value) {
						suffix = aoName.suffix.text();
					}

					name = new PersonName(familyName, firstName, middleName,
							prefix, suffix);
				}

				String organization = null;
				if (aoNumberType.organizationPresent.value) {
					organization = aoNumberType.organization.text();
				}

				Phone phone = null;
				if (aoNumberType.phonePresent.value) {
					phone = PhoneCoder.decodePhone(aoNumberType.phone);
				}

				Phone phone1 = null;
				if (aoNumberType.phone1Present.value) {
					phone1 = PhoneCoder.decodePhone(aoNumberType.phone1);
				}

				Phone phone2 = null;
				if (aoNumberType.phone2Present.value) {
					phone2 = PhoneCoder.decodePhone(aoNumberType.phone2);
				}

				Phone phone3 = null;
				if (aoNumberType.phone3Present.value) {
					phone3 = PhoneCoder.decodePhone(aoNumberType.phone3);
				}

				String subject = aoNumberType.subject.text();

				String enhPoiUrl = null;
				if (aoNumberType.enhPoiUrlPresent.value) {
					enhPoiUrl = aoNumberType.enhPoiUrl.text();
				}

				Boolean useAsDest = new Boolean(
						aoNumberType.useAsDestination.value);

				PointOfInterest aoNew = new PointOfInterest(subject, category,
						freeText, name, organization, postalAdress, phone,
						phone1, phone2, phone3, enhPoiUrl, email, geoPos, useAsDest,
						url);

				// Attributes of POI
				if (aoNumberType.attributesPresent.value) {
					for (int j = 0; j < aoNumberType.attributes.size(); j++) {
						String attrName = aoNumberType.attributes.itemAt(j).first
								.text();
						String attrValue = aoNumberType.attributes.itemAt(j).second
								.text();
						aoNew.addPOIAttribute(attrName, attrValue);
					}
				}

				pois[i] = aoNew;
			}
		}

		return pois;
	}

	



	/**
	 * Sets the point of intersts.
	 * 
	 * @param pois
	 *            the new point of intersts
	 */
	public void setPointOfInterests(PointOfInterest[] pois) {
		if (pois!=null) {
			NullableChoice aoNumbers = configSequence().pointOfInterests;

			try {
				aoNumbers.setSize(pois.length);
			} catch (ASNException ex) {
				throw new RuntimeException(ex.toString());
			}

			for (int i = 0; i < pois.length; i++) {
				aoNumbers.items[i] = PointOfInterestConverter
						.toNgtp(pois[i]);
			}
			configSequence().setHeaderFlag(true);
			return;
		}
		configSequence().setHeaderFlag(false);
	}

}
