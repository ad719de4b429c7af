/*
 * Converts between the NGTP uplink service-data structure and the API view of remote-operation
 * responses, generic text, waypoints and vehicle status. The text, waypoint and vehicle-status
 * accessors all go through getState, which returns the first alternative of the inherited svcData
 * choice, so they read and write one shared LargeSequence. Optional parts are marked by per-part
 * presence flags: most setters write a value and raise its flag, or lower the flag when the API
 * value is null, and getters mostly copy a value only while its flag is set. Decimal values travel
 * as tenths, and position-quality flags swap 0 and 1 between the API and the wire.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.asn.SequenceOfItems;
import com.cyvovel.ngtp.svc.asn.FlaggedSequence;
import com.cyvovel.ngtp.svc.asn.FourCountSequence;
import com.cyvovel.ngtp.svc.asn.ConfigurationSequence;
import com.cyvovel.ngtp.svc.asn.ExtendedTimeField;
import com.cyvovel.ngtp.svc.asn.TimeSequence;
import com.cyvovel.ngtp.svc.asn.HourMinute;
import com.cyvovel.ngtp.svc.asn.ExtendedSequence;
import com.cyvovel.ngtp.svc.asn.ExtendedConfigSequence;
import com.cyvovel.ngtp.svc.asn.PairSequence;
import com.cyvovel.ngtp.svc.asn.TenIntegerSequence;
import com.cyvovel.ngtp.svc.asn.FlagSequence2;
import com.cyvovel.ngtp.svc.asn.StringWrapperSequence;
import com.cyvovel.ngtp.svc.asn.CompositeSequence;
import com.cyvovel.ngtp.svc.asn.LargeSequence;
import com.cyvovel.ngtp.svc.asn.OptionalFieldSequence;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.RecordWrapper;
import com.cyvovel.ngtp.svc.api.DoorStatus;
import com.cyvovel.ngtp.svc.api.ElectricVehicleStatus;
import com.cyvovel.ngtp.svc.api.ExtendedVehicleStatus;
import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.PositionQuality;
import com.cyvovel.ngtp.svc.api.RoResponseList;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.TyreStatus;
import com.cyvovel.ngtp.svc.api.VehicleStatus;
import com.cyvovel.ngtp.svc.api.Waypoint;
import com.cyvovel.ngtp.svc.api.WindowStatus;

import java.util.Date;

/**
 * Instances either wrap decoded service data or start from an empty or response-carrying structure
 * that the setters then fill.
 */
final class SvcUplinkMessageImpl extends AbstractSvcMessage implements SvcUplinkMessage {

    /**
     * Assigned only by the constructors; stays null for messages that carry no remote-operation
     * responses, which is what isRemoteOperationUpdateResponse tests.
     */
    private RoResponseList roResponseList = null;

    /**
     * Wraps received service data: the superclass keeps svcData, and the response list is built
     * only when the composite part is flagged present, so decoded messages without it report no
     * remote-operation response.
     */
    SvcUplinkMessageImpl(final FlagSequence2 svcData) {
        super(svcData);
        try {
            final LargeSequence state = getState();
            if (state.compositePresent.value) {
                // Read straight from svcData.choice rather than through state; both refer to the
                // first choice alternative.
                final CompositeSequence rors = svcData.choice.getFirst().composite;
                roResponseList = new RoResponseImpl(rors);
            }
        }
        catch (final ASNException e) {
            // ASNException is checked, so it is rethrown unchecked with its message text to keep
            // the constructor signature plain.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Builds an outgoing message carrying remote-operation responses. The list must be an
     * RoResponseImpl, because it is cast to populate the composite; any other implementation
     * throws ClassCastException. The encrypted flag is stored as 1 for true and 0 for false.
     */
    SvcUplinkMessageImpl(final RoResponseList list, boolean encrypted) {
        try {
            svcData.setHeaderFlag(true);
            // selectFirst runs before getFirst so that the state fetched below is the first
            // alternative.
            svcData.choice.selectFirst();
            svcData.setValue(encrypted ? 1L : 0L);
            svcData.setFirstFlag(true);
            final LargeSequence state = svcData.choice.getFirst();
            // Presence is raised before populate fills the composite, the same flag the decoding
            // constructor checks.
            state.compositePresent.value = true;
            ((RoResponseImpl) list).populate(state.composite);
            // Kept so that isRemoteOperationUpdateResponse returns true for this message.
            roResponseList = list;
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Creates an empty uplink message with the first alternative selected and the header flag set;
     * content is added afterwards through the setters.
     */
    SvcUplinkMessageImpl() {
        try {
            svcData.choice.selectFirst();
            svcData.setHeaderFlag(true);
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * True only when a response list was supplied or decoded, since the field is set nowhere but
     * the constructors.
     */
    @Override
    public boolean isRemoteOperationUpdateResponse() {
        return roResponseList != null;
    }

    /**
     * Returns null whenever isRemoteOperationUpdateResponse is false.
     */
    @Override
    public RoResponseList getRemoteOperationResponseList() {
        return roResponseList;
    }

    /**
     * Reports the optionE presence flag, which setGenericText raises for non-null text and lowers
     * for null.
     */
    @Override
    public boolean isGenericText() {
        final LargeSequence state = getState();
        return state.optionE.value;
    }

    /**
     * Returns the wrapped string only while optionE is set and null otherwise, so text cleared
     * with setGenericText(null) reads back as null.
     */
    @Override
    public String getGenericText() {
        final LargeSequence state = getState();
        if (state.optionE.value) {
            final StringWrapperSequence str = getState().stringWrapper;
            return str.stringValue.text();
        }
        return null;
    }

    /**
     * A null argument lowers optionE instead of storing anything; non-null text raises the flag
     * first, then is written into the stringWrapper of the same state.
     */
    @Override
    public void setGenericText(final String text) {
        if (text != null) {
            getState().setOptionE(true);
            StringWrapperSequence str = getState().stringWrapper;
            str.stringValue.setValue(text);
        }
        else {
            getState().setOptionE(false);
        }
    }

    /**
     * Writes the waypoints as the itemsSeq list under optionD. Null clears the option; an empty
     * array raises it with a zero-length list. Each element is dereferenced, so none may be null.
     * Every optional value sets its own enable flag, so an absent altitude, heading, speed,
     * timestamp or quality is switched off rather than left over from an earlier call.
     */
    @Override
    public void setWaypoints(Waypoint[] waypoints) {
        LargeSequence state = getState();
        if (waypoints == null) {
            state.setOptionD(false);
        }
        else {
            state.setOptionD(true);
            SequenceOfItems list = state.itemsSeq;
            try {
                // Sizing the list first makes itemAt(i) valid for every index below
                // waypoints.length.
                list.setSize(waypoints.length);
            }
            catch (ASNException e) {
                throw new RuntimeException(e.getMessage());
            }
            for (int i = 0; i < waypoints.length; ++i) {
                RecordWrapper wrapper = list.itemAt(i);
                Waypoint wp = waypoints[i];
                
                // header
                wrapper.header.setFirst(wp.getNgtpLatitude());
                // Position is written for every waypoint and has no presence flag of its own.
                wrapper.header.setSecond(wp.getNgtpLongitude());
    
                // body
                if (wp.getAltitude() != null) {
                    // Altitude uses firstValue with firstOptional, the flag getWaypoints checks
                    // before reading it.
                    wrapper.body.setFirstEnabled(true);
                    wrapper.body.firstValue.setValue(wp.getAltitude());
                    wrapper.body.firstOptional.value = true;
                }
                else {
                	wrapper.body.setFirstEnabled(false);
                }
                // Heading follows the same pattern with secondValue and secondOptional.
                if (wp.getHeading() != null) {
                    wrapper.body.setSecondEnabled(true);
                    wrapper.body.secondValue.setValue(wp.getHeading());
                    wrapper.body.secondOptional.value = true;
                }
                else {
                    wrapper.body.setSecondEnabled(false);
                }
                // Speed is stored in thirdValue but flagged through fourthOptional and
                // setFourthEnabled; getWaypoints reads the same pairing, so writing and reading
                // stay in step.
                if (wp.getSpeed() != null) {
                    wrapper.body.thirdValue.setValue(wp.getSpeed());
                    wrapper.body.fourthOptional.value = true;
                    wrapper.body.setFourthEnabled(true);
                }
                else {
                    wrapper.body.setFourthEnabled(false);
                }
                // The Date is converted with NgtpUtil.date2Ngtp and read back with ngtp2Date,
                // guarded by fifthOptional.
                if (wp.getTimestamp() != null) {
                    wrapper.body.trailer.setValue(NgtpUtil.date2Ngtp(wp.getTimestamp()));
                    wrapper.body.setFifthEnabled(true);
                }
                else {
                	wrapper.body.setFifthEnabled(false);
                }
                // Quality goes into the payload under the third enable flag. Each of the ten
                // values passes through toNgtpFlag, so each must be 0 to 3, and the field chosen
                // for each flag is the one getWaypoints reads back.
                if (wp.getQuality() != null) {
                    wrapper.body.setThirdEnabled(true);
                    TenIntegerSequence q = wrapper.body.payload;
                    PositionQuality qual = wp.getQuality();
                    q.seventh.setValue(toNgtpFlag(qual.getCalibrated()));
                    q.third.setValue(toNgtpFlag(qual.getDeadReckoning()));
                    q.second.setValue(toNgtpFlag(qual.getDifferentialGPSAvailable()));
                    q.fifth.setValue(toNgtpFlag(qual.getFullyDigitizedArea()));
                    q.ninth.setValue(toNgtpFlag(qual.getGps2DFix()));
                    q.tenth.setValue(toNgtpFlag(qual.getGps3DFix()));
                    q.first.setValue(toNgtpFlag(qual.getGpsPositionFixAvailable()));
                    q.eighth.setValue(toNgtpFlag(qual.getGpsTimeFix()));
                    q.fourth.setValue(toNgtpFlag(qual.getInsideDigitizedArea()));
                    q.sixth.setValue(toNgtpFlag(qual.getMatchedToDigitalMap()));
                }
                else {
                    wrapper.body.setThirdEnabled(false);
                }
            }
        }
    }

    /**
     * Returns null when optionD is not set or the list is missing; otherwise one Waypoint per
     * element, with the length taken from the list value cast to int. Optional parts are copied
     * only under their flags, so an absent altitude, heading, speed, timestamp or quality keeps
     * the Waypoint's default.
     */
    @Override
    public Waypoint[] getWaypoints() {
        Waypoint[] answer = null; 
        LargeSequence state = getState();
        if (state.optionD.value && state.itemsSeq != null) {
            SequenceOfItems list = state.itemsSeq;
            answer = new Waypoint[(int) list.getValue()];
            for (int i = 0; i < answer.length; ++i) {
                RecordWrapper wrapper = list.itemAt(i);
                // Header values are cast from long to int for the Waypoint constructor.
                Waypoint wp = new Waypoint((int) wrapper.header.first.getValue(), (int) wrapper.header.second.getValue());
                if (wrapper.body.firstOptional.value) {
                    wp.setAltitude(new Integer((int) wrapper.body.firstValue.getValue()));
                }
                if (wrapper.body.secondOptional.value) {
                    wp.setHeading(new Integer((int) wrapper.body.secondValue.getValue()));
                }
                if (wrapper.body.fourthOptional.value) {
                    wp.setSpeed(new Integer((int) wrapper.body.thirdValue.getValue()));
                }
                if (wrapper.body.fifthOptional.value) {
                    wp.setTimestamp(NgtpUtil.ngtp2Date((int) wrapper.body.trailer.value.getValue()));
                }
                // Each quality field passes through fromNgtpFlag; for example a wire 1 in first
                // becomes 0 for the GPS position fix, the reverse of what setWaypoints wrote.
                if (wrapper.body.thirdOptional.value) {
                    TenIntegerSequence q = wrapper.body.payload;
                    PositionQuality qual = new PositionQuality();
                    qual.setCalibrated(fromNgtpFlag(q.seventh.getValue()));
                    qual.setDeadReckoning(fromNgtpFlag(q.third.getValue()));
                    qual.setDifferentialGPSAvailable(fromNgtpFlag(
                            q.second.getValue()));
                    qual.setFullyDigitizedArea(fromNgtpFlag(
                            q.fifth.getValue()));
                    qual.setGps2DFix(fromNgtpFlag(q.ninth.getValue()));
                    qual.setGps3DFix(fromNgtpFlag(q.tenth.getValue()));
                    qual.setGpsPositionFixAvailable(fromNgtpFlag(
                            q.first.getValue()));
                    qual.setGpsTimeFix(fromNgtpFlag(q.eighth.getValue()));
                    qual.setInsideDigitizedArea(fromNgtpFlag(
                            q.fourth.getValue()));
                    qual.setMatchedToDigitalMap(fromNgtpFlag(
                            q.sixth.getValue()));
                    wp.setQuality(qual);
                }
                answer[i] = wp;
            }
        }
        return answer;
    }

    // The API and the wire encoding swap the values 0 and 1
    private static long toNgtpFlag(int v) {
        // Values 2 and 3 pass through unchanged; anything outside 0 to 3 throws, which stops
        // setWaypoints partway with earlier waypoints and fields already written.
        switch (v) {
        case 0:
            return 1L;
        case 1:
            return 0L;
        case 2:
            return 2L;
        case 3:
            return 3L;
        default:
            throw new RuntimeException("Unkwnon flag value: " + v);
        }
    }

    /**
     * Inverse of toNgtpFlag for 0 to 2, but lenient: any other wire value becomes 3 instead of
     * throwing. Examples: 0 gives 1, 1 gives 0, 2 gives 2, 7 gives 3.
     */
    private static int fromNgtpFlag(long v) {
        switch ((int) v) {
        case 0:
            return 1;
        case 1:
            return 0;
        case 2:
            return 2;
        default:
            return 3;
        }
    }

    /**
     * Shared accessor for the first alternative of svcData's choice, used by every text, waypoint
     * and vehicle-status method; ASNException from getFirst becomes a RuntimeException.
     */
    private LargeSequence getState() {
        try {
            return svcData.choice.getFirst();
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
    
    /**
     * Shows the class name, the superclass text and the response list, which prints as null for
     * messages without one.
     */
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
    
        buffer.append("SvcUplinkMessageImpl").append(" [");
        buffer.append(super.toString());
        buffer.append(", roResponseList=").append(roResponseList);
        buffer.append("]");
    
        return buffer.toString();
    
    }

    /**
     * Assembles a VehicleStatus from three optional parts: optionalFields under optionA,
     * configuration under optionB and extendedConfig under optionC. Returns null only when none of
     * the three is set; optionB or optionC alone still yield a VehicleStatus whose basic fields
     * keep their defaults.
     */
    @Override
    public VehicleStatus getVehicleStatus() {
        VehicleStatus ans = null;
        LargeSequence state = getState();
        if (state.optionA.value) {
            ans = new VehicleStatus();
            OptionalFieldSequence fields = state.optionalFields;
            if (fields.partM.value) {
                // Stored as tenths: a wire value of 123 becomes 12.3.
                ans.setFuelAmount(new Float(fields.boundedK.getValue() / 10.0f));
            }
            if (fields.partD.value) {
                ans.setBatteryVoltage(new Float(fields.boundedZ.getValue() / (float) 10.0));
            }
            if (fields.partN.value) {
                // The odometer is the count of the FlaggedSequence that toTripMeter builds when
                // writing.
                ans.setOdometer(new Integer((int) fields.flaggedL.count.getValue()));
            }
            if (fields.partO.value) {
                // Each wheel keeps pressure in its seconds field and status in its fraction field,
                // the layout toTyreWheel writes; first to fourth are front left, front right, rear
                // left and rear right.
                TimeSequence tyres = fields.timeM;
                TyreStatus tyreStatus = new TyreStatus();
                tyreStatus.setFrontLeftPressure((int) tyres.first.seconds.getValue());
                tyreStatus.setFrontLeftStatus((int) tyres.first.fraction.getValue());
                tyreStatus.setFrontRightPressure((int) tyres.second.seconds.getValue());
                tyreStatus.setFrontRightStatus((int) tyres.second.fraction.getValue());
                tyreStatus.setRearLeftPressure((int) tyres.third.seconds.getValue());
                tyreStatus.setRearLeftStatus((int) tyres.third.fraction.getValue());
                tyreStatus.setRearRightPressure((int) tyres.fourth.seconds.getValue());
                tyreStatus.setRearRightStatus((int) tyres.fourth.fraction.getValue());
                ans.setTyreStatus(tyreStatus);
            }
            if (fields.partI.value) {
                ans.setAvgFuelConsumption(new Float(fields.boundedG.getValue()  / 10.0f));
            }
            if (fields.partJ.value) {
                ans.setAvgSpeedKmph(new Integer((int) fields.boundedH.getValue()));
            }
            if (fields.partC.value) {
                ans.setBatteryStatus(new Integer((int) fields.enumeratedY.getValue()));
            }
            if (fields.partK.value) {
                ans.setDistToEmptyFuel(new Integer((int) fields.boundedI.getValue()));
            }
            if (fields.partH.value) {
                ExtendedSequence doors = fields.extendedD;
                DoorStatus doorStatus = new DoorStatus();
                doorStatus.setAllDoorsLocked((int) doors.first.getValue());
                doorStatus.setTrunkLocked((int) doors.second.getValue());
                doorStatus.setEngineHoodLockStatus((int) doors.extension.partF.threeBits.getValue());
                doorStatus.setEngineHoodPosition((int) doors.extension.partF.shortValue.getValue());
                doorStatus.setFrontLeftLockStatus((int) doors.extension.partA.threeBits.getValue());
                doorStatus.setFrontLeftPosition((int) doors.extension.partA.shortValue.getValue());
                doorStatus.setRearLeftLockStatus((int) doors.extension.partC.threeBits.getValue());
                doorStatus.setRearLeftPosition((int) doors.extension.partC.shortValue.getValue());
                doorStatus.setFrontRightLockStatus((int) doors.extension.partB.threeBits.getValue());
                doorStatus.setFrontRightPosition((int) doors.extension.partB.shortValue.getValue());
                doorStatus.setRearRightLockStatus((int) doors.extension.partD.threeBits.getValue());
                doorStatus.setRearRightPosition((int) doors.extension.partD.shortValue.getValue());
                doorStatus.setTailgateLockStatus((int) doors.extension.partE.threeBits.getValue());
                doorStatus.setTailgatePosition((int) doors.extension.partE.shortValue.getValue());
                ans.setDoorStatus(doorStatus);
            }
            if (fields.partP.value) {
                ans.setEngineCoolantTemp(new Integer((int) fields.boundedN.getValue()));
            }
            if (fields.partL.value) {
                ans.setFuelLevel(new Integer((int) fields.boundedJ.getValue()));
            }
            if (fields.partA.value) {
                ans.setSrs((int) fields.narrowV.getValue());
            }
            if (fields.partB.value) {
                ans.setTheftAlarm((int) fields.oneByteW.getValue());
            }
            if (fields.partE.value) {
                ans.setTripMeter1(new Integer((int) fields.flaggedA.count.getValue()));
            }
            if (fields.partF.value) {
                ans.setTripMeter2(new Integer((int) fields.flaggedB.count.getValue()));
            }
            if (fields.partQ2.value) {
                // Only hour and minute are carried, so the date is rebuilt from the current clock
                // as the latest such time, counted from midnight UTC, that is not after now.
                Date now = new Date();
                // Days since epoch
                long datemsec = now.getTime() / 86400000L;
                // Start of the day in msec plus the time part in msec
                datemsec = datemsec * 86400000L + fields.hourMinuteP.hours.getValue() * 3600000L
                        + fields.hourMinuteP.minutes.getValue() * 60000L;
                // A time later than now belongs to the previous day
                if (now.getTime() < datemsec) {
                    // Example: now is 10:30 and the stored time is 23:15; today at 23:15 lies
                    // after now, so one day of 86,400,000 ms is taken off, giving 23:15 the day
                    // before. Seconds and milliseconds of the result are zero.
                    datemsec -= 86400000L;
                }
                ans.setVehicleDateTime(new Date(datemsec));
            }
            if (fields.partG.value) {
                // first to fourth map to front left, front right, rear left and rear right, as
                // setVehicleStatus writes them.
                FourCountSequence window = fields.fourCountC;
                WindowStatus windowStatus = new WindowStatus();
                windowStatus.setFrontLeftPosition((int) window.first.getValue());
                windowStatus.setRearLeftPosition((int) window.third.getValue());
                windowStatus.setFrontRightPosition((int) window.second.getValue());
                windowStatus.setRearRightPosition((int) window.fourth.getValue());
                ans.setWindowStatus(windowStatus);
            }
            // These eight values have no presence flag and are copied whenever optionA is set.
            ans.setCabOpenStatus((int) fields.int4E.getValue());
            ans.setHeadLightOn((int) fields.int4O.getValue());
            ans.setIgnitionKeyInStatus((int) fields.int4T.getValue());
            ans.setIgnitionOnStatus((int) fields.int4S.getValue());
            ans.setMovingFlag((int) fields.int4R.getValue());
            ans.setPanicAlarmTriggered((int) fields.int4X.getValue());
            ans.setSunroofOpenStatus((int) fields.int4F.getValue());
            ans.setEngineOnStatus((int) fields.int4U.getValue());
        }
        if (state.optionB.value) {
            if (ans == null) {
                ans = new VehicleStatus();
            }
            // Each extended value is copied only under its own flag, so a skipped one keeps the
            // ExtendedVehicleStatus default.
            ExtendedVehicleStatus status = new ExtendedVehicleStatus();
            ConfigurationSequence extended = state.configuration;
            if (extended.flagJ.value) { 
                status.setBrakeFluidWarn((int) extended.listZ.getValue());
            }
            if (extended.flagI.value) {
                // The array length comes from the table value and each entry from elementAt(i),
                // the same pair setVehicleStatus fills.
                int[] failures = new int[(int) extended.tableY.getValue()];
                for (int i = 0; i < failures.length; ++i) {
                    failures[i] = (int) extended.elementAt(i).getValue();
                }
                status.setBulbFailures(failures);
            }
            if (extended.flagC.value) {
                // Braking and propulsion share flagC and are read together, braking from second
                // and propulsion from first.
                status.setEchoGradeBraking(new Integer((int) extended.choiceS.second.getValue()));
                status.setEchoGradePropulsion(new Integer((int) extended.choiceS.first.getValue()));
            }
            if (extended.flagK.value) {
                status.setEngCoolantLevelWarn((int) extended.listA.getValue());
            }
            if (extended.flagD.value) {
                status.setEngineHoursToService(new Integer((int) extended.rangeT.getValue()));
            }
            if (extended.flagA.value) {
                status.setExternalTemp(new Integer((int) extended.rangeQ.getValue()));
            }
            if (extended.flagB.value) {
                status.setInternalTemp(new Integer((int) extended.rangeR.getValue()));
            }
            if (extended.flagE.value) {
                status.setKilometersToService(new Integer((int) extended.rangeU.getValue()));
            }
            if (extended.flagF.value) {
                status.setMonthsToService(new Integer((int) extended.rangeV.getValue()));
            }
            if (extended.flagL.value) {
                status.setOilLevelWarn((int) extended.listB.getValue());
            }
            if (extended.flagM.value) {
                status.setOilPressureWarn((int) extended.mapC.getValue());
            }
            if (extended.flagG.value) {
                status.setServiceWarningStatus((int) extended.bitsW.getValue());
            }
            if (extended.flagH.value) {
                status.setServiceWarningTrigger((int) extended.choiceX.getValue());
            }
            if (extended.flagN.value) {
                status.setWasherFluidWarn((int) extended.listD.getValue());
            }
            if (extended.flagO.value) {
                status.setIgnitionOffMeter(new Integer((int) extended.groupE.count.getValue()));
            }
            if (extended.flagP.value) {
                status.setIgnitionKeyState((int) extended.seqF.getValue());
            }
            ans.setExtendedVehicleStatus(status);
        }
        if (state.optionC.value) {
            if (ans == null) {
                ans = new VehicleStatus();
            }
            // Charging, plugged-in and preconditioning states are copied without a flag; the other
            // electric values depend on flags A to I.
            ElectricVehicleStatus eStatus = new ElectricVehicleStatus();
            ExtendedConfigSequence extendedE = state.extendedConfig;
            if (extendedE.flagE.value) {
                eStatus.setChargeType((int) extendedE.optionalThreeBitE.getValue());
            }
            if (extendedE.flagA.value) {
                eStatus.setChargingProfile(extendedE.optionalText.text());
            }
            if (extendedE.flagB.value) {
                eStatus.setDistanceToEmpty(new Integer((int) extendedE.optionalCountB.getValue()));
            }
            if (extendedE.flagC.value) {
                eStatus.setStateOfCharge(new Integer((int) extendedE.optionalCountC.getValue()));
            }
            if (extendedE.flagD.value) {
                eStatus.setTimeToFullyCharged(new Integer((int) extendedE.optionalCountD.getValue()));
            }
            eStatus.setIsCharging((int) extendedE.int4A.getValue());
            eStatus.setIsPluggedIn((int) extendedE.int4B.getValue());
            eStatus.setIsPreconditioning((int) extendedE.int4C.getValue());
            if (extendedE.flagG.value) {
                // Energy values are tenths like the fuel values: a wire 57 reads as 5.7.
                eStatus.setTrip1AverageEnergyUsed(new Float(extendedE.optionalCountG.getValue() / 10.0f));
            }
            if (extendedE.flagH.value) {
                eStatus.setTrip2AverageEnergyUsed(new Float(extendedE.optionalCountH.getValue() / 10.0f));
            }
            if (extendedE.flagI.value) {
                eStatus.setTotalAverageEnergyUsed(new Float(extendedE.optionalCountI.getValue() / 10.0f));
            }
            if (extendedE.flagF.value) {
                eStatus.setIgnitionOffAverageEnergyUsed(new Float(extendedE.optionalCountF.getValue() / 10.0f));
            }
            ans.setElectricVehicleStatus(eStatus);
        }
        return ans;
    }

    /**
     * Rebuilds the vehicle-status parts of the state from the given object. A null status lowers
     * options A, B and C. Otherwise a new OptionalFieldSequence replaces the existing one, so no
     * field from an earlier call survives, and optionB and optionC are raised or lowered by
     * whether the extended and electric parts are present.
     */
    @Override
    public void setVehicleStatus(final VehicleStatus status) {
        if (status != null) {
            OptionalFieldSequence fields = new OptionalFieldSequence();
            Float value = status.getFuelAmount();
            if (value != null) {
                // Rounds to tenths by adding 0.5 before truncating: 12.34 gives 123.9 and then
                // 123, read back as 12.3. For negative values the cast truncates toward zero, so
                // -1.26 gives -12.1 and then -12.
                fields.boundedK.setValue((int) (value * (float) 10.0 + 0.5));
                fields.partM.value = true;
                fields.setPartM(true);
            }
            else {
                fields.setPartM(false);
            }
            value = status.getBatteryVoltage();
            if (value != null) {
                fields.boundedZ.setValue((int) (value * (float) 10.0 + 0.5));
                fields.partD.value = true;
                fields.setPartD(true);
            }
            else {
                fields.setPartD(false);
            }
            // toTripMeter returns null for a null odometer, which here lowers partN.
            FlaggedSequence odo = toTripMeter(status.getOdometer());
            if (odo != null) {
                fields.flaggedL = odo;
                fields.setPartN(true);
            }
            else {
                fields.setPartN(false);
            }
            TyreStatus tyre = status.getTyreStatus();
            TimeSequence tstatus = null;
            // Each wheel pairs its pressure with its status in the order getVehicleStatus reads
            // them back.
            if (tyre != null) {
                tstatus = new TimeSequence();
                tstatus.first = toTyreWheel(tyre.getFrontLeftPressure(), tyre
                        .getFrontLeftStatus());
                tstatus.second = toTyreWheel(tyre.getFrontRightPressure(), tyre
                        .getFrontRightStatus());
                tstatus.third = toTyreWheel(tyre.getRearLeftPressure(), tyre
                        .getRearLeftStatus());
                tstatus.fourth = toTyreWheel(tyre.getRearRightPressure(), tyre
                        .getRearRightStatus());
            }
            if (tstatus != null) {
                fields.timeM = tstatus;
                fields.setPartO(true);
            }
            else {
                fields.setPartO(false);
            }
            value = status.getAvgFuelConsumption();
            if (value != null) {
                fields.boundedG.setValue((int) (value * (float) 10.0 + 0.5));
                fields.partI.value = true;
                fields.setPartI(true);
            }
            else {
                fields.setPartI(false);
            }
            Integer ivalue = status.getAvgSpeedKmph();
            // Whole-number fields are stored as given, with no scaling.
            if (ivalue != null) {
                fields.boundedH.setValue(ivalue.intValue());
                fields.partJ.value = true;
                fields.setPartJ(true);
            }
            else {
                fields.setPartJ(false);
            }
            ivalue = status.getBatteryStatus();
            if (ivalue != null) {
                fields.enumeratedY.setValue(ivalue.intValue());
                fields.setPartC(true);
            }
            else {
                fields.setPartC(false);
            }
            ivalue = status.getDistToEmptyFuel();
            if (ivalue != null) {
                fields.boundedI.setValue(ivalue.intValue());
                fields.partK.value = true;
                fields.setPartK(true);
            }
            else {
                fields.setPartK(false);
            }
            ivalue = status.getEngineCoolantTemp();
            if (ivalue != null) {
                fields.boundedN.setValue(ivalue.intValue());
                fields.partP.value = true;
                fields.setPartP(true);
            }
            else {
                fields.setPartP(false);
            }
            ivalue = status.getFuelLevel();
            if (ivalue != null) {
                fields.boundedJ.setValue(ivalue.intValue());
                fields.partL.value = true;
            }
            ivalue = status.getTripMeter1();
            if (ivalue != null) {
                // Trip meters use the same FlaggedSequence form as the odometer.
                FlaggedSequence seq = toTripMeter(ivalue);
                fields.flaggedA = seq;
                fields.setPartE(true);
            }
            else {
                fields.setPartE(false);
            }
            ivalue = status.getTripMeter2();
            if (ivalue != null) {
                FlaggedSequence seq = toTripMeter(ivalue);
                fields.flaggedB = seq;
                fields.setPartF(true);
            }
            else {
                fields.setPartF(false);
            }
            DoorStatus doorStatus = status.getDoorStatus();
            if (doorStatus != null) {
                ExtendedSequence doors = null;
                if (doorStatus != null) {
                    doors = new ExtendedSequence();
                    doors.first.setValue(doorStatus.getAllDoorsLocked());
                    doors.second.setValue(doorStatus.getTrunkLocked());
                    doors.extension.partA = toDoorState(doorStatus.getFrontLeftPosition(), doorStatus
                            .getFrontLeftLockStatus());
                    doors.extension.partC = toDoorState(doorStatus.getRearLeftPosition(), doorStatus
                            .getRearLeftLockStatus());
                    doors.extension.partB = toDoorState(doorStatus.getFrontRightPosition(), doorStatus
                            .getFrontRightLockStatus());
                    doors.extension.partD = toDoorState(doorStatus.getRearRightPosition(), doorStatus
                            .getRearRightLockStatus());
                    doors.extension.partF = toDoorState(doorStatus.getEngineHoodPosition(), doorStatus
                            .getEngineHoodLockStatus());
                    doors.extension.partE = toDoorState(doorStatus.getTailgatePosition(), doorStatus
                            .getTailgateLockStatus());
                    doors.presence.value = true;
                }
                fields.extendedD = doors;
                fields.setPartH(true);
            }
            else {
                fields.setPartH(false);
            }
            // Only the time of day survives: epoch milliseconds modulo one day give the offset
            // since midnight UTC. Example: 90,061,000 ms leaves 3,661,000, which is hour 1 and
            // minute 1; the second is discarded.
            Date dvalue = status.getVehicleDateTime();
            if (dvalue != null) {
                HourMinute mins = null;
                if (dvalue != null) {
                    mins = new HourMinute();
                    long datemsec = dvalue.getTime();
                    long time = datemsec % 86400000L;
                    long hours = time / 3600000L;
                    long minutes = time % 3600000L / 60000L;
                    mins.hours.setValue(hours);
                    mins.minutes.setValue(minutes);
                }
                fields.hourMinuteP = mins;
                fields.setPartQ2(true);
            }
            else {
                fields.setPartQ2(false);
            }
            WindowStatus windowStatus = status.getWindowStatus();
            if (windowStatus != null) {
                FourCountSequence window = null;
                if (windowStatus != null) {
                    window = new FourCountSequence();
                    window.first.setValue(windowStatus.getFrontLeftPosition());
                    window.second.setValue(windowStatus.getFrontRightPosition());
                    window.third.setValue(windowStatus.getRearLeftPosition());
                    window.fourth.setValue(windowStatus.getRearRightPosition());
                }
                fields.fourCountC = window;
                fields.setPartG(true);
            }
            else {
                fields.setPartG(false);
            }
            // These eight int values have no presence flag and are always written.
            long lvalue = status.getCabOpenStatus();
            fields.int4E.setValue(lvalue);
            lvalue = status.getEngineOnStatus();
            fields.int4U.setValue(lvalue);
            lvalue = status.getHeadLightOn();
            fields.int4O.setValue(lvalue);
            lvalue = status.getIgnitionKeyInStatus();
            fields.int4T.setValue(lvalue);
            lvalue = status.getIgnitionOnStatus();
            fields.int4S.setValue(lvalue);
            lvalue = status.getMovingFlag();
            fields.int4R.setValue(lvalue);
            lvalue = status.getPanicAlarmTriggered();
            fields.int4X.setValue(lvalue);
            lvalue = status.getSunroofOpenStatus();
            fields.int4F.setValue(lvalue);
            // SRS and theft alarm come from int getters, so both are always marked present.
            fields.setValue(status.getSrs());
            fields.partA.value = true;
            fields.oneByteW.setValue(status.getTheftAlarm());
            fields.partB.value = true;
            // The new fields are installed and optionA raised for every non-null status.
            getState().optionalFields = fields;
            getState().setOptionA(true);
            // The extended part rebuilds a ConfigurationSequence: warnings with int getters are
            // always flagged present, nullable values only when set.
            ExtendedVehicleStatus extended = status.getExtendedVehicleStatus();
            if (extended != null) {
                ConfigurationSequence item = new ConfigurationSequence();
                // Both grades must be non-null; if either is missing, neither is written and flagC
                // is lowered.
                if (extended.getEchoGradeBraking() != null
                        && extended.getEchoGradePropulsion() != null) {
                    item.choiceS.second.setValue(extended.getEchoGradeBraking().intValue());
                    item.choiceS.first.setValue(extended.getEchoGradePropulsion().intValue());
                    item.setFlagC(true);
                }
                else {
                    item.setFlagC(false);
                }
                lvalue = extended.getBrakeFluidWarn();
                item.listZ.setValue(lvalue);
                item.flagJ.value = true;
                int[] failures = extended.getBulbFailures();
                try {
                    // A null or empty array leaves flagI false and the table unsized, so
                    // getVehicleStatus does not set bulb failures.
                    int len = failures == null ? 0 : failures.length;
                    item.flagI.value = len > 0;
                    if (len > 0) {
                        // Sizing first makes elementAt valid for each index below len; an
                        // ASNException from sizing or writing becomes a RuntimeException.
                        item.tableY.setSize(len);
                        for (int i = 0; i < len; ++i) {
                            item.elementAt(i).setValue(failures[i]);
                        }
                    }
                }
                catch (ASNException e) {
                    throw new RuntimeException(e.toString());
                }
                lvalue = extended.getEngCoolantLevelWarn();
                item.listA.setValue(lvalue);
                item.flagK.value = true;
                if (extended.getEngineHoursToService() != null) {
                    item.rangeT.setValue(extended.getEngineHoursToService().intValue());
                    item.flagD.value = true;
                    item.setFlagD(true);
                }
                else {
                    item.setFlagD(false);
                }
                if (extended.getExternalTemp() != null) {
                    item.rangeQ.setValue(extended.getExternalTemp().intValue());
                    item.flagA.value = true;
                    item.setFlagA(true);
                }
                else {
                    item.setFlagA(false);
                }
                if (extended.getInternalTemp() != null) {
                    item.rangeR.setValue(extended.getInternalTemp().intValue());
                    item.flagB.value = true;
                    item.setFlagB(true);
                }
                else {
                    item.setFlagB(false);
                }
                if (extended.getKilometersToService() != null) {
                    item.rangeU.setValue(extended.getKilometersToService().intValue());
                    item.flagE.value = true;
                    item.setFlagE(true);
                }
                else {
                    item.setFlagE(false);
                }
                if (extended.getMonthsToService() != null) {
                    item.rangeV.setValue(extended.getMonthsToService().intValue());
                    item.flagF.value = true;
                    item.setFlagF(true);
                }
                else {
                    item.setFlagF(false);
                }
                if (extended.getIgnitionOffMeter() != null) {
                    // Wrapped into a FlaggedSequence like the odometer and trip meters.
                    item.groupE = toTripMeter(extended.getIgnitionOffMeter());
                    item.setFlagO(true);
                }
                else {
                    item.setFlagO(false);
                }
                lvalue = extended.getWasherFluidWarn();
                item.listD.setValue(lvalue);
                item.flagN.value = true;
                lvalue = extended.getOilLevelWarn();
                item.listB.setValue(lvalue);
                item.flagL.value = true;
                lvalue = extended.getOilPressureWarn();
                item.mapC.setValue(lvalue);
                item.flagM.value = true;
                lvalue = extended.getServiceWarningStatus();
                item.bitsW.setValue(lvalue);
                item.flagG.value = true;
                lvalue = extended.getServiceWarningTrigger();
                item.choiceX.setValue(lvalue);
                item.flagH.value = true;
                lvalue = extended.getIgnitionKeyState();
                item.seqF.setValue(lvalue);
                item.flagP.value = true;
                getState().configuration = item;
                getState().setOptionB(true);
            }
            else {
                getState().setOptionB(false);
            }
            // The electric part rebuilds an ExtendedConfigSequence; charge type and the three int4
            // states are always written, the rest follow their nullable getters.
            ElectricVehicleStatus eStatus = status.getElectricVehicleStatus();
            if (eStatus != null) {
                ExtendedConfigSequence extendedE = new ExtendedConfigSequence();
                if (eStatus.getChargingProfile() != null) {
                    extendedE.optionalText.setValue(eStatus.getChargingProfile());
                    extendedE.setFlagA(true);
                }
                else {
                    extendedE.setFlagA(false);
                }
                if (eStatus.getTrip1AverageEnergyUsed() != null) {
                    // Scaled to tenths with the same rounding as the fuel values.
                    extendedE.optionalCountG.setValue((int) (eStatus.getTrip1AverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.flagG.value = true;
                    extendedE.setFlagG(true);
                }
                else {
                    extendedE.setFlagG(false);
                }
                if (eStatus.getTrip2AverageEnergyUsed() != null) {
                    extendedE.optionalCountH.setValue((int) (eStatus.getTrip2AverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.flagH.value = true;
                    extendedE.setFlagH(true);
                }
                else {
                    extendedE.setFlagH(false);
                }
                if (eStatus.getTotalAverageEnergyUsed() != null) {
                    extendedE.optionalCountI.setValue((int) (eStatus.getTotalAverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.flagI.value = true;
                    extendedE.setFlagI(true);
                }
                else {
                    extendedE.setFlagI(false);
                }
                if (eStatus.getIgnitionOffAverageEnergyUsed() != null) {
                    extendedE.optionalCountF.setValue((int) (eStatus.getIgnitionOffAverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.flagF.value = true;
                    extendedE.setFlagF(true);
                }
                else {
                    extendedE.setFlagF(false);
                }
                extendedE.optionalThreeBitE.setValue(eStatus.getChargeType());
                extendedE.flagE.value = true;
                if (eStatus.getDistanceToEmpty() != null) {
                    extendedE.optionalCountB.setValue(eStatus.getDistanceToEmpty().intValue());
                    extendedE.flagB.value = true;
                    extendedE.setFlagB(true);
                }
                else {
                    extendedE.setFlagB(false);
                }
                extendedE.int4A.setValue(eStatus.getIsCharging());
                extendedE.int4B.setValue(eStatus.getIsPluggedIn());
                extendedE.int4C.setValue(eStatus.getIsPreconditioning());
                if (eStatus.getStateOfCharge() != null) {
                    extendedE.optionalCountC.setValue(eStatus.getStateOfCharge().intValue());
                    extendedE.flagC.value = true;
                    extendedE.setFlagC(true);
                }
                else {
                    extendedE.setFlagC(false);
                }
                if (eStatus.getTimeToFullyCharged() != null) {
                    extendedE.optionalCountD.setValue(eStatus.getTimeToFullyCharged().intValue());
                    extendedE.flagD.value = true;
                    extendedE.setFlagD(true);
                }
                else {
                    extendedE.setFlagD(false);
                }
                // Installed only after every field and flag of the new sequence is filled.
                getState().extendedConfig = extendedE;
                getState().setOptionC(true);
            }
            else {
                getState().setOptionC(false);
            }
        }
        else {
            getState().setOptionA(false);
            getState().setOptionB(false);
            getState().setOptionC(false);
        }
    }

    /**
     * Packs one wheel: pressure into seconds and status into fraction, the fields getVehicleStatus
     * reads back per wheel.
     */
    private static ExtendedTimeField toTyreWheel(int pressure, int status) {
        ExtendedTimeField wheel = new ExtendedTimeField();
        wheel.seconds.setValue(pressure);
        wheel.fraction.setValue(status);
        return wheel;
    }

    /**
     * Packs one door, tailgate or hood: position into shortValue and lock status into threeBits.
     */
    private static PairSequence toDoorState(int position, int lockStatus) {
        PairSequence state = new PairSequence();
        state.shortValue.setValue(position);
        state.threeBits.setValue(lockStatus);
        return state;
    }

    /**
     * Returns null for a null input; otherwise a FlaggedSequence with presence set and the value
     * as its count, used for the odometer, both trip meters and the ignition-off meter.
     */
    private static FlaggedSequence toTripMeter(Integer val) {
        FlaggedSequence firstValue = null;
        if (val != null) {
            firstValue = new FlaggedSequence();
            firstValue.presence.value = true;
            firstValue.count.setValue(val.longValue());
        }
        return firstValue;
    }

}
