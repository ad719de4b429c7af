/*
 * A static, non-instantiable source of the current time. The Date and the DSPT timestamp both come
 * from getCurrentTimeMs, so all three share one clock.
 */
package com.valmelia.sdp.common.factory;

import com.cyvovel.ngtp.dspt.api.Timestamp;

import java.util.Date;

public class SDPCommonFactory  {

     /**
      * The constructor is private, so the class is only used through its static methods.
      */
     private SDPCommonFactory() {
     }
    
     
     public static long getCurrentTimeMs() {
     	return System.currentTimeMillis();
     }
     
     public static Date getCurrentDate() {
     	return new Date(getCurrentTimeMs());
     }
     
     public static Timestamp getNGTPTimestamp() {
     	long time = getCurrentTimeMs();
     	return Timestamp.fromJavaMillis(time);
     }
    
}
