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

final class SvcUplinkMessageImpl extends AbstractSvcMessage implements SvcUplinkMessage {

    private RoResponseList roResponseList = null;

    SvcUplinkMessageImpl(final FlagSequence2 svcData) {
        super(svcData);
        try {
            final LargeSequence state = getState();
            if (state.roResponsePresence.value) {
                final CompositeSequence rors = svcData.container.get().roResponses;
                roResponseList = new RoResponseImpl(rors);
            }
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    SvcUplinkMessageImpl(final RoResponseList list, boolean encrypted) {
        try {
            svcData.setHeaderFlag(true);
            svcData.container.reset();
            svcData.setValue(encrypted ? 1L : 0L);
            svcData.setFirstFlag(true);
            final LargeSequence state = svcData.container.get();
            state.roResponsePresence.value = true;
            ((RoResponseImpl) list).populate(state.roResponses);
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.toString());
        }
    }

    SvcUplinkMessageImpl() {
        try {
            svcData.container.reset();
            svcData.setHeaderFlag(true);
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public boolean isRemoteOperationUpdateResponse() {
        return roResponseList != null;
    }

    @Override
    public RoResponseList getRemoteOperationResponseList() {
        return roResponseList;
    }

    @Override
    public boolean isGenericText() {
        final LargeSequence state = getState();
        return state.genericTextPresence.value;
    }

    @Override
    public String getGenericText() {
        final LargeSequence state = getState();
        if (state.genericTextPresence.value) {
            final StringWrapperSequence str = getState().genericText;
            return str.value.getValue();
        }
        return null;
    }

    @Override
    public void setGenericText(final String text) {
        if (text != null) {
            getState().setOptionE(true);
            StringWrapperSequence str = getState().genericText;
            str.value.setValue(text);
        }
        else {
            getState().setOptionE(false);
        }
    }

    @Override
    public void setWaypoints(Waypoint[] waypoints) {
        LargeSequence state = getState();
        if (waypoints == null) {
            state.setOptionD(false);
        }
        else {
            state.setOptionD(true);
            SequenceOfItems list = state.waypoints;
            try {
                list.setCount(waypoints.length);
            }
            catch (ASNException e) {
                throw new RuntimeException(e.getMessage());
            }
            for (int i = 0; i < waypoints.length; ++i) {
                RecordWrapper wrapper = list.itemAt(i);
                Waypoint wp = waypoints[i];
                
                // header
                wrapper.header.setFirst(wp.getNgtpLatitude());
                wrapper.header.setSecond(wp.getNgtpLongitude());
    
                // body
                if (wp.getAltitude() != null) {
                    wrapper.body.setFirstEnabled(true);
                    wrapper.body.firstValue.setValue(wp.getAltitude());
                    wrapper.body.firstOptional.value = true;
                }
                else {
                	wrapper.body.setFirstEnabled(false);
                }
                if (wp.getHeading() != null) {
                    wrapper.body.setSecondEnabled(true);
                    wrapper.body.secondValue.setValue(wp.getHeading());
                    wrapper.body.secondOptional.value = true;
                }
                else {
                    wrapper.body.setSecondEnabled(false);
                }
                if (wp.getSpeed() != null) {
                    wrapper.body.thirdValue.setValue(wp.getSpeed());
                    wrapper.body.fourthOptional.value = true;
                    wrapper.body.setFourthEnabled(true);
                }
                else {
                    wrapper.body.setFourthEnabled(false);
                }
                if (wp.getTimestamp() != null) {
                    wrapper.body.trailer.setValue(NgtpUtil.date2Ngtp(wp.getTimestamp()));
                    wrapper.body.setFifthEnabled(true);
                }
                else {
                	wrapper.body.setFifthEnabled(false);
                }
                if (wp.getQuality() != null) {
                    wrapper.body.setThirdEnabled(true);
                    TenIntegerSequence q = wrapper.body.payload;
                    PositionQuality qual = wp.getQuality();
                    q.calibrated.setValue(toNgtpFlag(qual.getCalibrated()));
                    q.deadReckoning.setValue(toNgtpFlag(qual.getDeadReckoning()));
                    q.differentialGps.setValue(toNgtpFlag(qual.getDifferentialGPSAvailable()));
                    q.fullyDigitizedArea.setValue(toNgtpFlag(qual.getFullyDigitizedArea()));
                    q.gps2DFix.setValue(toNgtpFlag(qual.getGps2DFix()));
                    q.gps3DFix.setValue(toNgtpFlag(qual.getGps3DFix()));
                    q.gpsPositionFixAvailable.setValue(toNgtpFlag(qual.getGpsPositionFixAvailable()));
                    q.gpsTimeFix.setValue(toNgtpFlag(qual.getGpsTimeFix()));
                    q.insideDigitizedArea.setValue(toNgtpFlag(qual.getInsideDigitizedArea()));
                    q.matchedToDigitalMap.setValue(toNgtpFlag(qual.getMatchedToDigitalMap()));
                }
                else {
                    wrapper.body.setThirdEnabled(false);
                }
            }
        }
    }

    @Override
    public Waypoint[] getWaypoints() {
        Waypoint[] answer = null; 
        LargeSequence state = getState();
        if (state.waypointsPresence.value && state.waypoints != null) {
            SequenceOfItems list = state.waypoints;
            answer = new Waypoint[(int) list.count()];
            for (int i = 0; i < answer.length; ++i) {
                RecordWrapper wrapper = list.itemAt(i);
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
                if (wrapper.body.thirdOptional.value) {
                    TenIntegerSequence q = wrapper.body.payload;
                    PositionQuality qual = new PositionQuality();
                    qual.setCalibrated(fromNgtpFlag(q.calibrated.getValue()));
                    qual.setDeadReckoning(fromNgtpFlag(q.deadReckoning.getValue()));
                    qual.setDifferentialGPSAvailable(fromNgtpFlag(
                            q.differentialGps.getValue()));
                    qual.setFullyDigitizedArea(fromNgtpFlag(
                            q.fullyDigitizedArea.getValue()));
                    qual.setGps2DFix(fromNgtpFlag(q.gps2DFix.getValue()));
                    qual.setGps3DFix(fromNgtpFlag(q.gps3DFix.getValue()));
                    qual.setGpsPositionFixAvailable(fromNgtpFlag(
                            q.gpsPositionFixAvailable.getValue()));
                    qual.setGpsTimeFix(fromNgtpFlag(q.gpsTimeFix.getValue()));
                    qual.setInsideDigitizedArea(fromNgtpFlag(
                            q.insideDigitizedArea.getValue()));
                    qual.setMatchedToDigitalMap(fromNgtpFlag(
                            q.matchedToDigitalMap.getValue()));
                    wp.setQuality(qual);
                }
                answer[i] = wp;
            }
        }
        return answer;
    }

    // The API and the wire encoding swap the values 0 and 1
    private static long toNgtpFlag(int v) {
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

    private LargeSequence getState() {
        try {
            return svcData.container.get();
        }
        catch (final ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
    
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
    
        buffer.append("SvcUplinkMessageImpl").append(" [");
        buffer.append(super.toString());
        buffer.append(", roResponseList=").append(roResponseList);
        buffer.append("]");
    
        return buffer.toString();
    
    }

    @Override
    public VehicleStatus getVehicleStatus() {
        VehicleStatus ans = null;
        LargeSequence state = getState();
        if (state.vehicleStatusPresence.value) {
            ans = new VehicleStatus();
            OptionalFieldSequence fields = state.vehicleFields;
            if (fields.fuelAmountPresence.value) {
                ans.setFuelAmount(new Float(fields.fuelAmount.getValue() / 10.0f));
            }
            if (fields.batteryVoltagePresence.value) {
                ans.setBatteryVoltage(new Float(fields.batteryVoltage.getValue() / (float) 10.0));
            }
            if (fields.odometerPresence.value) {
                ans.setOdometer(new Integer((int) fields.odometer.count.getValue()));
            }
            if (fields.tyrePresence.value) {
                TimeSequence tyres = fields.tyreStatus;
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
            if (fields.avgFuelConsumptionPresence.value) {
                ans.setAvgFuelConsumption(new Float(fields.avgFuelConsumption.getValue()  / 10.0f));
            }
            if (fields.avgSpeedKmphPresence.value) {
                ans.setAvgSpeedKmph(new Integer((int) fields.avgSpeedKmph.getValue()));
            }
            if (fields.batteryStatusPresence.value) {
                ans.setBatteryStatus(new Integer((int) fields.batteryStatus.getValue()));
            }
            if (fields.distToEmptyFuelPresence.value) {
                ans.setDistToEmptyFuel(new Integer((int) fields.distToEmptyFuel.getValue()));
            }
            if (fields.doorStatusPresence.value) {
                ExtendedSequence doors = fields.doorStatus;
                DoorStatus doorStatus = new DoorStatus();
                doorStatus.setAllDoorsLocked((int) doors.first.getValue());
                doorStatus.setTrunkLocked((int) doors.second.getValue());
                doorStatus.setEngineHoodLockStatus((int) doors.extension.engineHood.lockStatus.getValue());
                doorStatus.setEngineHoodPosition((int) doors.extension.engineHood.position.getValue());
                doorStatus.setFrontLeftLockStatus((int) doors.extension.frontLeft.lockStatus.getValue());
                doorStatus.setFrontLeftPosition((int) doors.extension.frontLeft.position.getValue());
                doorStatus.setRearLeftLockStatus((int) doors.extension.rearLeft.lockStatus.getValue());
                doorStatus.setRearLeftPosition((int) doors.extension.rearLeft.position.getValue());
                doorStatus.setFrontRightLockStatus((int) doors.extension.frontRight.lockStatus.getValue());
                doorStatus.setFrontRightPosition((int) doors.extension.frontRight.position.getValue());
                doorStatus.setRearRightLockStatus((int) doors.extension.rearRight.lockStatus.getValue());
                doorStatus.setRearRightPosition((int) doors.extension.rearRight.position.getValue());
                doorStatus.setTailgateLockStatus((int) doors.extension.tailgate.lockStatus.getValue());
                doorStatus.setTailgatePosition((int) doors.extension.tailgate.position.getValue());
                ans.setDoorStatus(doorStatus);
            }
            if (fields.engineCoolantTempPresence.value) {
                ans.setEngineCoolantTemp(new Integer((int) fields.engineCoolantTemp.getValue()));
            }
            if (fields.fuelLevelPresence.value) {
                ans.setFuelLevel(new Integer((int) fields.fuelLevel.getValue()));
            }
            if (fields.srsPresence.value) {
                ans.setSrs((int) fields.srs.getValue());
            }
            if (fields.theftAlarmPresence.value) {
                ans.setTheftAlarm((int) fields.theftAlarm.getValue());
            }
            if (fields.tripMeter1Presence.value) {
                ans.setTripMeter1(new Integer((int) fields.tripMeter1.count.getValue()));
            }
            if (fields.tripMeter2Presence.value) {
                ans.setTripMeter2(new Integer((int) fields.tripMeter2.count.getValue()));
            }
            if (fields.vehicleDateTimePresence.value) {
                Date now = new Date();
                // Days since epoch
                long datemsec = now.getTime() / 86400000L;
                // Start of the day in msec plus the time part in msec
                datemsec = datemsec * 86400000L + fields.vehicleDateTime.hours.getValue() * 3600000L
                        + fields.vehicleDateTime.minutes.getValue() * 60000L;
                // A time later than now belongs to the previous day
                if (now.getTime() < datemsec) {
                    datemsec -= 86400000L;
                }
                ans.setVehicleDateTime(new Date(datemsec));
            }
            if (fields.windowStatusPresence.value) {
                FourCountSequence window = fields.windowStatus;
                WindowStatus windowStatus = new WindowStatus();
                windowStatus.setFrontLeftPosition((int) window.first.getValue());
                windowStatus.setRearLeftPosition((int) window.third.getValue());
                windowStatus.setFrontRightPosition((int) window.second.getValue());
                windowStatus.setRearRightPosition((int) window.fourth.getValue());
                ans.setWindowStatus(windowStatus);
            }
            ans.setCabOpenStatus((int) fields.cabOpenStatus.getValue());
            ans.setHeadLightOn((int) fields.headLightOn.getValue());
            ans.setIgnitionKeyInStatus((int) fields.ignitionKeyInStatus.getValue());
            ans.setIgnitionOnStatus((int) fields.ignitionOnStatus.getValue());
            ans.setMovingFlag((int) fields.movingFlag.getValue());
            ans.setPanicAlarmTriggered((int) fields.panicAlarmTriggered.getValue());
            ans.setSunroofOpenStatus((int) fields.sunroofOpenStatus.getValue());
        }
        if (state.extendedStatusPresence.value) {
            if (ans == null) {
                ans = new VehicleStatus();
            }
            ExtendedVehicleStatus status = new ExtendedVehicleStatus();
            ConfigurationSequence extended = state.extendedStatusFields;
            if (extended.brakeFluidWarnPresence.value) { 
                status.setBrakeFluidWarn((int) extended.brakeFluidWarn.getValue());
            }
            if (extended.bulbFailuresPresence.value) {
                int[] failures = new int[(int) extended.bulbFailures.count()];
                for (int i = 0; i < failures.length; ++i) {
                    failures[i] = (int) extended.elementAt(i).getValue();
                }
                status.setBulbFailures(failures);
            }
            if (extended.echoGradePresence.value) {
                status.setEchoGradeBraking(new Integer((int) extended.echoGrade.second.getValue()));
                status.setEchoGradePropulsion(new Integer((int) extended.echoGrade.first.getValue()));
            }
            if (extended.engCoolantLevelWarnPresence.value) {
                status.setEngCoolantLevelWarn((int) extended.engCoolantLevelWarn.getValue());
            }
            if (extended.engineHoursToServicePresence.value) {
                status.setEngineHoursToService(new Integer((int) extended.engineHoursToService.getValue()));
            }
            if (extended.externalTempPresence.value) {
                status.setExternalTemp(new Integer((int) extended.externalTemp.getValue()));
            }
            if (extended.internalTempPresence.value) {
                status.setInternalTemp(new Integer((int) extended.internalTemp.getValue()));
            }
            if (extended.kilometersToServicePresence.value) {
                status.setKilometersToService(new Integer((int) extended.kilometersToService.getValue()));
            }
            if (extended.monthsToServicePresence.value) {
                status.setMonthsToService(new Integer((int) extended.monthsToService.getValue()));
            }
            if (extended.oilLevelWarnPresence.value) {
                status.setOilLevelWarn((int) extended.oilLevelWarn.getValue());
            }
            if (extended.oilPressureWarnPresence.value) {
                status.setOilPressureWarn((int) extended.oilPressureWarn.getValue());
            }
            if (extended.serviceWarningStatusPresence.value) {
                status.setServiceWarningStatus((int) extended.serviceWarningStatus.getValue());
            }
            if (extended.serviceWarningTriggerPresence.value) {
                status.setServiceWarningTrigger((int) extended.serviceWarningTrigger.getValue());
            }
            if (extended.washerFluidWarnPresence.value) {
                status.setWasherFluidWarn((int) extended.washerFluidWarn.getValue());
            }
            if (extended.ignitionOffMeterPresence.value) {
                status.setIgnitionOffMeter(new Integer((int) extended.ignitionOffMeter.count.getValue()));
            }
            if (extended.ignitionKeyStatePresence.value) {
                status.setIgnitionKeyState((int) extended.ignitionKeyState.getValue());
            }
            ans.setExtendedVehicleStatus(status);
        }
        if (state.electricStatusPresence.value) {
            if (ans == null) {
                ans = new VehicleStatus();
            }
            ElectricVehicleStatus eStatus = new ElectricVehicleStatus();
            ExtendedConfigSequence extendedE = state.electricFields;
            if (extendedE.chargeTypePresence.value) {
                eStatus.setChargeType((int) extendedE.chargeType.getValue());
            }
            if (extendedE.chargingProfilePresence.value) {
                eStatus.setChargingProfile(extendedE.chargingProfile.getValue());
            }
            if (extendedE.distanceToEmptyPresence.value) {
                eStatus.setDistanceToEmpty(new Integer((int) extendedE.distanceToEmpty.getValue()));
            }
            if (extendedE.stateOfChargePresence.value) {
                eStatus.setStateOfCharge(new Integer((int) extendedE.stateOfCharge.getValue()));
            }
            if (extendedE.timeToFullyChargedPresence.value) {
                eStatus.setTimeToFullyCharged(new Integer((int) extendedE.timeToFullyCharged.getValue()));
            }
            eStatus.setIsCharging((int) extendedE.isCharging.getValue());
            eStatus.setIsPluggedIn((int) extendedE.isPluggedIn.getValue());
            eStatus.setIsPreconditioning((int) extendedE.isPreconditioning.getValue());
            if (extendedE.trip1AverageEnergyPresence.value) {
                eStatus.setTrip1AverageEnergyUsed(new Float(extendedE.trip1AverageEnergy.getValue() / 10.0f));
            }
            if (extendedE.trip2AverageEnergyPresence.value) {
                eStatus.setTrip2AverageEnergyUsed(new Float(extendedE.trip2AverageEnergy.getValue() / 10.0f));
            }
            if (extendedE.totalAverageEnergyPresence.value) {
                eStatus.setTotalAverageEnergyUsed(new Float(extendedE.totalAverageEnergy.getValue() / 10.0f));
            }
            if (extendedE.ignitionOffAverageEnergyPresence.value) {
                eStatus.setIgnitionOffAverageEnergyUsed(new Float(extendedE.ignitionOffAverageEnergy.getValue() / 10.0f));
            }
            ans.setElectricVehicleStatus(eStatus);
        }
        return ans;
    }

    @Override
    public void setVehicleStatus(final VehicleStatus status) {
        if (status != null) {
            OptionalFieldSequence fields = new OptionalFieldSequence();
            Float value = status.getFuelAmount();
            if (value != null) {
                fields.fuelAmount.setValue((int) (value * (float) 10.0 + 0.5));
                fields.fuelAmountPresence.value = true;
                fields.setPartM(true);
            }
            else {
                fields.setPartM(false);
            }
            value = status.getBatteryVoltage();
            if (value != null) {
                fields.batteryVoltage.setValue((int) (value * (float) 10.0 + 0.5));
                fields.batteryVoltagePresence.value = true;
                fields.setPartD(true);
            }
            else {
                fields.setPartD(false);
            }
            FlaggedSequence odo = toTripMeter(status.getOdometer());
            if (odo != null) {
                fields.odometer = odo;
                fields.setPartN(true);
            }
            else {
                fields.setPartN(false);
            }
            TyreStatus tyre = status.getTyreStatus();
            TimeSequence tstatus = null;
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
                fields.tyreStatus = tstatus;
                fields.setPartO(true);
            }
            else {
                fields.setPartO(false);
            }
            value = status.getAvgFuelConsumption();
            if (value != null) {
                fields.avgFuelConsumption.setValue((int) (value * (float) 10.0 + 0.5));
                fields.avgFuelConsumptionPresence.value = true;
                fields.setPartI(true);
            }
            else {
                fields.setPartI(false);
            }
            Integer ivalue = status.getAvgSpeedKmph();
            if (ivalue != null) {
                fields.avgSpeedKmph.setValue(ivalue.intValue());
                fields.avgSpeedKmphPresence.value = true;
                fields.setPartJ(true);
            }
            else {
                fields.setPartJ(false);
            }
            ivalue = status.getBatteryStatus();
            if (ivalue != null) {
                fields.batteryStatus.setValue(ivalue.intValue());
                fields.setPartC(true);
            }
            else {
                fields.setPartC(false);
            }
            ivalue = status.getDistToEmptyFuel();
            if (ivalue != null) {
                fields.distToEmptyFuel.setValue(ivalue.intValue());
                fields.distToEmptyFuelPresence.value = true;
                fields.setPartK(true);
            }
            else {
                fields.setPartK(false);
            }
            ivalue = status.getEngineCoolantTemp();
            if (ivalue != null) {
                fields.engineCoolantTemp.setValue(ivalue.intValue());
                fields.engineCoolantTempPresence.value = true;
                fields.setPartP(true);
            }
            else {
                fields.setPartP(false);
            }
            ivalue = status.getTripMeter1();
            if (ivalue != null) {
                FlaggedSequence seq = toTripMeter(ivalue);
                fields.tripMeter1 = seq;
                fields.setPartE(true);
            }
            else {
                fields.setPartE(false);
            }
            ivalue = status.getTripMeter2();
            if (ivalue != null) {
                FlaggedSequence seq = toTripMeter(ivalue);
                fields.tripMeter2 = seq;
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
                    doors.extension.frontLeft = toDoorState(doorStatus.getFrontLeftPosition(), doorStatus
                            .getFrontLeftLockStatus());
                    doors.extension.rearLeft = toDoorState(doorStatus.getRearLeftPosition(), doorStatus
                            .getRearLeftLockStatus());
                    doors.extension.frontRight = toDoorState(doorStatus.getFrontRightPosition(), doorStatus
                            .getFrontRightLockStatus());
                    doors.extension.rearRight = toDoorState(doorStatus.getRearRightPosition(), doorStatus
                            .getRearRightLockStatus());
                    doors.extension.engineHood = toDoorState(doorStatus.getEngineHoodPosition(), doorStatus
                            .getEngineHoodLockStatus());
                    doors.extension.tailgate = toDoorState(doorStatus.getTailgatePosition(), doorStatus
                            .getTailgateLockStatus());
                    doors.presence.value = true;
                }
                fields.doorStatus = doors;
                fields.setPartH(true);
            }
            else {
                fields.setPartH(false);
            }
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
                fields.vehicleDateTime = mins;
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
                fields.windowStatus = window;
                fields.setPartG(true);
            }
            else {
                fields.setPartG(false);
            }
            long lvalue = status.getCabOpenStatus();
            fields.cabOpenStatus.setValue(lvalue);
            lvalue = status.getEngineOnStatus();
            fields.engineOnStatus.setValue(lvalue);
            lvalue = status.getHeadLightOn();
            fields.headLightOn.setValue(lvalue);
            lvalue = status.getIgnitionKeyInStatus();
            fields.ignitionKeyInStatus.setValue(lvalue);
            lvalue = status.getIgnitionOnStatus();
            fields.ignitionOnStatus.setValue(lvalue);
            lvalue = status.getMovingFlag();
            fields.movingFlag.setValue(lvalue);
            lvalue = status.getPanicAlarmTriggered();
            fields.panicAlarmTriggered.setValue(lvalue);
            lvalue = status.getSunroofOpenStatus();
            fields.sunroofOpenStatus.setValue(lvalue);
            fields.setValue(status.getSrs());
            fields.srsPresence.value = true;
            fields.setValue(status.getTheftAlarm());
            fields.theftAlarmPresence.value = true;
            getState().vehicleFields = fields;
            getState().setOptionA(true);
            ExtendedVehicleStatus extended = status.getExtendedVehicleStatus();
            if (extended != null) {
                ConfigurationSequence item = new ConfigurationSequence();
                if (extended.getEchoGradeBraking() != null
                        && extended.getEchoGradePropulsion() != null) {
                    item.echoGrade.second.setValue(extended.getEchoGradeBraking().intValue());
                    item.echoGrade.first.setValue(extended.getEchoGradePropulsion().intValue());
                    item.setFlagC(true);
                }
                else {
                    item.setFlagC(false);
                }
                lvalue = extended.getBrakeFluidWarn();
                item.brakeFluidWarn.setValue(lvalue);
                item.brakeFluidWarnPresence.value = true;
                int[] failures = extended.getBulbFailures();
                try {
                    int len = failures == null ? 0 : failures.length;
                    item.bulbFailuresPresence.value = len > 0;
                    if (len > 0) {
                        item.bulbFailures.setCount(len);
                        for (int i = 0; i < len; ++i) {
                            item.elementAt(i).setValue(failures[i]);
                        }
                    }
                }
                catch (ASNException e) {
                    throw new RuntimeException(e.toString());
                }
                lvalue = extended.getEngCoolantLevelWarn();
                item.engCoolantLevelWarn.setValue(lvalue);
                item.engCoolantLevelWarnPresence.value = true;
                if (extended.getEngineHoursToService() != null) {
                    item.engineHoursToService.setValue(extended.getEngineHoursToService().intValue());
                    item.engineHoursToServicePresence.value = true;
                    item.setFlagD(true);
                }
                else {
                    item.setFlagD(false);
                }
                if (extended.getExternalTemp() != null) {
                    item.externalTemp.setValue(extended.getExternalTemp().intValue());
                    item.externalTempPresence.value = true;
                    item.setFlagA(true);
                }
                else {
                    item.setFlagA(false);
                }
                if (extended.getInternalTemp() != null) {
                    item.internalTemp.setValue(extended.getInternalTemp().intValue());
                    item.internalTempPresence.value = true;
                    item.setFlagB(true);
                }
                else {
                    item.setFlagB(false);
                }
                if (extended.getKilometersToService() != null) {
                    item.kilometersToService.setValue(extended.getKilometersToService().intValue());
                    item.kilometersToServicePresence.value = true;
                    item.setFlagE(true);
                }
                else {
                    item.setFlagE(false);
                }
                if (extended.getMonthsToService() != null) {
                    item.monthsToService.setValue(extended.getMonthsToService().intValue());
                    item.monthsToServicePresence.value = true;
                    item.setFlagF(true);
                }
                else {
                    item.setFlagF(false);
                }
                if (extended.getIgnitionOffMeter() != null) {
                    item.ignitionOffMeter = toTripMeter(extended.getIgnitionOffMeter());
                    item.setFlagO(true);
                }
                else {
                    item.setFlagO(false);
                }
                lvalue = extended.getWasherFluidWarn();
                item.washerFluidWarn.setValue(lvalue);
                item.washerFluidWarnPresence.value = true;
                lvalue = extended.getOilLevelWarn();
                item.oilLevelWarn.setValue(lvalue);
                item.oilLevelWarnPresence.value = true;
                lvalue = extended.getOilPressureWarn();
                item.oilPressureWarn.setValue(lvalue);
                item.oilPressureWarnPresence.value = true;
                lvalue = extended.getServiceWarningStatus();
                item.serviceWarningStatus.setValue(lvalue);
                item.serviceWarningStatusPresence.value = true;
                lvalue = extended.getServiceWarningTrigger();
                item.serviceWarningTrigger.setValue(lvalue);
                item.serviceWarningTriggerPresence.value = true;
                lvalue = extended.getIgnitionKeyState();
                item.ignitionKeyState.setValue(lvalue);
                item.ignitionKeyStatePresence.value = true;
                getState().extendedStatusFields = item;
                getState().setOptionB(true);
            }
            else {
                getState().setOptionB(false);
            }
            ElectricVehicleStatus eStatus = status.getElectricVehicleStatus();
            if (eStatus != null) {
                ExtendedConfigSequence extendedE = new ExtendedConfigSequence();
                if (eStatus.getChargingProfile() != null) {
                    extendedE.chargingProfile.setValue(eStatus.getChargingProfile());
                    extendedE.setFlagA(true);
                }
                else {
                    extendedE.setFlagA(false);
                }
                if (eStatus.getTrip1AverageEnergyUsed() != null) {
                    extendedE.trip1AverageEnergy.setValue((int) (eStatus.getTrip1AverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.trip1AverageEnergyPresence.value = true;
                    extendedE.setFlagF(true);
                }
                else {
                    extendedE.setFlagF(false);
                }
                if (eStatus.getTrip2AverageEnergyUsed() != null) {
                    extendedE.trip2AverageEnergy.setValue((int) (eStatus.getTrip2AverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.trip2AverageEnergyPresence.value = true;
                    extendedE.setFlagG(true);
                }
                else {
                    extendedE.setFlagG(false);
                }
                if (eStatus.getTotalAverageEnergyUsed() != null) {
                    extendedE.totalAverageEnergy.setValue((int) (eStatus.getTotalAverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.totalAverageEnergyPresence.value = true;
                    extendedE.setFlagH(true);
                }
                else {
                    extendedE.setFlagH(false);
                }
                if (eStatus.getIgnitionOffAverageEnergyUsed() != null) {
                    extendedE.ignitionOffAverageEnergy.setValue((int) (eStatus.getIgnitionOffAverageEnergyUsed() * (float) 10.0 + 0.5));
                    extendedE.ignitionOffAverageEnergyPresence.value = true;
                    extendedE.setFlagE(true);
                }
                else {
                    extendedE.setFlagE(false);
                }
                extendedE.chargeType.setValue(eStatus.getChargeType());
                extendedE.chargeTypePresence.value = true;
                if (eStatus.getDistanceToEmpty() != null) {
                    extendedE.distanceToEmpty.setValue(eStatus.getDistanceToEmpty().intValue());
                    extendedE.distanceToEmptyPresence.value = true;
                    extendedE.setFlagB(true);
                }
                else {
                    extendedE.setFlagB(false);
                }
                extendedE.isCharging.setValue(eStatus.getIsCharging());
                extendedE.isPluggedIn.setValue(eStatus.getIsPluggedIn());
                extendedE.isPreconditioning.setValue(eStatus.getIsPreconditioning());
                if (eStatus.getStateOfCharge() != null) {
                    extendedE.stateOfCharge.setValue(eStatus.getStateOfCharge().intValue());
                    extendedE.stateOfChargePresence.value = true;
                    extendedE.setFlagC(true);
                }
                else {
                    extendedE.setFlagC(false);
                }
                if (eStatus.getTimeToFullyCharged() != null) {
                    extendedE.timeToFullyCharged.setValue(eStatus.getTimeToFullyCharged().intValue());
                    extendedE.timeToFullyChargedPresence.value = true;
                    extendedE.setFlagD(true);
                }
                else {
                    extendedE.setFlagD(false);
                }
                getState().electricFields = extendedE;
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

    private static ExtendedTimeField toTyreWheel(int pressure, int status) {
        ExtendedTimeField wheel = new ExtendedTimeField();
        wheel.seconds.setValue(pressure);
        wheel.fraction.setValue(status);
        return wheel;
    }

    private static PairSequence toDoorState(int position, int lockStatus) {
        PairSequence state = new PairSequence();
        state.position.setValue(position);
        state.lockStatus.setValue(lockStatus);
        return state;
    }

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
