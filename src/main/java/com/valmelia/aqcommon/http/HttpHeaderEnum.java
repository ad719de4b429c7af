/*
 * Holds fixed HTTP header strings: three content types and four custom header names. The
 * constructor is private, so these static instances are the only ones that can exist. headerType
 * and toString both return the wrapped string, so an instance can be passed wherever its text is
 * concatenated.
 */
package com.valmelia.aqcommon.http;

// Type-safe set of HTTP header names and content types
public class HttpHeaderEnum {
    public static HttpHeaderEnum XML = new HttpHeaderEnum("application/xml");
    public static HttpHeaderEnum VND_NGTP_MSG_ASN1 = new HttpHeaderEnum(
            "application/vnd.ngtp.org.message+asn1");
    public static HttpHeaderEnum OCTET_STREAM = new HttpHeaderEnum(
            "application/octet-stream");

    public static HttpHeaderEnum APP_ID = new HttpHeaderEnum(
            "X-ApplicationId");
    public static HttpHeaderEnum UCONNECT_ID = new HttpHeaderEnum(
            "X-hUconnectId");
    public static HttpHeaderEnum UNIQUE_ID = new HttpHeaderEnum(
            "X-hUniqueId");
    public static HttpHeaderEnum DEVICE_ID = new HttpHeaderEnum(
            "X-hDeviceId");
    private String headerType;

    private HttpHeaderEnum(String type) {
        headerType = type;
    }

    public String headerType() {
        return this.headerType;
    }

    @Override
    public String toString() {
        return this.headerType;
    }
}
