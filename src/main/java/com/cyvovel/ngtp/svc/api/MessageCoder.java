/*
 * Declares the operations of a versioned SVC codec: building empty or vehicle-addressed uplink and
 * downlink messages, wrapping remote-operation request and response lists into those messages, and
 * converting whole messages to and from bytes, with checked exceptions for failures in either
 * direction.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Date;

/**
 * Main interface for creating the NGTP SVC Message.
 */
public interface MessageCoder {

    Version getVersion();

    SvcUplinkMessage createUplinkMessage();

    SvcDownlinkMessage createDownlinkMessage();

    RoResponseList createRemoteOperationResponseList(Version version, Integer requestId, Date responseTime);

    SvcUplinkMessage createUplinkMessage(RoResponseList resp, boolean BulkMessageSeg); 

    RoRequestList createRemoteOperationRequestList(Version version, String messageId, Integer requestId, Integer VehicleNumber);

    SvcDownlinkMessage createDownlinkMessage(RoRequestList notification);

    SvcUplinkMessage createUplinkMessage(String vehicleId);

    SvcDownlinkMessage createDownlinkMessage(String vehicleId);

    SvcMessage decode(byte[] b) throws DecodeException;

    byte[] encode(SvcMessage message) throws EncodeException;

    void setEncodeBufferSize(int size);

}
