/*
 * Int codes 0 to 8 naming kinds of remote operation: plain read and write, asynchronous variants,
 * and several diagnostics operations.
 */
package com.cyvovel.ngtp.svc.api;

public interface RoType {

    public static final int READ = 0;
    public static final int WRITE = 1;
    public static final int DIAGNOSTICS_CANCEL = 2;
    public static final int READ_ASYNC = 3;
    public static final int WRITE_ASYNC = 4;
    public static final int DIAGNOSTICS_READ = 5;
    public static final int DIAGNOSTICS_WRITE = 6;
    public static final int DIAGNOSTICS_TRACK = 7;
    public static final int DIAGNOSTICS_READ_INTERVAL = 8;
	
}
