/*
 * Maps an API point of interest onto the ConfigSequence used for encoding, one field at a time.
 * For each optional field it sets the matching presence flag to true and writes the value, or sets
 * the flag to false when the source is null. Address and name each get their own flagged record,
 * phones are built by PhoneMapper.fromPhone, and attributes fill a list sized to the array. The
 * flag names do not follow the field names (hasOffset guards the address, hasCount the name), and
 * getPointOfInterests in SvcDownlinkMessageImpl reads back through the same pairings, so both
 * sides must change together.
 */
package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.ConfigSequence;
import com.cyvovel.ngtp.svc.asn2.NullableItem;
import com.cyvovel.ngtp.svc.asn2.ScheduleSettings;
import com.cyvovel.ngtp.svc.asn2.StringRecord;
import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;

final class PointOfInterestMapper {

	/**
	 * Converts a point of interest into its encoded sequence form. Each
	 * optional field sets its presence flag before its value is written.
	 */
	static ConfigSequence convert(PointOfInterest pointOfInterest) {
		try {
			ConfigSequence poi = new ConfigSequence();

			// Address parts pair flag and slot as C/stringI city, F/stringL country, B/stringH
			// house number, E/stringK postal code, D/stringJ region and A/stringG street. The
			// reader uses the same pairs, so changing only one side would put a value into the
			// wrong address part.
			if (pointOfInterest.getAddress() != null) {
				poi.setHasOffset(true);

				PostalAddress address = pointOfInterest.getAddress();
				NullableItem choiceItem = new NullableItem();
				if (address.getCity() != null) {
					choiceItem.setFlagC(true);
					choiceItem.stringI.setValue(address.getCity());
				} else
					choiceItem.setFlagC(false);

				if (address.getCountry() != null) {
					choiceItem.setFlagF(true);
					choiceItem.stringL.setValue(address.getCountry());
				} else
					choiceItem.setFlagF(false);

				if (address.getHouseNumber() != null) {
					choiceItem.setFlagB(true);
					choiceItem.stringH.setValue(address.getHouseNumber());
				} else
					choiceItem.setFlagB(false);

				if (address.getPostalCode() != null) {
					choiceItem.setFlagE(true);
					choiceItem.stringK.setValue(address.getPostalCode());
				} else
					choiceItem.setFlagE(false);

				if (address.getRegion() != null) {
					choiceItem.setFlagD(true);
					choiceItem.stringJ.setValue(address.getRegion());
				} else
					choiceItem.setFlagD(false);

				if (address.getStreet() != null) {
					choiceItem.setFlagA(true);
					choiceItem.stringG.setValue(address.getStreet());
				} else
					choiceItem.setFlagA(false);

				poi.choiceItem = choiceItem;
			} else {
				poi.setHasOffset(false);
			}

			if (pointOfInterest.getCategory() != null) {
				poi.setHasPrefix(true);
				poi.secondaryCode.setValue(pointOfInterest.getCategory());
			} else {
				poi.setHasPrefix(false);
			}

			if (pointOfInterest.getEmail() != null) {
				poi.setHasLength(true);
				poi.senaryCode.setValue(pointOfInterest.getEmail());
			} else {
				poi.setHasLength(false);
			}

			if (pointOfInterest.getEnhPOIurl() != null) {
				poi.setHasExtra(true);
				poi.finalCode.setValue(pointOfInterest.getEnhPOIurl());
			} else {
				poi.setHasExtra(false);
			}

			if (pointOfInterest.getFreetext() != null) {
				poi.setHasSuffix(true);
				poi.tertiaryCode.setValue(pointOfInterest.getFreetext());
			} else {
				poi.setHasSuffix(false);
			}

			// Latitude goes into the pair's low value and longitude into its high value, the order
			// in which the reader builds its Waypoint.
			if (pointOfInterest.getGeoCoordinates() != null) {
				poi.setHasValue(true);
				poi.pairItem.setLow(pointOfInterest
						.getGeoCoordinates().getNgtpLatitude());

				poi.pairItem.setHigh(pointOfInterest
						.getGeoCoordinates().getNgtpLongitude());
			} else {
				poi.setHasValue(false);
			}

			// Name parts pair B/labelG first name, A/labelF family name, C/labelH middle name,
			// D/labelI prefix and E/labelJ suffix, matching the reader.
			if (pointOfInterest.getName() != null) {
				poi.setHasCount(true);

				PersonName name = pointOfInterest.getName();
				StringRecord namedStringRecord = new StringRecord();
				if (name.getFirstName() != null) {
					namedStringRecord.setFlagB(true);
					namedStringRecord.labelG.setValue(name.getFirstName());
				} else
					namedStringRecord.setFlagB(false);

				if (name.getFamilyName() != null) {
					namedStringRecord.setFlagA(true);
					namedStringRecord.labelF.setValue(name
							.getFamilyName());
				} else
					namedStringRecord.setFlagA(false);

				if (name.getMiddleName() != null) {
					namedStringRecord.setFlagC(true);
					namedStringRecord.labelH.setValue(name
							.getMiddleName());
				} else
					namedStringRecord.setFlagC(false);

				if (name.getPrefix() != null) {
					namedStringRecord.setFlagD(true);
					namedStringRecord.labelI.setValue(name.getPrefix());
				} else
					namedStringRecord.setFlagD(false);

				if (name.getSuffix() != null) {
					namedStringRecord.setFlagE(true);
					namedStringRecord.labelJ.setValue(name.getSuffix());
				} else
					namedStringRecord.setFlagE(false);

				poi.rangeSet = namedStringRecord;
			} else {
				poi.setHasCount(false);
			}

			if (pointOfInterest.getOrganization() != null) {
				poi.setHasLimit(true);
				poi.quaternaryCode.setValue(pointOfInterest.getOrganization());
			} else {
				poi.setHasLimit(false);
			}

			// Each of the four phones has its own flag and slot: hasFlags/itemOne,
			// hasMode/itemTwo, hasStatus/itemThree and hasCode/itemFour.
			if (pointOfInterest.getPhone1() != null) {
				poi.setHasFlags(true);
				ScheduleSettings item = PhoneMapper
						.fromPhone(pointOfInterest.getPhone1());
				poi.itemOne = item;
			} else {
				poi.setHasFlags(false);
			}

			if (pointOfInterest.getPhone2() != null) {
				poi.setHasMode(true);

				ScheduleSettings item = PhoneMapper
						.fromPhone(pointOfInterest.getPhone2());
				poi.itemTwo = item;
			} else {
				poi.setHasMode(false);
			}

			if (pointOfInterest.getPhone3() != null) {
				poi.setHasStatus(true);
				ScheduleSettings item = PhoneMapper
						.fromPhone(pointOfInterest.getPhone3());
				poi.itemThree = item;
			} else {
				poi.setHasStatus(false);
			}

			if (pointOfInterest.getPhone4() != null) {
				poi.setHasCode(true);
				ScheduleSettings item = PhoneMapper
						.fromPhone(pointOfInterest.getPhone4());
				poi.itemFour = item;
			} else {
				poi.setHasCode(false);
			}

			// The subject has no presence flag, so it is written on every call, even when
			// getSubject returns null.
			poi.primaryCode.setValue(pointOfInterest.getSubject());

			if (pointOfInterest.getUrl() != null) {
				poi.setHasTag(true);
				poi.quinaryCode.setValue(pointOfInterest.getUrl());
			} else {
				poi.setHasTag(false);
			}
			// A null useAsDestination counts as false, so finalFlag is always set: Boolean.TRUE
			// gives true, while null or Boolean.FALSE give false.
			boolean isDest = pointOfInterest.getUseAsDestination() != null
					&& pointOfInterest.getUseAsDestination().booleanValue();
			poi.finalFlag.value = isDest;

			// An empty attribute array is handled like null: the trailer flag is cleared and no
			// list is sized. With three attributes the list is sized to 3, and entry i receives
			// the key and value of attribute i.
			if (pointOfInterest.getPOIAttributes() != null
					&& pointOfInterest.getPOIAttributes().length > 0) {
				poi.setHasTrailer(true);
				poi.finalItem.setSize(pointOfInterest.getPOIAttributes().length);
				for (int i = 0; i < pointOfInterest.getPOIAttributes().length; i++) {
					poi
							.finalItem.getItem(i).primaryValue
							.setValue(pointOfInterest.getPOIAttributes()[i]
									.getKey());

					poi
							.finalItem.getItem(i).secondaryValue
							.setValue(pointOfInterest.getPOIAttributes()[i]
									.getValue());
				}
			} else {
				poi.setHasTrailer(false);
			}

			return poi;
		} catch (Asn1Exception e) {
			// Only the message is carried over; the Asn1Exception is not attached as the cause.
			throw new RuntimeException(e.getMessage());
		}
	}

}
