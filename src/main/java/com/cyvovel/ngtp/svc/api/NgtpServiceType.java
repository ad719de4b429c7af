/*
 * Lists integer service type codes as constants. The numbering has gaps: 4 and 10 are unassigned,
 * the main run stops at 29, GENERIC is 42, and a separate block occupies 128 to 132. Code must not
 * assume the values are contiguous or bounded by the number of constants.
 */
package com.cyvovel.ngtp.svc.api;

public interface NgtpServiceType {

    int CONTROL = 0;
    int EMERGENCY_CALL = 1;
    int INFORMATION_CALL = 2;
    int INFO_MESSAGE = 3;
    int BREAKDOWN_CALL = 5;
    int CUSTOMER_RELATIONS_CALL = 6;
    int TRAFFIC_INFO = 7;
    int PROVISIONING = 8;
    int CUSTOMER_RELATIONS_CALL_TSP = 9;
    int REMOTE_VEHICLE_STATUS = 11;
    int POI_DOWNLOAD = 12;
    int SERVICE_NOTIFICATION = 13;
    int ALARM_NOTIFICATION = 14;
    int VEHICLE_TRACKING = 15;
    int REMOTE_VEHICLE_CONTROL = 16;
    int GEOFENCE = 17;
    int DIAGNOSE = 18;
    int REMOTE_DOOR_UNLOCK = 19;
    int REMOTE_DOOR_LOCK = 20;
    int REMOTE_HORNBLOW_LIGHTFLASH = 21;
    int REMOTE_ENGINE_START = 22;
    int REMOTE_ENGINE_STOP = 23;
    int VEHICLE_FINDER = 24;
    int ROR_SCRIPT_DOWNLOAD = 25;
    int DTC_TRIGGER_SCAN = 26;
    int VEHICLE_REPORT_CARD = 27;
    int VEHICLE_HEALTH_CHECK = 28;
    int ECU_SCAN = 29;
    int GENERIC = 42;
    int DRM_SYNC = 128;
    int REGISTRATION = 129;
    int PERFORMANCE_REPORT = 130;
    int BOOTSTRAP = 131;
    int TU_UPLOAD_LOGS = 132;
    
}
