package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.Duration;
import com.cyvovel.ngtp.svc.asn2.RemoteOperationTriggerChoice;
import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoTrigger;

import java.util.Date;

final class RoTriggerImpl implements RoTrigger {
	RemoteOperationTriggerChoice trigger;

	RoTriggerImpl() {
		this.trigger = new RemoteOperationTriggerChoice();
	}

	RoTriggerImpl(RemoteOperationTriggerChoice trigger) {
		this.trigger = trigger;
	}
	
	public final int getTrigger() {
		return this.trigger.getIndex();
	}

	public final void setNow() {
		try {
			this.trigger.selectFirst();
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public final void setAtConvenicence() {
		try {
			this.trigger.selectSecond();
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public final void setNoLaterThan(Date noLaterThan) {
		RemoteOperationTriggerChoice dC = this.trigger;
		Duration dt = new Duration();
		dt.setCounterValue(NgtpUtil.date2Ngtp(noLaterThan));
		dC.setDuration(dt);
	}

	public final Date getNoLaterThan() {
		try {
			Duration dt = this.trigger.getDuration();
			return NgtpUtil.ngtp2Date((int) dt.counter.getValue());
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("RoTriggerImpl").append(" [");
		sb.append("rot").append(this.trigger);
		sb.append("]");
		return sb.toString();
	}
}
