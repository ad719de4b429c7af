/*
 * Adapts a RemoteOperationTriggerChoice to the RoTrigger API. Each setter selects one alternative
 * of the choice, and getTrigger reports the selected alternative by its index. The no-later-than
 * deadline is stored as a CountedInteger, converted to and from Date through NgtpUtil. A choice
 * passed to the constructor is kept by reference, so the setters change that ASN structure
 * directly. ASNException from the choice is rethrown as an unchecked RuntimeException that carries
 * only the exception's text.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.CountedInteger;
import com.cyvovel.ngtp.svc.asn.RemoteOperationTriggerChoice;

import java.util.Date;

/**
 * The Class RoTriggerImpl.
 */
final class RoTriggerImpl implements RoTrigger {

	RemoteOperationTriggerChoice trigger;
	
	/**
	 * Creates a private choice that no message structure shares.
	 */
	RoTriggerImpl(){
		trigger = new RemoteOperationTriggerChoice();		
	}

	
	/**
	 * Instantiates a new ro trigger impl.
	 * 
	 * @param trigger
	 *            the trigger
	 */
	RoTriggerImpl(RemoteOperationTriggerChoice trigger) {
		this.trigger = trigger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.RoTrigger#getTrigger()
	 */
	public int getTrigger() {
		return trigger.getIndex();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.RoTrigger#setNow()
	 */
	public void setNow() {
		try {
			trigger.selectFirst();
		} catch (ASNException ex) {
			throw new RuntimeException(ex.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.RoTrigger#setAtConvenicence()
	 */
	public void setAtConvenicence() {
		try {
			trigger.selectSecond();
		} catch (ASNException ex) {
			throw new RuntimeException(ex.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.RoTrigger#setNoLaterThan(java.util.Date)
	 */
	public void setNoLaterThan(Date time) {
		CountedInteger latest = new CountedInteger();
		latest.setValue(NgtpUtil.date2Ngtp(time));
		// Selecting this alternative replaces any earlier now or at-convenience selection on the
		// same choice.
		trigger.selectNoLaterThan(latest);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvovel.ngtp.svc.api.RoTrigger#getNoLaterThan()
	 */
	public Date getNoLaterThan() {
		try {
			// The stored value is narrowed to int before conversion, and any ASNException from
			// reading the deadline becomes a RuntimeException.
			return NgtpUtil.ngtp2Date((int) trigger.getNoLaterThan().value.getValue());
		} catch (ASNException ex) {
			throw new RuntimeException(ex.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("RoTriggerImpl").append(" [");
		sb.append("rot").append(trigger);
		sb.append("]");
		return sb.toString();
	}
}
