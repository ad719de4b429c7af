package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.asn3.EnumeratedType;
import com.cyvovel.ngtp.svc.impl.SimpleRoImpl;

/**
 * Defines one remote operation as it is encoded in NGTP.
 */
final class RemoteOperationImpl2 extends SimpleRoImpl
{

    RemoteOperationImpl2(EnumeratedType ngtpEnum)
    {
        super(ngtpEnum.component.stringValue(), (int) ngtpEnum.remoteOperationType.longValue(), 
                ngtpEnum.statePresent.value ? ngtpEnum.state.stringValue() : null);
    }
    
    RemoteOperationImpl2(String component, int ro_id, String state)
    {
        super(component, ro_id, state);
        
    }

    final EnumeratedType toEnumerated()
    {
        EnumeratedType tmp = new EnumeratedType();
        tmp.component.setValue(getComponent());
        tmp.remoteOperationType.setValue(getRemoteOperationType());
        if (getState() != null)
        {
            tmp.state.setValue(getState());
            tmp.setStatePresent(true);
        }
        else
        {
            tmp.setStatePresent(false);
        }
        
        return tmp;
    }
}
