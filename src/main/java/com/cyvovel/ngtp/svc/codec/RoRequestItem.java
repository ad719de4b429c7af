/*
 * Wraps one remote-operation request entry, either decoded from an ExtendedRecord or built from
 * plain arguments, with its description held as an OperationDesc.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.asn.ExtendedRecord;
import com.cyvovel.ngtp.svc.impl.AbstractSimpleRo;

final class RoRequestItem extends AbstractSimpleRo {

    RoRequestItem(ExtendedRecord nested) {
        // Arguments follow the super constructor's order, so fourth10 is read before second10 and
        // third10. The required vehicle states are taken only when header is set.
        super(nested.first.value,
                nested.second.value,
                (int) nested.first10.getValue(),
                (int) nested.fourth10.getValue(),
                (int) nested.second10.getValue(),
                (int) nested.third10.getValue(
                ),
                (nested.header.value ? new Integer((int) nested.extension.getValue()) : null),
                new OperationDesc(nested.body));
    }

    RoRequestItem(boolean abortInCaseOfComponentFailure, boolean stopIfFail, int maxExecutionTime,
                  int wait, int frequency, int retries, Integer overrideVehicleOperationList) {
        // No description is set here; addOperationDescription supplies it later.
        super(abortInCaseOfComponentFailure, stopIfFail, maxExecutionTime, wait, frequency, retries,
                overrideVehicleOperationList, null);
    }

    public final void addOperationDescription(String componentName, int remoteServiceType, String state) {
        operationDesc = new OperationDesc(componentName, remoteServiceType, state);
    }
}
