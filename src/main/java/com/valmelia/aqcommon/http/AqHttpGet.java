/*
 * Sends HTTP GET requests through a caller-supplied Apache HttpClient and wraps the response in an
 * AqHttpResponse. Optional headers are copied from a Hashtable onto the request before it runs.
 * Protocol, socket and I/O failures become HTTPException. Any other throwable becomes
 * HTTPException only when its direct cause is a socket timeout or socket exception, and
 * SDPClientException otherwise.
 */
package com.valmelia.aqcommon.http;

import com.valmelia.sdp.common.SDPClientException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class AqHttpGet {

    private static final Logger logger = LoggerFactory
            .getLogger(AqHttpGet.class);

    private HttpClient httpClient;

    public AqHttpGet(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public AqHttpResponse get(String req) throws SDPClientException {
        // Passing null headers means the request is sent with only the client's default headers.
        return this.get(req, null);
    }

    public AqHttpResponse get(String req, Hashtable headers) throws SDPClientException {
        logger.debug("get: " + req);
        HttpGet httpget = new HttpGet(req);
        // Keys and values must be Strings. Anything else throws ClassCastException here, outside
        // the try below, so it is not converted.
        if (headers != null){
            logger.debug("\n\nSetting headers: ");
            Set set = headers.keySet();
            Iterator iter = set.iterator();
            while(iter.hasNext()){
                String key = (String)iter.next();
                String val = (String)headers.get(key);
                logger.debug(key + "=" + val);
                // setHeader replaces any earlier header with the same name, so each key ends up
                // with one value.
                httpget.setHeader(key,val);
            }
        }

        HttpResponse response = null;
        try {
            response = httpClient.execute(httpget);
        } catch(ClientProtocolException e){
            logger.error("executing get ClientProtocolException", e);
            throw new HTTPException("", e);
        } catch(SocketException e){
            logger.error("executing get SocketException", e);
            throw new HTTPException("", e);
        } catch(IOException e){
            logger.error("executing get IOException ", e);
            throw new HTTPException("", e);
        } catch(Throwable e){
            logger.error("executing get Throwable ", e);
            Throwable cause = e.getCause();
            if (cause != null) {
               if ((cause instanceof SocketTimeoutException) ||
                   (cause instanceof SocketException)) {
                   throw new HTTPException("", e);
               }
            }
            throw new SDPClientException(e);
        }
        // The AqHttpResponse constructor reads the whole body at once, so this call also finishes
        // consuming the entity.
        return new AqHttpResponse(response);
    }
}
