/*
 * Array whose elements are created as GroupSettings, so getItem's cast holds for elements built by
 * decode or setSize.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class ItemArray extends ArrayType {

    public ItemArray() {
    }

    public final GroupSettings getItem(int i) {
        return (GroupSettings)elements[i];
    }

    public final AbstractValue createValue() throws Asn1Exception {
        return new GroupSettings();
    }

}
