/*
 * Maps one remote operation between the EnumeratedType used for encoding and the component,
 * operation id and optional state kept by SimpleRoImpl. One constructor reads an EnumeratedType,
 * and buildMessage writes a new one.
 */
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
        // The tagged value is cast to int, and the state is read only when firstFlag is present,
        // otherwise null.
        super(ngtpEnum.integerField.getString(), (int) ngtpEnum.taggedField.getValue(), 
                ngtpEnum.firstFlag.present ? ngtpEnum.stringField.getString() : null);
    }
    
    RemoteOperationImpl2(String component, int ro_id, String state)
    {
        super(component, ro_id, state);
        
    }

    final EnumeratedType buildMessage()
    {
        EnumeratedType tmp = new EnumeratedType();
        tmp.integerField.setString(getComponent());
        tmp.taggedField.setValue(getRemoteOperationType());
        // A null state is written as absent rather than as an empty string.
        if (getState() != null)
        {
            tmp.stringField.setString(getState());
            tmp.setStatePresent(true);
        }
        else
        {
            tmp.setStatePresent(false);
        }
        
        return tmp;
    }
}
