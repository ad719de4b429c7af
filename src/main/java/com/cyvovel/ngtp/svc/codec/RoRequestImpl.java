/*
 * Converts a remote-operation request between the AbstractRoRequestList model and a
 * ConfigSequence. The decoding constructor reads the script version, optional name, frequency and
 * count, the trigger and each operation record; populate writes the same fields back into a
 * caller-supplied sequence. Operations are held as RoRequestItem objects whose descriptions are
 * OperationDesc, and populate relies on both casts.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.BytePairSequence;
import com.cyvovel.ngtp.svc.asn.ConfigSequence;
import com.cyvovel.ngtp.svc.asn.ExtendedRecord;
import com.cyvovel.ngtp.svc.impl.AbstractRoRequestList;

final class RoRequestImpl extends AbstractRoRequestList {

    RoRequestImpl(ConfigSequence request) {
        // Optional values are decoded only when their flag is set: lead guards the name in sixth,
        // second guards the frequency in seventh and third guards the count in eighth; otherwise
        // null is passed.
        super(new Version((int) request.fourth.first.getValue(),
                (int) request.fourth.second.getValue()),
                (request.lead.value ? request.sixth.text() : null),
                (request.second.value ? new Integer((int) request.seventh.getValue()) : null),
                (request.third.value ? new Integer((int) request.eighth.getValue()) : null));

        executionTrigger = new RoTriggerImpl(request.fifth);

        // ninth.getValue() is the element count, and a null or zero-count ninth leaves the
        // operation list empty. Each element is cast to ExtendedRecord.
        if (request.ninth != null && request.ninth.getValue() > 0) {
            for (int i = 0; i < request.ninth.getValue(); i++) {
                ExtendedRecord nested = (ExtendedRecord) request.ninth.elements[i];
                super.addRemoteOperation(new RoRequestItem(nested));
            }
        }
    }

    RoRequestImpl(Version opsVersion, String opsName, Integer execFreq, Integer execCount) {
        super(opsVersion, opsName, execFreq, execCount);
        // A fresh trigger is created here, and populate later places its sequence into the
        // request.
        executionTrigger = new RoTriggerImpl();
    }

    public final com.cyvovel.ngtp.svc.api.RoRequest addRemoteOperationRequest(
            boolean abortInCaseOfComponentFailure, boolean stopIfFail, int maxExecutionTime, int wait,
            int frequency, int retries, Integer overrideVehicleOperationList) {

        RoRequestItem ret = new RoRequestItem(
                abortInCaseOfComponentFailure, stopIfFail, maxExecutionTime, wait, frequency, retries,
                overrideVehicleOperationList);
        super.addRemoteOperation(ret);
        return ret;
    }

    /**
     * Fills the given sequence in place and returns it. A flag is only set when its value is
     * non-null, so an absent name, frequency or count leaves that flag as the caller's sequence
     * had it.
     */
    final ConfigSequence populate(ConfigSequence request) {
        try {
            BytePairSequence temp = new BytePairSequence();
            temp.setFirst(getOperationScriptVersion().getMajor());
            temp.setSecond(getOperationScriptVersion().getMinor());
            request.fourth = temp;

            // The trigger's sequence is assigned by reference, not copied, so the request and this
            // object share it.
            request.fifth = ((RoTriggerImpl) getExecutionTrigger()).trigger;

            if (getName() != null) {
                request.sixth.setValue(getName());
                request.lead.value = true;
            }

            if (getFrequency() != null) {
                request.seventh.setValue(getFrequency().intValue());
                request.second.value = true;
            }

            if (getOccurs() != null) {
                request.eighth.setValue(getOccurs().intValue());
                request.third.value = true;
            }

            RoRequest[] data = getRemoteOperations();
            if (data != null && data.length > 0) {
                request.ninth.setSize(data.length);

                for (int i = 0; i < data.length; i++) {
                    // Every operation must be a RoRequestItem whose description is an
                    // OperationDesc, as built by addRemoteOperationRequest and
                    // addOperationDescription or by decoding, because both are cast here.
                    RoRequestItem impl = (RoRequestItem) data[i];
                    ExtendedRecord newSeq = new ExtendedRecord();
                    newSeq.body = ((OperationDesc) impl.getOperationDesc()).toNgtp();

                    newSeq.first.value = impl.stopIfFail();
                    newSeq.second.value = impl.waitForPreviousCommand();
                    newSeq.first10.setValue(impl.getOperationTimeout());
                    newSeq.fourth10.setValue(impl.getInitialWaitTime());
                    newSeq.second10.setValue(impl.getFrequency());
                    newSeq.third10.setValue(impl.getOccurs());

                    if (impl.getRequiredVehicleStates() != null) {
                        newSeq.extension.setValue(impl.getRequiredVehicleStates().intValue());
                        newSeq.header.value = true;
                    }

                    request.ninth.elements[i] = newSeq;
                }
            }

            return request;

        } catch (ASNException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
