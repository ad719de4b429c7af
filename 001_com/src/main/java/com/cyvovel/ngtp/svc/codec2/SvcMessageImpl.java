package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.ControlBlock;
import com.cyvovel.ngtp.svc.api.SvcMessage;

/**
 * ASN1 base implementation of SVC messages
 * 
 */

abstract class SvcMessageImpl implements SvcMessage {
	protected final ControlBlock svcData;
	
	protected SvcMessageImpl() {
		svcData = new ControlBlock();
	}

	protected SvcMessageImpl(ControlBlock svcData) {
		this.svcData = svcData;
	}

	public Boolean getApplicationAck() {
		if (this.svcData.applicationAckPresent.value) {
			return this.svcData.applicationAck.getValue() == 1 ? Boolean.TRUE : Boolean.FALSE;
		} else return null; 
	}

	public void setApplicationAck(Boolean b) {
		if (b != null) {
			this.svcData.setLength(b.equals(Boolean.TRUE) ? 1 : 0);
			this.svcData.setApplicationAckPresent(true);
		} else {
			this.svcData.setApplicationAckPresent(false);
		}
	}

	public boolean isApplicationAckRequired() {
		return this.svcData.applicationAckRequired.value;
	}	

	public void setApplicationAckRequired(boolean b) {
		this.svcData.applicationAckRequired.value = b;
	}
	
	public boolean isServiceDataUpdateRequest() {
		return this.svcData.serviceDataUpdateRequest.value;
	}	

	public void setServiceDataUpdateRequest(boolean b) {
		this.svcData.serviceDataUpdateRequest.value = b;
	}
	
	public boolean isServiceDataUpdateResponse() {
		return this.svcData.serviceDataUpdateResponse.value;
	}

	public void setServiceDataUpdateResponse(boolean b) {
		this.svcData.serviceDataUpdateResponse.value = b;
	}
	
	public boolean isTestCallFlag() {
		return this.svcData.testCallFlag.value;
	}

	public void setTestCallFlag(boolean b) {
		this.svcData.testCallFlag.value = b;
	}
	
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("SvcMessageImpl").append(" [");
		s.append("svcData=").append(svcData);
		s.append("]");
		return s.toString();
	}

}
