package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.ScheduleSettings;
import com.cyvovel.ngtp.svc.api.Phone;

final class PhoneMapper {
	static Phone toPhone(ScheduleSettings settings) {
		int typeValue = (int) settings.timeValue.getValue();
		int type;
		switch (typeValue) {
		case 0: type = 0; break; 
		case 1: type = 1; break;
		case 2: type = 2; break;
		case 3: type = 3; break;
		default: type = 0; break;
		} 
		
		String pn = settings.sequence.getValue();
		return new Phone(pn, type);
	}

	static ScheduleSettings fromPhone(Phone phone) {
		ScheduleSettings settings = new ScheduleSettings();
		settings.sequence.setValue(phone.getPhoneNumber());
		
		switch (phone.getType()) {
		case 0: settings.setTimeValue(0L); break;
		case 1: settings.setTimeValue(1L); break;
		case 2: settings.setTimeValue(2L); break;
		case 3: settings.setTimeValue(3L); break;
		default: settings.setTimeValue(0L);
		} 
		
		return settings;
	}
}
