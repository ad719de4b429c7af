/*
 * Presents the report inside the inherited svcData container as an uplink message, reading and
 * writing its optional parts directly. Each part (remote-operation responses, generic text,
 * waypoints, vehicle status) sits behind a presence flag: setters write the values and raise the
 * flag, or clear the flag on null, and getters return null while the flag is clear. There are
 * three constructors: an empty message, one decoding a ControlBlock, which builds the response
 * list when tertiaryFlag is set, and one that encodes a given RoResponseList into the report.
 * Waypoint quality flags pass through a pair of value mappings, and fuel and battery are stored as
 * whole tenths. Every Asn1Exception is rethrown as a RuntimeException.
 */
package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.api.PositionQuality;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.TyreStatus;
import com.cyvovel.ngtp.svc.api.VehicleStatus;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.CompositeData;
import com.cyvovel.ngtp.svc.asn2.CompositeDataArray;
import com.cyvovel.ngtp.svc.asn2.ConfigSequence2;
import com.cyvovel.ngtp.svc.asn2.ControlBlock;
import com.cyvovel.ngtp.svc.asn2.ExtendedSettings;
import com.cyvovel.ngtp.svc.asn2.ExtensionRecord;
import com.cyvovel.ngtp.svc.asn2.OptionalIntegerSequence;
import com.cyvovel.ngtp.svc.asn2.PositionData;
import com.cyvovel.ngtp.svc.asn2.PrefixedRangeSequence;
import com.cyvovel.ngtp.svc.asn2.QuadrupleRecord;
import com.cyvovel.ngtp.svc.asn2.ReportMessage;

/**
 * Implementation of the SvcUplinkMessage interface.
 */
final class SvcUplinkMessageImpl extends SvcMessageImpl implements SvcUplinkMessage {
    /**
     * Null means the message carries no response list, and isRemoteOperationUpdateResponse relies
     * on exactly that.
     */
    private RoResponseList remoteOperationResponseList = null;

    /** Creates an empty SvcUplinkMessage. */
    SvcUplinkMessageImpl() {
        super();
        try {
            // The container is reset so that the report starts with no optional parts set.
            svcData.container.reset();
            svcData.setFlagH(true);
        } catch (Asn1Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Creates an SvcUplinkMessageImpl from an ControlBlock.
     * 
     * @param controlBlock
     *            the ControlBlock.
     */
    SvcUplinkMessageImpl(ControlBlock controlBlock) {
        super(controlBlock);
        try {
            ReportMessage body = getUplinkBody();
            // Only a report with tertiaryFlag set carries extended settings worth decoding, and
            // otherwise the list stays null.
            if (body.tertiaryFlag.value == true) {
                ExtendedSettings extraSettings = controlBlock.container.getReport().extraSettings;
                remoteOperationResponseList = new RemoteOperationResponseListImpl(extraSettings);
            }
        } catch (Asn1Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Creates an SvcUplinkMessageImpl from an RoResponseList.
     * 
     * @param roResponseList
     *            the RoResponseList.
     * @param success
     *            stored as length 1 when true, 0 when false.
     */
    SvcUplinkMessageImpl(RoResponseList roResponseList, boolean success) {
        // No explicit super call appears, so the no-argument SvcMessageImpl constructor runs first
        // and must have created svcData before it is used here.
        try {
            svcData.setFlagH(true);
            svcData.container.reset();
            // Success is recorded as length 1 and failure as length 0.
            svcData.setLength(success ? 1 : 0);
            svcData.setFlagA(true);
            ReportMessage report = svcData.container.getReport();
            // tertiaryFlag is raised so that the ControlBlock constructor rebuilds the response
            // list on decoding.
            report.tertiaryFlag.value = true;
            ((RemoteOperationResponseListImpl) roResponseList).fillUplinkData(report.extraSettings);
            // The list is encoded once above, so later changes to this object are not written into
            // the report.
            remoteOperationResponseList = roResponseList;
        } catch (Asn1Exception e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * This method tells you if a RemoteOperationResponseList is available.
     * 
     * @return true if a RemoteOperationResponseList is available.
     */
    public final boolean isRemoteOperationUpdateResponse() {
        return this.remoteOperationResponseList != null;
    }

    /**
     * Returns the RemoteOperationResponseList. Returns null if this message doesn't have a RemoteOperationResponseList.
     * 
     * @return the RemoteOperationResponseList.
     */
    public final RoResponseList getRemoteOperationResponseList() {
        return this.remoteOperationResponseList;
    }

    /**
     * This method tells you if this SvcUplinkMessage have a generic text.
     * 
     * @return true if this SvcUplinkMessage has a generic text.
     */
    public final boolean isGenericText() {
        // Presence is taken from the report's extra-record flag and not from the label's value.
        return getUplinkBody().isExtraRecordFlagSet();
    }

    /**
     * Returns the generic text. This method returns null if this uplink doesn't have a generic text.
     * 
     * @return the generic text.
     */
    public final String getGenericText() {
        if (getUplinkBody().isExtraRecordFlagSet()) {
            return getUplinkBody().extraRecord.label.getValue();
        }
        return null;
    }

    /**
     * Set the generic text.
     * 
     * Setting the generic text to null means the generic text is not set.
     * 
     * @param text
     *            generic text.
     */
    public final void setGenericText(String text) {
        // Passing null only clears the flag, and the previous label stays in the record but
        // getGenericText ignores it.
        if (text != null) {
            getUplinkBody().setExtraRecordFlag(true);
            getUplinkBody().extraRecord.label.setValue(text);
        } else {
            getUplinkBody().setExtraRecordFlag(false);
        }
    }

    /**
     * Sets the waypoints in this SvcUplinkMessage.
     * 
     * @param wps
     *            array of Waypoint objects.
     */
    public final void setWaypoints(Waypoint[] wps) {
        ReportMessage body = getUplinkBody();

        // Null clears the flag and writes nothing, while an empty array raises the flag with a
        // size of 0.
        if (wps == null) {
            body.setSecondaryFlag(false);
            return;
        } else {
            body.setSecondaryFlag(true);
        }

        CompositeDataArray records = body.secondarySettings;

        try {
            // The array is sized before elementAt is used for each index below.
            records.setSize(wps.length);
        } catch (Asn1Exception e) {
            throw new RuntimeException(e.getMessage());
        }

        for (int i = 0; i < wps.length; i++) {
            CompositeData record = records.elementAt(i);
            Waypoint wp = wps[i];

            // Latitude goes into header.low and longitude into header.high, and getWaypoints reads
            // them back the same way.
            record.header.setLow(wp.getNgtpLatitude());
            record.header.setHigh(wp.getNgtpLongitude());

            // Altitude is stored in latitudeValue behind the heading flag, heading in headingValue
            // behind the speed flag, and quality in altitudeValue behind the altitude flag, and
            // getWaypoints reads with the same pairing, so each value round-trips.
            if (wp.getAltitude() != null) {
                record.position.setHeadingFlag(true);
                record.position.latitudeValue.setValue(wp.getAltitude().intValue());
                record.position.headingFlag.value = true;
            } else {
                record.position.setHeadingFlag(false);
            }

            if (wp.getHeading() != null) {
                record.position.setSpeedFlag(true);
                record.position.headingValue.setValue(wp.getHeading().intValue());
                record.position.speedFlag.value = true;
            } else {
                record.position.setSpeedFlag(false);
            }

            if (wp.getQuality() != null) {
                record.position.setAltitudeFlag(true);
                ExtensionRecord extensionRecord = record.position.altitudeValue;
                PositionQuality pq = wp.getQuality();
                // Each of the ten quality flags is stored through mapFlagToLong, so for example a
                // calibrated value of 0 is written as 1.
                extensionRecord.valueG.setValue(mapFlagToLong(pq.getCalibrated()));
                extensionRecord.valueC.setValue(mapFlagToLong(pq.getDeadReckoning()));
                extensionRecord.valueB.setValue(mapFlagToLong(pq.getDifferentialGPSAvailable()));
                extensionRecord.valueE.setValue(mapFlagToLong(pq.getFullyDigitizedArea()));
                extensionRecord.valueI.setValue(mapFlagToLong(pq.getGps2DFix()));
                extensionRecord.valueJ.setValue(mapFlagToLong(pq.getGps3DFix()));
                extensionRecord.valueA.setValue(mapFlagToLong(pq.getGpsPositionFixAvailable()));
                extensionRecord.valueH.setValue(mapFlagToLong(pq.getGpsTimeFix()));
                extensionRecord.valueD.setValue(mapFlagToLong(pq.getInsideDigitizedArea()));
                extensionRecord.valueF.setValue(mapFlagToLong(pq.getMatchedToDigitalMap()));
            } else {
                record.position.setAltitudeFlag(false);
            }
        }

    }

    /**
     * Returns the waypoints.
     * 
     * @return array of Waypoints.
     */
    public final Waypoint[] getWaypoints() {
        ReportMessage body = getUplinkBody();

        // Returns null when the secondary flag is clear or when no records object exists.
        if (body.secondaryFlag.value == true) {
            CompositeDataArray records = body.secondarySettings;
            if (records != null) {
                // The array length comes from the count stored in the records, truncated to int.
                Waypoint[] wps = new Waypoint[(int) records.getValue()];
                for (int i = 0; i < wps.length; i++) {
                    CompositeData record = records.elementAt(i);

                    Waypoint wp = new Waypoint((int) record.header.low.getValue(), (int) record.header.high
                            .getValue());

                    PositionData position = record.position;
                    // This mirrors setWaypoints, so the altitude is read from latitudeValue only
                    // when the heading flag is set.
                    if (position.headingFlag.value) {
                        wp.setAltitude(new Integer((int) position.latitudeValue.getValue()));
                    }

                    if (position.speedFlag.value) {
                        wp.setHeading(new Integer((int) position.headingValue.getValue()));
                    }

                    if (position.altitudeFlag.value) {
                        ExtensionRecord extensionRecord = position.altitudeValue;
                        PositionQuality pq = new PositionQuality();
                        pq.setCalibrated(mapLongToFlag(extensionRecord.valueG.getValue()));
                        pq.setDeadReckoning(mapLongToFlag(extensionRecord.valueC.getValue()));
                        pq
                                .setDifferentialGPSAvailable(mapLongToFlag(extensionRecord.valueB
                                        .getValue()));
                        pq.setFullyDigitizedArea(mapLongToFlag(extensionRecord.valueE.getValue()));
                        pq.setGps2DFix(mapLongToFlag(extensionRecord.valueI.getValue()));
                        pq.setGps3DFix(mapLongToFlag(extensionRecord.valueJ.getValue()));
                        pq
                                .setGpsPositionFixAvailable(mapLongToFlag(extensionRecord.valueA
                                        .getValue()));
                        pq.setGpsTimeFix(mapLongToFlag(extensionRecord.valueH.getValue()));
                        pq.setInsideDigitizedArea(mapLongToFlag(extensionRecord.valueD.getValue()));
                        pq.setMatchedToDigitalMap(mapLongToFlag(extensionRecord.valueF.getValue()));
                        wp.setQuality(pq);
                    }

                    wps[i] = wp;
                }

                return wps;
            }
        }

        return null;
    }

    /**
     * Maps a position quality flag to its encoded value; 0 and 1 are swapped, 2 and 3 stay.
     */
    private static long mapFlagToLong(int ngtpFlag) {
        // Values outside 0 to 3 throw, and a flag of 0 is written as 1 and read back as 0 by
        // mapLongToFlag.
        switch (ngtpFlag) {
        case 0:
            return 1;
        case 1:
            return 0;
        case 3:
            return 3;
        case 2:
            return 2;
        default:
            throw new RuntimeException("Unkwnon flag value: " + ngtpFlag);
        }
    }

    /**
     * Maps an encoded value back to a position quality flag; 0 and 1 are swapped, 2 stays, anything else gives 3.
     */
    private static int mapLongToFlag(long value) {
        // The value is truncated to int first, and this mapping never throws, unlike
        // mapFlagToLong.
        switch ((int) value) {
        case 0:
            return 1;
        case 1:
            return 0;
        case 2:
            return 2;
        case 3:
        default:
            return 3;
        }
    }

    /**
     * Return the uplink body from the SvcMessage.
     * 
     * @return ReportMessage
     */
    private ReportMessage getUplinkBody() {
        try {
            // The report is fetched again on each call, and a failure is rethrown unchecked with
            // the exception's message.
            return svcData.container.getReport();
        } catch (Asn1Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns the string representation of this SvcUplinkMessageImpl object.
     * 
     * @return a string representation of this SvcUplinkMessageImpl object.
     */
    public final String toString() {
        StringBuffer result = new StringBuffer();
        result.append("SvcUplinkMessageImpl").append(" [");
        // An absent response list is appended as the text null.
        result.append(super.toString());
        result.append(", roResponseList=").append(remoteOperationResponseList);
        result.append("]");
        return result.toString();
    }

    /**
     * Sets the {@link VehicleStatus} data. Pass null as parameter to remove previously set data.
     * 
     * @param vehicleStatus
     *            contains vehicle status data
     */
    public final void setVehicleStatus(VehicleStatus vehicleStatus) {
        if (vehicleStatus != null) {
            // A fresh sequence replaces mainSettings on each call, so any part left out of
            // vehicleStatus is dropped from the message.
            ConfigSequence2 vs = new ConfigSequence2();
            Float fuel = vehicleStatus.getFuelAmount();
            if (fuel != null) {
                // Round to nearest tenth (at least simulate)
                long value = (int) ((10 * fuel) + 0.5);
                // For example, 12.34 gives 123.4 plus 0.5, which is 123.9 and truncates to 123,
                // while 12.36 gives 124.
                vs.twelveBitValue.setValue(value);
                // getVehicleStatus checks hasTwelveBitValue, so it must be raised along with the
                // value.
                vs.hasTwelveBitValue.value = true;
                vs.setFlagB(true);
            } else {
                vs.setFlagB(false);
            }
            Float battery = vehicleStatus.getBatteryVoltage();
            if (battery != null) {
                // Round to nearest tenth (at least simulate)
                long value = (int) ((10 * battery) + 0.5);
                // A battery voltage of 12.6 is stored as 126 by the same rounding.
                vs.byteValue.setValue(value);
                vs.hasByteValue.value = true;
                vs.setFlagA(true);
            } else {
                vs.setFlagA(false);
            }
            Integer odometer = vehicleStatus.getOdometer();
            OptionalIntegerSequence odometerVs = null;
            if (odometer != null) {
                odometerVs = new OptionalIntegerSequence();
                odometerVs.flag.value = true;
                odometerVs.value.setValue(odometer.longValue());
            }
            if (odometerVs != null) {
                vs.trailingIntegerSequence = odometerVs;
                vs.setFlagC(true);
            } else {
                vs.setFlagC(false);
            }
            QuadrupleRecord quadrupleRecord = null;
            TyreStatus tyreStatus = vehicleStatus.getTyreStatus();
            // For each tyre position, the pressure goes into a value field and the status into a
            // prefix field.
            if (tyreStatus != null) {
                quadrupleRecord = new QuadrupleRecord();
                quadrupleRecord.firstField = createTyreStatus(tyreStatus.getFrontLeftPressure(), tyreStatus
                        .getFrontLeftStatus());
                quadrupleRecord.secondField = createTyreStatus(tyreStatus.getFrontRightPressure(), tyreStatus
                        .getFrontRightStatus());
                quadrupleRecord.thirdField = createTyreStatus(tyreStatus.getRearLeftPressure(), tyreStatus
                        .getRearLeftStatus());
                quadrupleRecord.fourthField = createTyreStatus(tyreStatus.getRearRightPressure(), tyreStatus
                        .getRearRightStatus());
            }
            if (quadrupleRecord != null) {
                vs.quadrupleRecord = quadrupleRecord;
                vs.setFlagD(true);
            } else {
                vs.setFlagD(false);
            }
            ReportMessage uplinkBody = getUplinkBody();
            uplinkBody.mainSettings = vs;
            // Raising the primary flag is what makes getVehicleStatus decode mainSettings.
            getUplinkBody().setPrimaryFlag(true);
        } else {
            // Remove
            getUplinkBody().setPrimaryFlag(false);
        }
    }

    /**
     * Pressure goes into value and status into prefix, matching the fields getVehicleStatus reads.
     */
    private static PrefixedRangeSequence createTyreStatus(int pressure, int status) {
        PrefixedRangeSequence result = new PrefixedRangeSequence();
        result.value.setValue(pressure);
        result.prefix.setValue(status);
        return result;
    }

    /**
     * Returns vehicle status data previously set with {@link #setVehicleStatus(VehicleStatus)}. If no data available, null is returned.
     * 
     * @return vehicle status data
     */
    public final VehicleStatus getVehicleStatus() {
        VehicleStatus result = null;
        ReportMessage uplinkBody = getUplinkBody();
        // Returns null while the primary flag is clear, even if mainSettings still holds earlier
        // data.
        if (uplinkBody.primaryFlag.value) {
            result = new VehicleStatus();
            ConfigSequence2 vs = uplinkBody.mainSettings;
            if (vs.hasTwelveBitValue.value) {
                // The stored tenths are divided by 10, so 123 reads back as 12.3.
                result.setFuelAmount(new Float((float) vs.twelveBitValue.getValue() / 10));
            }
            if (vs.hasByteValue.value) {
                result.setBatteryVoltage(new Float((float) vs.byteValue.getValue() / 10));
            }
            if (vs.hasTrailingIntegerSequence.value) {
                // The odometer is narrowed to int when it is read back.
                result.setOdometer(new Integer((int) vs.trailingIntegerSequence.value.getValue()));
            }
            if (vs.hasQuadrupleRecord.value) {
                QuadrupleRecord tv = vs.quadrupleRecord;
                TyreStatus tyreStatus = new TyreStatus();
                // Each pressure is read from a value field and each status from its prefix field,
                // in the order front left, front right, rear left, rear right.
                tyreStatus.setFrontLeftPressure((int) tv.firstField.value.getValue());
                tyreStatus.setFrontLeftStatus((int) tv.firstField.prefix.getValue());
                tyreStatus.setFrontRightPressure((int) tv.secondField.value.getValue());
                tyreStatus.setFrontRightStatus((int) tv.secondField.prefix.getValue());
                tyreStatus.setRearLeftPressure((int) tv.thirdField.value.getValue());
                tyreStatus.setRearLeftStatus((int) tv.thirdField.prefix.getValue());
                tyreStatus.setRearRightPressure((int) tv.fourthField.value.getValue());
                tyreStatus.setRearRightStatus((int) tv.fourthField.prefix.getValue());
                result.setTyreStatus(tyreStatus);
            }
        }
        return result;
    }

}
