/*
 * Converts between the Phone API object and the CountedTime record: the counter text carries the
 * number and the time value carries the type. Only types 1 to 3 survive a round trip; in both
 * directions every other value becomes 0.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.Phone;
import com.cyvovel.ngtp.svc.asn.CountedTime;

final class PhoneCoder {

    static Phone decodePhone(CountedTime coded) {
        String number = coded.counter.text();
        int type;
        switch ((int) coded.time.getValue()) {
        case 0:
            type = 0;
            break;
        case 1:
            type = 1;
            break;
        case 2:
            type = 2;
            break;
        case 3:
            type = 3;
            break;
        // An unknown code such as 7 decodes as type 0, so decoding and re-encoding does not keep
        // it.
        default:
            type = 0;
            break;
        }

        return new Phone(number, type);
    }

    static CountedTime encodePhone(Phone phone) {
        CountedTime coded = new CountedTime();
        coded.counter.setValue(phone.getPhoneNumber());

        switch (phone.getType()) {
        case 1:
            coded.setTime(1);
            break;
        case 2:
            coded.setTime(2);
            break;
        case 3:
            coded.setTime(3);
            break;
        default:
            coded.setTime(0);
            break;
        }
        return coded;
    }

}
