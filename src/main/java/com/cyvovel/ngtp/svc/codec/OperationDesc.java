/*
 * Converts an operation description between the SimpleRoImpl form and an
 * OptionalExtensionSequence, in both directions; the state travels as the optional extension and
 * is null whenever it is absent.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.asn.OptionalExtensionSequence;
import com.cyvovel.ngtp.svc.impl.SimpleRoImpl;

final class OperationDesc extends SimpleRoImpl {

    OperationDesc(OptionalExtensionSequence nested) {
        super(nested.count.text(),
                (int) nested.options.getValue(),
                (nested.presence.value ? nested.extension.text() : null));
    }

    OperationDesc(String componentName, int remoteServiceType, String state) {
        super(componentName, remoteServiceType, state);
    }

    final OptionalExtensionSequence toNgtp() {
        OptionalExtensionSequence other = new OptionalExtensionSequence();
        other.count.setValue(getComponent());
        other.options.setValue(getRemoteOperationType());

        // A null state produces an extension marked absent, which the decoding constructor turns
        // back into null.
        if (getState() != null) {
            other.extension.setValue(getState());
            other.setExtensionPresent(true);
        } else {
            other.setExtensionPresent(false);
        }

        return other;
    }

}
