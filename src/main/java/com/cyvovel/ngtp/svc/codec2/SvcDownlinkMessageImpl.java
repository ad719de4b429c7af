/*
 * A downlink service message whose content lives in the AlarmSettings of the svcData ControlBlock
 * inherited from SvcMessageImpl. The ControlBlock constructor wraps a received block and builds a
 * request list when repeatFlag is set. The other two constructors set flag H and make sure the
 * AlarmSettings exist, and one of them also writes a request list into it. Generic text and points
 * of interest are guarded by flags on that AlarmSettings: setPointOfInterests fills it through
 * PointOfInterestMapper, and getPointOfInterests rebuilds API objects from the same flagged
 * fields. A checked Asn1Exception always surfaces as a RuntimeException.
 */
package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.AlarmSettings;
import com.cyvovel.ngtp.svc.asn2.ChoiceAlternative;
import com.cyvovel.ngtp.svc.asn2.ConfigSequence;
import com.cyvovel.ngtp.svc.asn2.ControlBlock;
import com.cyvovel.ngtp.svc.asn2.NullableItem;
import com.cyvovel.ngtp.svc.asn2.StringRecord;
import com.cyvovel.ngtp.svc.api.PersonName;
import com.cyvovel.ngtp.svc.api.Phone;
import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.PostalAddress;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.Waypoint;

final class SvcDownlinkMessageImpl extends SvcMessageImpl implements
		SvcDownlinkMessage {
	/**
	 * Non-null exactly when the message carries remote operation requests;
	 * isRemoteOperationUpdateRequest answers from this field alone.
	 */
	private RoRequestList requestList = null;

	/**
	 * When repeatFlag is false the request list stays null, and the message is then not a remote
	 * operation update.
	 */
	SvcDownlinkMessageImpl(ControlBlock mb) {
		super(mb);
		try {
			if (mb.container.getAlarmSettings().repeatFlag.value) {
				requestList = new RoRequestListImpl(mb.container
						.getAlarmSettings().durationValue);
			}
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Constructs a message with a RO request list.
	 * 
	 * @param requests
	 *            the list of RO requests to use for this message. See
	 *            {@link com.cyvovel.ngtp.svc.api.RoRequest RoRequest}
	 */
	SvcDownlinkMessageImpl(RoRequestList requests) {
		try {
			// Flag H and the AlarmSettings are set up before repeatFlag and durationValue are
			// written, because both fields live inside that AlarmSettings. The cast requires a
			// RoRequestListImpl; any other RoRequestList implementation throws ClassCastException.
			svcData.setFlagH(true);
			svcData.container.ensureAlarmSettings();
			svcData.container.getAlarmSettings().repeatFlag.value = true;
			((RoRequestListImpl) requests)
					.toInternal(svcData.container.getAlarmSettings().durationValue);
			// Keeps the caller's object itself, which getRemoteOperationRequestList then returns.
			requestList = requests;
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * Constructs an empty message.
	 */
	SvcDownlinkMessageImpl() {
		try {
			// The request list stays null, but the AlarmSettings are ensured here so that getState
			// and the text and point-of-interest accessors work afterwards.
			svcData.setFlagH(true);
			svcData.container.ensureAlarmSettings();
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * See {@link SvcDownlinkMessage#isRemoteOperationUpdateRequest
	 * isRemoteOperationUpdateRequest}
	 */
	public final boolean isRemoteOperationUpdateRequest() {
		if (requestList != null)
			return true;
		else
			return false;
	}

	/**
	 * See {@link SvcDownlinkMessage#getRemoteOperationRequestList
	 * getRemoteOperationRequestList}
	 */
	public final RoRequestList getRemoteOperationRequestList() {
		return requestList;
	}

	/**
	 * See {@link SvcDownlinkMessage#getGenericText getGenericText}
	 */
	public final String getGenericText() {
		// With thresholdFlag false the stored label is ignored and null is returned.
		if (getState().thresholdFlag.value) {
			return getState().extraValue.label.getValue();
		} else
			return null;
	}

	/**
	 * See {@link SvcDownlinkMessage#setGenericText setGenericText}
	 */
	public final void setGenericText(String aMessageText) {
		// Passing null clears only the flag and leaves the old label in place; getGenericText
		// still returns null because it checks the flag first.
		if (aMessageText != null) {
			getState().setThresholdFlag(true);
			getState().extraValue.label.setValue(aMessageText);
		} else
			getState().setThresholdFlag(false);
	}

	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("SvcDownlinkMessageImpl").append(" [");
		buf.append(super.toString());
		buf.append("]");
		return buf.toString();
	}

	/**
	 * Wraps the checked Asn1Exception from getAlarmSettings so that each accessor can call it
	 * without its own try block.
	 */
	private AlarmSettings getState() {
		try {
			return svcData.container.getAlarmSettings();
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns null, not an empty array, when enableFlag is false.
	 */
	public final PointOfInterest[] getPointOfInterests() {
		PointOfInterest[] interestList = null;
		AlarmSettings state = getState();

		if (state.enableFlag.value) {
			ChoiceAlternative altItem = state.delayValue;

			// The array length comes from altItem.getValue(), and each element is cast to
			// ConfigSequence, the type that setPointOfInterests stores.
			interestList = new PointOfInterest[(int) altItem.getValue()];
			for (int i = 0; i < interestList.length; i++) {
				ConfigSequence con = (ConfigSequence) altItem.elements[i];

				PostalAddress address = null;
				String category = null;
				String email = null;
				String enhPOIURL = null;
				String freeText = null;
				String organization = null;
				Waypoint geoCoords = null;
				PersonName name = null;
				Phone phone1 = null; 
				Phone phone2 = null; 
				Phone phone3 = null; 
				Phone phone4 = null;
				String url = null;

				if (con.hasOffset.value) {
					NullableItem tmp = con.choiceItem;

					String houseNumber = null;
					String city = null;
					String country = null;
					String postalCode = null;
					String region = null;
					String street = null;

					if (tmp.flagB.value)
						houseNumber = tmp.stringH.getValue();
					if (tmp.flagC.value)
						city = tmp.stringI.getValue();
					if (tmp.flagF.value)
						country = tmp.stringL.getValue();
					if (tmp.flagE.value)
						postalCode = tmp.stringK.getValue();
					if (tmp.flagD.value)
						region = tmp.stringJ.getValue();
					if (tmp.flagA.value)
						street = tmp.stringG.getValue();

					// The constructor takes its parts in the order street, house number, city,
					// region, postal code, country, which is not the order in which they were
					// read.
					address = new PostalAddress(street, houseNumber, city,
							region, postalCode, country);
				}

				if (con.hasPrefix.value) {
					category = con.secondaryCode.getValue();
				}

				if (con.hasLength.value) {
					email = con.senaryCode.getValue();
				}

				if (con.hasExtra.value) {
					enhPOIURL = con.finalCode.getValue();
				}

				if (con.hasSuffix.value) {
					freeText = con.tertiaryCode.getValue();
				}

				if (con.hasValue.value) {
					// Both coordinates are narrowed to int, with low as latitude and high as
					// longitude.
					geoCoords = new Waypoint((int) con.pairItem.low.getValue(),
							(int) con.pairItem.high.getValue());
				}

				if (con.hasCount.value) {
					StringRecord namedStringRecord = con
							.rangeSet;
					String familyName = null;
					String firstName = null;
					String middleName = null;
					String prefix = null;
					String suffix = null;

					if (namedStringRecord.flagA.value)
						familyName = namedStringRecord.labelF
								.getValue();
					if (namedStringRecord.flagB.value)
						firstName = namedStringRecord.labelG.getValue();
					if (namedStringRecord.flagC.value)
						middleName = namedStringRecord.labelH.getValue();
					if (namedStringRecord.flagD.value)
						prefix = namedStringRecord.labelI.getValue();
					if (namedStringRecord.flagE.value)
						suffix = namedStringRecord.labelJ.getValue();

					// PersonName takes the family name first, ahead of the first name.
					name = new PersonName(familyName, firstName, middleName,
							prefix, suffix);
				}

				if (con.hasLimit.value) {
					organization = con.quaternaryCode.getValue();
				}

				if (con.hasFlags.value) {
					phone1 = PhoneMapper.toPhone(con.itemOne);
				}
				if (con.hasMode.value) {
					phone2 = PhoneMapper.toPhone(con.itemTwo);
				}
				if (con.hasStatus.value) {
					phone3 = PhoneMapper.toPhone(con.itemThree);
				}
				if (con.hasCode.value) {
					phone4 = PhoneMapper.toPhone(con.itemFour);
				}

				// The subject has no presence flag and is read unconditionally.
				String primaryCode = con.primaryCode.getValue();

				if (con.hasTag.value) {
					url = con.quinaryCode.getValue();
				}
				boolean dest = con.finalFlag.value;
				// The destination flag is boxed into a new Boolean, so a rebuilt point never has a
				// null useAsDestination: one encoded from null comes back as FALSE.
				PointOfInterest poi = new PointOfInterest(primaryCode, category, freeText,
						name, organization, address, phone1, phone2,
						phone3, phone4, url, email, geoCoords, new Boolean(
								dest), enhPOIURL);

				// Attributes are added after construction, one per list entry, with the count
				// taken from finalItem.getValue().
				if (con.hasTrailer.value) {
					for (int itemPos = 0; itemPos < con.finalItem
							.getValue(); itemPos++) {
						poi.addPOIAttribute(con.finalItem.getItem(itemPos).primaryValue
								.getValue(), con.finalItem.getItem(itemPos).secondaryValue
								.getValue());

					}
				}

				interestList[i] = poi;
			}

		}
		return interestList;
	}

	public final void setPointOfInterests(PointOfInterest[] pointOfInterests) {
		// A null array clears enableFlag without resizing delayValue. An empty array sizes the
		// list to 0 and still sets the flag, so the reader treats the list as present.
		if (pointOfInterests != null) {

			ChoiceAlternative chalt = getState().delayValue;
			try {
				chalt.setSize(pointOfInterests.length);
			} catch (Asn1Exception e) {
				throw new RuntimeException(e.toString());
			}
			for (int i = 0; i < pointOfInterests.length; i++) {
				// Each element must be non-null, since convert calls its getters directly.
				chalt.elements[i] = PointOfInterestMapper.convert(pointOfInterests[i]);
			}
			getState().setEnableFlag(true);
		} else {
			getState().setEnableFlag(false);
		}
	}

}
