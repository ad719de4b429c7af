/*
 * Copies the parts of an Apache HttpResponse that callers use into a plain object: status,
 * protocol version, reason phrase, Location header and body bytes. The body is read fully during
 * construction and stored by status. A 200 body is returned by getNgtpPayload, and a 201 body by
 * getNgtpResponsePayload. Any other status only logs the body as text. A null response leaves the
 * defaults in place: status 0, version 0.0 and reason "NO RESPONSE ERROR". Read failures are
 * logged and rethrown as HTTPException or SDPClientRuntimeException.
 */
package com.valmelia.aqcommon.http;

import com.valmelia.sdp.common.SDPClientRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.util.EntityUtils;

public class AqHttpResponse {

    private static final Logger logger = LoggerFactory
            .getLogger(AqHttpResponse.class);

    /**
     * Status codes the constructor recognizes. Only 200 and 201 keep the body; the other listed
     * codes just select which log message is written.
     */
    public static final int HTTP_OK = 200;
    public static final int HTTP_CREATED = 201;
    public static final int HTTP_PERMREDIRECT = 301;
    public static final int HTTP_TEMPREDIRECT = 302;
    public static final int HTTP_BADREQUEST = 400;
    public static final int TU_PROFILE_MISMATCH = 403;
    public static final int HTTP_NOTFOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int MEDIA_TYPE_NOT_ACCEPTABLE = 406;
    public static final int TTL_TIMEOUT = 410;
    public static final int MEDIA_TYPE_NOTSUPPORTED = 415;
    public static final int HTTP_SERVERERROR = 500;
    public static final int SERVICE_UNAVAILABLE = 503;

    private static final String LOCATION_HEADER = "Location";
    private byte[] ngtpPayload;
    private int status;
    private int major;
    private int minor;
    /**
     * The default survives only for a null response, because any real response overwrites it
     * through setReason.
     */
    private String reason = "NO RESPONSE ERROR";
    private String location;
    private byte[] ngtpResponsePayload = null;

    /**
     * Produces the empty "no response" state described by the field defaults.
     */
    public AqHttpResponse() throws HTTPException {
        this(null);
    }

    public AqHttpResponse(HttpResponse response) throws HTTPException {
        if (null == response) {
            logger.debug("org.apache.http.HttpResponse is null");
            return;
        }
        HttpEntity entity = response.getEntity();
        StatusLine sl = response.getStatusLine();
        setStatus(sl.getStatusCode());
        setMajor(sl.getProtocolVersion().getMajor());
        setMinor(sl.getProtocolVersion().getMinor());
        setReason(sl.getReasonPhrase());

        // Only the first Location header is kept, and location stays null when there is none.
        String location = extractLocation(response);
        if (location != null) {
            setLocation(location);
        }
        if (entity != null) {
            DataInputStream dataInstream = null;
            byte[] contents = null;

            try {
                // The length is cast from long. A negative value, such as -1 for an unknown
                // length, makes EntityUtils read until end of stream. A known length, for example
                // 512, allocates exactly 512 bytes, and readFully throws EOFException, handled as
                // an IOException, if the stream ends sooner.
                int length = (int) entity.getContentLength();
                if (length < 0) {
                    contents = EntityUtils.toByteArray(entity);
                } else {
                    contents = new byte[length];
                    dataInstream = new DataInputStream(entity.getContent());
                    dataInstream.readFully(contents);
                }
                if (contents != null) {
                    int httpStatus = getStatus();

                    logger.info("HTTP status = " + this.toString());
                    // For example, status 200 stores the bytes in ngtpPayload, 404 falls through
                    // the error group and is only logged, and 302 goes to the default branch and
                    // is also only logged.
                    switch (httpStatus) {

                        case HTTP_OK:// 200
                            ngtpPayload = contents;
                            break;

                        case HTTP_CREATED:
                            ngtpResponsePayload = contents;
                            break;
                        // These cases intentionally fall through into the 500/503 group, so every
                        // listed error status logs the body the same way. new String uses the
                        // platform default charset.
                        case HTTP_BADREQUEST:// 400
                        case TU_PROFILE_MISMATCH:
                        case HTTP_NOTFOUND:
                        case METHOD_NOT_ALLOWED:
                        case MEDIA_TYPE_NOT_ACCEPTABLE: // 406
                        case TTL_TIMEOUT: // 410
                        case MEDIA_TYPE_NOTSUPPORTED: // 415

                        case HTTP_SERVERERROR: // 500
                        case SERVICE_UNAVAILABLE:
                            logger.info("Error XML from DSPT is: \n"
                                    + new String(contents) + "\n");
                            break;
                        default:
                            logger.info("HTTP Status case switch to default case \n"
                                    + new String(contents) + "\n");
                            break;
                    }
                }
            }

            catch (IllegalStateException e) {
                logger.error("", e);
                throw new HTTPException("", e);
            }

            catch (IOException e) {
                logger.error("", e);
                throw new HTTPException("", e);
            } catch (Throwable t) {
                logger.error("", t);
                throw new SDPClientRuntimeException(t);
            } finally {

                // Only the known-length path opens dataInstream, so it alone is closed here. A
                // close failure is logged rather than thrown, so it cannot hide the result or an
                // earlier exception.
                try {
                    if (dataInstream != null) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Closing input stream");
                        }
                        dataInstream.close();
                    }
                } catch (IOException ioe) {
                    logger.error("", ioe);
                }
            }
        }
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    private void setMajor(int major) {
        this.major = major;
    }

    public int getMajor() {
        return major;
    }

    private void setMinor(int minor) {
        this.minor = minor;
    }

    public int getMinor() {
        return minor;
    }

    private void setReason(String reason) {
        this.reason = reason;
    }

    private void setLocation(String location) {
        this.location = location;
    }

    private String extractLocation(HttpResponse response) {
        Header header = response.getFirstHeader(LOCATION_HEADER);

        if (header != null) {
            return header.getValue();
        }
        return null;
    }

    public String getReason() {
        return reason;
    }

    public byte[] getNgtpPayload() {
        return ngtpPayload;
    }

    public byte[] getNgtpResponsePayload() {
        return ngtpResponsePayload;
    }

    public String getLocation() {
        return location;
    }

    public void printErrorResponseBody() throws IOException, ParseException {

        byte[] payload = getNgtpPayload();
        logger.info("Error XML from DSPT is \n"
                + (payload != null ? new String(payload) : ""));
    }

    /**
     * Uses only the entity argument and no state of this object. It returns the charset parameter
     * of the first Content-Type element, or null when there is none. For example, "text/xml;
     * charset=UTF-8" gives "UTF-8", and a null entity throws IllegalArgumentException.
     */
    public String getContentCharSet(final HttpEntity entity)
            throws ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        return charset;
    }

    /**
     * Payload bytes are left out, so logging this object never prints the body.
     */
    @Override
    public String toString() {
        return "AqHttpResponse [status=" + status + ", major=" + major
                + ", minor=" + minor + ", reason=" + reason + ", location="
                + location + "]";
    }

}
