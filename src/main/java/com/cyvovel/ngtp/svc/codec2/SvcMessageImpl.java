package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.ControlBlock;
import com.cyvovel.ngtp.svc.api.SvcMessage;

/**
 * ASN1 base implementation of SVC messages
 * 
 */

abstract class SvcMessageImpl implements SvcMessage {
	/**
	 * All flag accessors read and write this block directly. The constructor taking a ControlBlock
	 * keeps the given instance.
	 */
	protected final ControlBlock svcData;
	
	protected SvcMessageImpl() {
		svcData = new ControlBlock();
	}

	protected SvcMessageImpl(ControlBlock svcData) {
		this.svcData = svcData;
	}

	public Boolean getApplicationAck() {
		// Application ack has three states: null when flag A is clear, otherwise true only for a
		// length of exactly 1.
		if (this.svcData.flagA.value) {
			return this.svcData.lengthField.getValue() == 1 ? Boolean.TRUE : Boolean.FALSE;
		} else return null; 
	}

	public void setApplicationAck(Boolean b) {
		if (b != null) {
			// True is stored as length 1 and false as 0, and flag A marks the value present.
			this.svcData.setLength(b.equals(Boolean.TRUE) ? 1 : 0);
			this.svcData.setFlagA(true);
		} else {
			this.svcData.setFlagA(false);
		}
	}

	public boolean isApplicationAckRequired() {
		return this.svcData.flagB.value;
	}	

	public void setApplicationAckRequired(boolean b) {
		this.svcData.flagB.value = b;
	}
	
	public boolean isServiceDataUpdateRequest() {
		return this.svcData.flagC.value;
	}	

	public void setServiceDataUpdateRequest(boolean b) {
		this.svcData.flagC.value = b;
	}
	
	public boolean isServiceDataUpdateResponse() {
		return this.svcData.flagD.value;
	}

	public void setServiceDataUpdateResponse(boolean b) {
		this.svcData.flagD.value = b;
	}
	
	public boolean isTestCallFlag() {
		return this.svcData.flagF.value;
	}

	public void setTestCallFlag(boolean b) {
		this.svcData.flagF.value = b;
	}
	
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("SvcMessageImpl").append(" [");
		s.append("svcData=").append(svcData);
		s.append("]");
		return s.toString();
	}

}
