/*
 * Server-to-client message wrapping the inherited svcData sequence, with its config alternative
 * selected. It exposes an optional remote operation request list, a generic text held in the
 * config trailer, and points of interest stored in the config's choice list, whose presence is
 * marked by headerFlag. There are three construction paths: empty, from a request list (which
 * fills the body), and from decoded data (which reads the body only when bodyFlag is set). Getters
 * read the ASN structures on every call, so they reflect later setter calls. Passing null to a
 * setter clears the presence flag but leaves the old contents in place.
 */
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
import com.cyvovel.ngtp.svc.asn.NumberType;
import com.cyvovel.ngtp.svc.asn.FiveOptionalRecord;
import com.cyvovel.ngtp.svc.asn.SixOptionalRecord;

/**
 * Message sent from the server to the client
 */
final class SvcDownlinkMessageImpl extends AbstractSvcMessage implements SvcDownlinkMessage {

	


	/**
	 * Non-null only when the body was filled from a list or decoded with bodyFlag set;
	 * isRemoteOperationUpdateRequest depends on this.
	 */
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

			// The config alternative is selected first so that the getConfig call that follows
			// returns the downlink branch.
			svcData.choice.selectConfig();
			ConfigSequence2 configSequence2 = svcData.choice.getConfig();
			// The flag is raised before populate runs. The cast accepts only RoRequestImpl lists:
			// any other type throws ClassCastException, and null throws NullPointerException.
			configSequence2.bodyFlag.value = true;
			((RoRequestImpl)remoteOperationRequestList).populate(configSequence2.config);
			// The field is assigned only after populate has returned, so a failure leaves it null.
			this.remoteOperationRequestList = remoteOperationRequestList;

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
		// decode calls this constructor only for choice index 1. ASN errors while reading the
		// config surface here as RuntimeException, not DecodeException.
		super(flagSequence);
		try {
			// When bodyFlag is false, the request list stays null and
			// isRemoteOperationUpdateRequest reports false.
			if (flagSequence.choice.getConfig().bodyFlag.value) {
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
		// This sets only the header flag and the config branch; the body, trailer and
		// point-of-interest flags are left untouched.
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
		// While trailerFlag is false this returns null, even if text was stored earlier.
		if (configSequence().trailerFlag.value)
				return configSequence().stringWrapper.stringValue.text();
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
			configSequence().stringWrapper.stringValue.setValue(genericText);
			return;
		}
		// Null only lowers the trailer flag; the previous text stays in stringWrapper but
		// getGenericText no longer reads it.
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
		// Every accessor goes through here, so ASNException reaches callers as an unchecked
		// exception.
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

		// The result is null when headerFlag is false, and an empty array when the stored count is
		// 0.
		PointOfInterest[] pois = null;

		ConfigSequence2 config = configSequence();
		if (config.headerFlag.value) {

			NullableChoice aoNumbers = config.choice;
			// The choice's value gives the element count, and the first n entries of elements must
			// each be NumberType objects for the cast to succeed.
			int n = (int) aoNumbers.getValue();
			pois = new PointOfInterest[n];

			for (int i = 0; i < pois.length; i++) {

				NumberType aoNumberType = (NumberType) aoNumbers.elements[i];

				PostalAddress postalAdress = null;
				// Flags and texts do not line up by position: street comes from firstText, region
				// from fourthText, postalCode from fifthText and country from sixthText.
				if (aoNumberType.fifthFlag.value) {

					SixOptionalRecord address = aoNumberType.secondRecord;

					String houseNumber = null, city = null, country = null, postalCode = null, region = null, street = null;

					if (address.secondFlag.value) {
						houseNumber = address.secondText.text();
					}

					if (address.thirdFlag.value) {
						city = address.thirdText.text();
					}

					if (address.sixthFlag.value) {
						country = address.sixthText.text();
					}

					if (address.fifthFlag.value) {
						postalCode = address.fifthText.text();
					}

					if (address.fourthFlag.value) {
						region = address.fourthText.text();
					}

					if (address.firstFlag.value) {
						street = address.firstText.text();
					}

					postalAdress = new PostalAddress(street, houseNumber, city,
							region, postalCode, country);
				}

				String category = null;
				// Each flag guards a differently numbered field: firstFlag guards secondText,
				// secondFlag guards thirdText, and thirdFlag guards firstRecord.
				if (aoNumberType.firstFlag.value) {
					category = aoNumberType.secondText.text();
				}

				String email = null;
				if (aoNumberType.eleventhFlag.value) {
					email = aoNumberType.sixthText.text();
				}

				String url = null;
				if (aoNumberType.thirteenthFlag.value) {
					url = aoNumberType.seventhText.text();
				}

				String freeText = null;
				if (aoNumberType.secondFlag.value) {
					freeText = aoNumberType.thirdText.text();
				}

				Waypoint geoPos = null;
				if (aoNumberType.twelfthFlag.value) {
					// The pair's first and second values are each narrowed to int and passed in
					// that order to the Waypoint constructor.
					geoPos = new Waypoint((int) aoNumberType.pair.first
							.getValue(), (int) aoNumberType.pair.second
							.getValue());
				}

				PersonName name = null;
				if (aoNumberType.thirdFlag.value) {
					FiveOptionalRecord aoName = aoNumberType.firstRecord;
					String familyName = null, firstName = null, middleName = null, prefix = null, suffix = null;

					if (aoName.firstFlag.value) {
						familyName = aoName.firstText.text();
					}

					if (aoName.secondFlag.value) {
						firstName = aoName.secondText.text();
					}

					if (aoName.thirdFlag.value) {
						middleName = aoName.thirdText.text();
					}

					if (aoName.fourthFlag.value) {
						prefix = aoName.fourthText.text();
					}

					if (aoName.fifthFlag.value) {
						suffix = aoName.fifthText.text();
					}

					name = new PersonName(familyName, firstName, middleName,
							prefix, suffix);
				}

				String organization = null;
				if (aoNumberType.fourthFlag.value) {
					organization = aoNumberType.fourthText.text();
				}

				Phone phone = null;
				if (aoNumberType.sixthFlag.value) {
					// The sixth through ninth flags guard firstTime through fourthTime, each
					// decoded by PhoneCoder, so unknown phone types become 0.
					phone = PhoneCoder.decodePhone(aoNumberType.firstTime);
				}

				Phone phone1 = null;
				if (aoNumberType.seventhFlag.value) {
					phone1 = PhoneCoder.decodePhone(aoNumberType.secondTime);
				}

				Phone phone2 = null;
				if (aoNumberType.eighthFlag.value) {
					phone2 = PhoneCoder.decodePhone(aoNumberType.thirdTime);
				}

				Phone phone3 = null;
				if (aoNumberType.ninthFlag.value) {
					phone3 = PhoneCoder.decodePhone(aoNumberType.fourthTime);
				}

				// subject has no presence flag and is read unconditionally.
				String subject = aoNumberType.firstText.text();

				String enhPoiUrl = null;
				if (aoNumberType.tenthFlag.value) {
					enhPoiUrl = aoNumberType.fifthText.text();
				}

				// This value is never null; an unset fifteenthFlag yields FALSE.
				Boolean useAsDest = new Boolean(
						aoNumberType.fifteenthFlag.value);

				PointOfInterest aoNew = new PointOfInterest(subject, category,
						freeText, name, organization, postalAdress, phone,
						phone1, phone2, phone3, url, email, geoPos, useAsDest,
						enhPoiUrl);

				// Attributes of POI
				if (aoNumberType.fourteenthFlag.value) {
					// The loop runs up to the count that sequence.getValue() holds, and this
					// attribute list is read only when fourteenthFlag is set.
					for (int j = 0; j < aoNumberType.sequence.getValue(); j++) {
						String attrName = aoNumberType.sequence.itemAt(j).first
								.text();
						String attrValue = aoNumberType.sequence.itemAt(j).second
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
		// With null, only headerFlag is lowered; the element list is neither resized nor cleared.
		if (pois!=null) {
			NullableChoice aoNumbers = configSequence().choice;

			try {
				// The list is resized before filling, so that elements has room for pois.length
				// entries.
				aoNumbers.setSize(pois.length);
			} catch (ASNException ex) {
				throw new RuntimeException(ex.toString());
			}

			for (int i = 0; i < pois.length; i++) {
				aoNumbers.elements[i] = PointOfInterestConverter
						.toNgtp(pois[i]);
			}
			// The flag is raised only after every element has converted; if a conversion throws,
			// the flag keeps its previous value.
			configSequence().setHeaderFlag(true);
			return;
		}
		configSequence().setHeaderFlag(false);
	}

}
