/*
 * Converts a remote-operation response list to and from its encoded ExtendedSettings form. The
 * first constructor decodes: the script version always, the times-executed count only when
 * startFlag is set, the last execution time only when stopFlag is set, then one RoResponseListData
 * for each ExtendedRecord in extraValue. fillUplinkData goes the other way, writing the same
 * fields and raising the same flags so that decoding finds them again. Each response's operation
 * description is encoded through OperationDescImpl.toInternal. An Asn1Exception during encoding is
 * rethrown as a RuntimeException.
 */
package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.ExtendedRecord;
import com.cyvovel.ngtp.svc.asn2.ExtendedSettings;
import com.cyvovel.ngtp.svc.asn2.SevenBitPairSequence;
import com.cyvovel.ngtp.svc.asn2.SettingsGroup;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponseList;

import java.util.Date;

/**
 * Implementation of RoResponseList interface.
 */
final class RemoteOperationResponseListImpl extends AbstractRoResponseList {

    /**
     * Create RemoteOperationResponseListImpl based on the provided extendedSettings.
     */
    RemoteOperationResponseListImpl(ExtendedSettings extendedSettings) {
        // Java requires the super call to come first, so the decoding is done by static helpers
        // whose results are passed straight in.
        super(versionOf(extendedSettings), integerOf(extendedSettings), dateOf(extendedSettings));

        // The element count comes from extraValue's value, and elements are read by index up to
        // it, so that count must not exceed the elements array.
        if (extendedSettings.extraValue != null && extendedSettings.extraValue.getValue() > 0) {
            for (int i = 0; i < extendedSettings.extraValue.getValue(); ++i) {
                // Every element is cast to ExtendedRecord, and any other element type throws
                // ClassCastException.
                ExtendedRecord extendedRecord = (ExtendedRecord) extendedSettings.extraValue.elements[i];
                RoResponseListData roList = new RoResponseListData(extendedRecord);
                super.addRemoteOperationResponse(roList);
            }
        }
    }

    /**
     * Creates an empty list with the given script version, times executed and last execution time.
     */
    RemoteOperationResponseListImpl(Version scriptVersion, Integer startExecution, Date lastExecution) {
        super(scriptVersion, startExecution, lastExecution);
    }

    /**
     * Adds a remote service response to the RemoteOperationResponseList.
     * 
     * @return the response added.
     */
    public final RoResponse addRemoteServiceResponse(int timesExecuted, Date latestTime, String errorDescription) {
        // The same object that was added is returned, so the caller holds a live entry of this
        // list.
        RoResponseListData response = new RoResponseListData(timesExecuted, latestTime, errorDescription);
        super.addRemoteOperationResponse(response);
        return response;
    }

    /**
     * Fill the provided ExtendedSettings with data.
     * 
     * @return reference to the provided ExtendedSettings.
     */
    final ExtendedSettings fillUplinkData(ExtendedSettings extendedSettings) {
        try {
            SevenBitPairSequence scriptVersion = new SevenBitPairSequence();
            // The script version must be non-null here, because both major and minor are read from
            // it unconditionally.
            scriptVersion.major.setValue(getOperationScriptVersion().getMajor());
            scriptVersion.minor.setValue(getOperationScriptVersion().getMinor());

            extendedSettings.timeField = scriptVersion;

            // When a value is null, neither it nor its flag is written, so the flag keeps whatever
            // the passed-in settings already held.
            if (getTimesExecuted() != null) {
                extendedSettings.startValue.setValue(getTimesExecuted().intValue());
                extendedSettings.startFlag.value = true;
                extendedSettings.startFlag.value = true;
            }

            if (getLastExecuted() != null) {
                // The date goes through NgtpUtil.date2Ngtp, and dateOf reverses it with ngtp2Date.
                extendedSettings.stopDuration.setCounterValue(NgtpUtil.date2Ngtp(getLastExecuted()));
                extendedSettings.stopFlag.value = true;
            }

            RoResponse[] remoteOps = getRemoteOperationResponse();
            if (remoteOps != null && remoteOps.length > 0) {
                // The sequence is sized first so that the indexed writes below land inside it.
                extendedSettings.extraValue.setSize(remoteOps.length);

                for (int i = 0; i < remoteOps.length; i++) {
                    // The cast requires each response to be a RoResponseListData, as created by
                    // addRemoteServiceResponse or by decoding.
                    RoResponseListData roList = (RoResponseListData) remoteOps[i];

                    ExtendedRecord extra = new ExtendedRecord();
                    extra.duration.setCounterValue(NgtpUtil.date2Ngtp(roList.getLastExecuted()));

                    SettingsGroup sg = ((OperationDescImpl) roList.getOperationDesc()).toInternal();

                    extra.settings = sg;
                    extra.value.setValue(roList.getTimesExecuted());

                    // The error text is optional, and its flag marks presence for the decoder.
                    if (roList.getErrorDesc() != null) {
                        extra.text.setValue(roList.getErrorDesc());
                        extra.flag.value = true;
                    }

                    extendedSettings.extraValue.elements[i] = extra;
                }
            }

            return extendedSettings;
        } catch (Asn1Exception e) {
            // Only the exception's text is kept, not the exception itself as a cause.
            throw new RuntimeException(e.toString());
        }
    }

    private static Version versionOf(ExtendedSettings extendedSettings) {
        return new Version((int) extendedSettings.timeField.major.getValue(), (int) extendedSettings.timeField.minor
                .getValue());
    }

    /**
     * Returns null rather than 0 when startFlag is clear, so an absent count stays distinguishable
     * from zero.
     */
    private static Integer integerOf(ExtendedSettings extendedSettings) {
        Integer result = null;
        if (extendedSettings.startFlag.value) {
            result = new Integer((int) extendedSettings.startValue.getValue());
        }
        return result;
    }

    private static Date dateOf(ExtendedSettings extendedSettings) {
        Date result = null;
        if (extendedSettings.stopFlag.value) {
            // The counter is narrowed to int before it is converted back to a Date.
            result = NgtpUtil.ngtp2Date((int) extendedSettings.stopDuration.counter.getValue());
        }
        return result;
    }
}
