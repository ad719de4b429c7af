/*
 * Presents an NGTP message body as an uplink message carrying an optional remote-operation
 * response list, optional generic text and optional waypoints. The decoding constructor builds the
 * response list only when the body's flagA is present. The list constructor resets the body, sets
 * the acknowledgement and lets RoResponseListImpl.fillNgtp write into it. The no-argument
 * constructor just prepares an empty body. The response list is cached in a field, while text and
 * waypoints are read from and written to the body on every call through getNgtpBody, which turns
 * CodecException into RuntimeException.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.FlagField;
import com.cyvovel.ngtp.svc.asn3.LargeSequence;
import com.cyvovel.ngtp.svc.asn3.ContainerSequence;
import com.cyvovel.ngtp.svc.asn3.MessageData;
import com.cyvovel.ngtp.svc.asn3.OptionalSequence;
import com.cyvovel.ngtp.svc.asn3.PositionedSequence;
import com.cyvovel.ngtp.svc.asn3.SubType;
import com.cyvovel.ngtp.svc.asn3.TenFieldSequence;
import com.cyvovel.ngtp.svc.api.PositionQuality;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.VehicleStatus;
import com.cyvovel.ngtp.svc.api.Waypoint;

final class UplinkMessageImpl extends SvcMessageImpl implements SvcUplinkMessage {

	/**
	 * Stays null for messages with no response list, which is what isRemoteOperationUpdateResponse
	 * tests.
	 */
	private RoResponseList responseList = null;
	
	UplinkMessageImpl(MessageData message) {
		super(message);
		try {
			LargeSequence bod = getNgtpBody();
			FlagField responseListFlag = bod.flagA;
			if (responseListFlag.present) {
				OptionalSequence body = message.body.getBody().optional;
				responseList = new RoResponseListImpl(body);
			}
		} catch (CodecException e) {
			RuntimeException wrapper = new RuntimeException(e.getMessage());
			throw wrapper;
		}
	}
	
	UplinkMessageImpl(RoResponseList responseList, boolean ack) {
		try {
			// Presence is set and the body reset before the acknowledgement and list are written;
			// the ack is sent as 1 or 0.
			svcData.setBodyPresent(true);
			svcData.body.reset();
			svcData.setApplicationAck(ack ? 1L : 0L);
			svcData.setApplicationAckPresent(true);
			LargeSequence body = svcData.body.getBody();
			// flagA marks the list present; the cast below requires a list created as
			// RoResponseListImpl, whose fillNgtp writes straight into body.optional before the
			// same object is kept as responseList.
			body.flagA.present = true;
			((RoResponseListImpl) responseList).fillNgtp(body.optional);
			this.responseList = responseList;
		} catch (CodecException e) {
			RuntimeException wrapper = new RuntimeException(e.toString());
			throw wrapper;
		}
	}

	UplinkMessageImpl() {
		try {
			svcData.body.reset();
			svcData.setBodyPresent(true);
		} catch (CodecException e) {
			RuntimeException wrapper = new RuntimeException(e.getMessage());
			throw wrapper;
		}
	}

	public boolean isRemoteOperationUpdateResponse() {
		return responseList != null;
	}

	public RoResponseList getRemoteOperationResponseList() {
		return responseList;
	}

	public boolean isGenericText() {
		LargeSequence body = getNgtpBody();
		FlagField genericTextFlag = body.flagB;
		return genericTextFlag.present;
	}

	/**
	 * Returns null when flagB is absent, without reading the container text.
	 */
	public String getGenericText() {
		LargeSequence body = getNgtpBody();
		FlagField genericTextFlag = body.flagB;
		String generic = null;
		if (genericTextFlag.present) {
			LargeSequence bod = getNgtpBody();
			ContainerSequence genericText = bod.container;
			generic = genericText.text.getString();
		}
		return generic;
	}

	/**
	 * A null text only clears the presence flag; the previously stored string stays in the
	 * container.
	 */
	public void setGenericText(String text) {
		if (text != null) {
			getNgtpBody().setGenericTextPresent(true);
			LargeSequence bod = getNgtpBody();
			ContainerSequence genericText = bod.container;
			genericText.text.setString(text);
		} else {
			getNgtpBody().setGenericTextPresent(false);
		}
	}
	
	public void setWaypoints(Waypoint[] waypoints) {
		LargeSequence body = getNgtpBody();
		// A null array marks waypoints absent without changing the stored list.
		if (waypoints == null) {
			body.setWaypointsPresent(false);
		} else {
			body.setWaypointsPresent(true);
			SubType waypointsList = body.subType;
			try {
				// The count is set first, and each item is then fetched with getItem and filled in
				// place.
				waypointsList.setCount(waypoints.length);
				for (int j = 0; j < waypoints.length; j++) {
					PositionedSequence item = waypointsList.getItem(j);
					Waypoint way = waypoints[j];
					// Coordinates are written in the waypoint's NGTP units, the same integers
					// getWaypoints passes back to the Waypoint constructor.
					item.position.latitude.setValue(way.getNgtpLatitude());
					item.position.longitude.setValue(way.getNgtpLongitude());
					if (way.getAltitude() != null) {
						// Altitude and heading are marked both through the setter on item.flag and
						// through flagA or flagB, which getWaypoints checks when reading.
						item.flag.setAltitudePresent(true);
						item.flag.offsetValue.setValue(way.getAltitude().intValue());
						item.flag.flagA.present = true;
					} else {
						item.flag.setAltitudePresent(false);
					}
					if (way.getHeading() != null) {
						item.flag.setHeadingPresent(true);
						item.flag.angleValue.setValue(way.getHeading().intValue());
						item.flag.flagB.present = true;
					} else {
						item.flag.setHeadingPresent(false);
					}
					if (way.getQuality() != null) {
						item.flag.setQualityPresent(true);
						final TenFieldSequence quality = item.flag.tenFields;
						final PositionQuality source = way.getQuality();
						// Each of the ten quality codes is mapped with toNgtpFlag, so a code
						// outside 0 to 3 throws and leaves the waypoint list partly written.
						quality.seventhField.setValue(toNgtpFlag(source.getCalibrated()));
						quality.thirdField.setValue(toNgtpFlag(source.getDeadReckoning()));
						quality.secondField.setValue(toNgtpFlag(source.getDifferentialGPSAvailable()));
						quality.fifthField.setValue(toNgtpFlag(source.getFullyDigitizedArea()));
						quality.ninthField.setValue(toNgtpFlag(source.getGps2DFix()));
						quality.tenthField.setValue(toNgtpFlag(source.getGps3DFix()));
						quality.firstField.setValue(toNgtpFlag(source.getGpsPositionFixAvailable()));
						quality.eighthField.setValue(toNgtpFlag(source.getGpsTimeFix()));
						quality.fourthField.setValue(toNgtpFlag(source.getInsideDigitizedArea()));
						quality.sixthField.setValue(toNgtpFlag(source.getMatchedToDigitalMap()));
					} else {
						item.flag.setQualityPresent(false);
					}
				}
			} catch (CodecException e) {
				throw new RuntimeException(e.getMessage());
			}
		}
	}

	public Waypoint[] getWaypoints() {
		LargeSequence body = getNgtpBody();
		SubType waypointsList = body.subType;
		Waypoint ret[] = null;
		if (waypointsList != null) {
			// The array length comes from the list count, and null is returned only when subType
			// itself is null.
			ret = new Waypoint[(int) waypointsList.getValue()];
			for (int j = 0; j < ret.length; j++) {
				PositionedSequence ngtpPos = waypointsList.getItem(j);
				Waypoint wayPoint = new Waypoint((int) ngtpPos.position.latitude.getValue(),
						(int) ngtpPos.position.longitude.getValue());
				if (ngtpPos.flag.flagA.present) {
					wayPoint.setAltitude(new Integer((int) ngtpPos.flag.offsetValue.getValue()));
				}
				if (ngtpPos.flag.flagB.present) {
					wayPoint.setHeading(new Integer((int) ngtpPos.flag.angleValue.getValue()));
				}
				// Quality is rebuilt only when flagC is present, mapping each NGTP code back with
				// fromNgtpFlag; for example, NGTP 1 becomes API 0.
				if (ngtpPos.flag.flagC.present) {
					final PositionQuality quality = new PositionQuality();
					final TenFieldSequence ngtpQ = ngtpPos.flag.tenFields;
					quality.setCalibrated(fromNgtpFlag(ngtpQ.seventhField.getValue()));
					quality.setDeadReckoning(fromNgtpFlag(ngtpQ.thirdField.getValue()));
					quality.setDifferentialGPSAvailable(fromNgtpFlag(ngtpQ.secondField.getValue()));
					quality.setFullyDigitizedArea(fromNgtpFlag(ngtpQ.fifthField.getValue()));
					quality.setGps2DFix(fromNgtpFlag(ngtpQ.ninthField.getValue()));
					quality.setGps3DFix(fromNgtpFlag(ngtpQ.tenthField.getValue()));
					quality.setGpsPositionFixAvailable(fromNgtpFlag(ngtpQ.firstField.getValue()));
					quality.setGpsTimeFix(fromNgtpFlag(ngtpQ.eighthField.getValue()));
					quality.setInsideDigitizedArea(fromNgtpFlag(ngtpQ.fourthField.getValue()));
					quality.setMatchedToDigitalMap(fromNgtpFlag(ngtpQ.sixthField.getValue()));
					wayPoint.setQuality(quality);
				}
				ret[j] = wayPoint;
			}
		}
		return ret;
	}

	// The API codes 0 and 1 are swapped in the NGTP encoding; 2 and 3 map to themselves.
	private static long toNgtpFlag(final int source) {
		long ret;
		switch (source) {
		case 0:
			ret = 1;
			break;
		case 1:
			ret = 0;
			break;
		case 2:
			ret = 2;
			break;
		case 3:
			ret = 3;
			break;
		default:
			// Codes outside 0 to 3 stop the conversion with a RuntimeException; for example,
			// toNgtpFlag(0) is 1 and fromNgtpFlag(1) gives 0 back.
			throw new RuntimeException("Unkwnon flag value: " + source);
		}
		return ret;
	}

	// Reverse of toNgtpFlag; any unknown NGTP value maps to 3.
	private static int fromNgtpFlag(final long source) {
		int ret;
		// The long is narrowed to int before matching, so only its low 32 bits count: 4294967296
		// narrows to 0 and maps to 1.
		switch ((int) source) {
		case 0:
			ret = 1;
			break;
		case 1:
			ret = 0;
			break;
		case 2:
			ret = 2;
			break;
		default:
			ret = 3;
			break;
		}
		return ret;
	}
	
	/**
	 * Every body access goes through here, so a CodecException surfaces as a RuntimeException
	 * carrying only its message.
	 */
	private LargeSequence getNgtpBody() {
		try {
			return svcData.body.getBody();
		} catch (CodecException e) {
			RuntimeException wrapper = new RuntimeException(e.getMessage());
			throw wrapper;
		}
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Includes the superclass text and the response list, which prints as null when absent.
		buf.append("SvcUplinkMessageImpl").append(" [");	//$NON-NLS-1$
		buf.append(super.toString());
		buf.append(", roResponseList=").append(responseList);	//$NON-NLS-1$
		buf.append("]");
		return buf.toString();
	}

	/* 
	 * @see com.cyvovel.ngtp.svc.api.SvcUplinkMessage#getVehicleStatus()
	 */
	public VehicleStatus getVehicleStatus() {
		// At the moment this is not supported by this implementation so is not implemented.
		return null;
	}

	/* 
	 * @see com.cyvovel.ngtp.svc.api.SvcUplinkMessage#setVehicleStatus(com.cyvovel.ngtp.svc.api.VehicleStatus)
	 */
	public void setVehicleStatus(VehicleStatus vehicleStatus) {
		// At the moment this is not supported by this implementation so is not implemented.
	}
	
}
