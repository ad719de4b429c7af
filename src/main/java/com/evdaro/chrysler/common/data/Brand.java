/*
 * Integer codes for vehicle brands, matched against the value that HuCommon reads from the brand
 * sensor.
 */
package com.evdaro.chrysler.common.data;

/**
 * Constants for vehicle brands.
 */
public class Brand {
    public static final int CHRYSLER        = 1;
    public static final int DODGE           = 2;
    public static final int JEEP            = 3;
    public static final int MERCEDES_BENZ   = 4;
    public static final int MITSUBISHI      = 5;
    public static final int VOLKSWAGEN      = 6;
    public static final int FREIGHTLINER    = 7;
    public static final int ALPHA           = 8;
    public static final int FIAT            = 9;
    public static final int LANCIA          = 10;
    public static final int MASERATI        = 11;
    public static final int RAM             = 12;
    
    /**
     * Not a brand: HuCommon treats this value, like 0, as unreadable and falls back to CHRYSLER.
     */
    public static final int SIGNAL_NOT_AVAILABLE    = 15;
}
