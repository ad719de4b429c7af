/*
 * Runs one HTTP exchange per instance, on a thread started by ConnectionManager's queue. run waits
 * for network connectivity, CallService executes the request built by createRequest, and
 * processResponse reads the body as text, parses it as JSON and passes the object, or null on any
 * failure, to processJSONObject. Subclasses override hooks for the URL, method, body, headers,
 * timeouts, retries and logger. Whatever happens, run shuts the client down, starts the next
 * queued request, disposes the dialog and releases the latch. Static helpers read streams, write
 * files and check free space, gated by download-folder access.
 */
package com.evdaro.chrysler.common.communications;

import com.aicas.me.java.util.concurrent.CountDownLatch;
import com.evdaro.chrysler.drm.data.UserAgent;
import com.sun.lwuit.Dialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kona.appManager.AppManager;
import kona.appManager.AppManagerException;
import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.ConnectivityManager;
import kona.network.connectivitymanager.ConnectivityManagerException;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;
import net.sf.microlog.midp.file.FileAppender;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class BaseRequest implements Runnable {

	public static final int HTTP_GET = 1;
	public static final int HTTP_POST = 2;
	public static final int HTTP_DELETE = 3;
	public static final int CONNECTION_RETRIES = 3;
	
    public final static int HTTP_ERROR_GONE = 410;

    public final static int HTTP_ERROR_UNPROCESSABLE_ENTITY = 422;

	/**
	 * Cached result of the last getDownloadFolderAccess query, shared by all instances and
	 * threads.
	 */
	protected static boolean _writeAccessEnabled = false;
	
	/**
	 * Set by hasEnoughSpace to the bytes left and the bytes requested when a check fails, and
	 * reset to -1 at the start of every check, so -1 means the last check passed or could not
	 * measure.
	 */
	protected static long _errorFileSystemBytesLeft = -1;
	protected static long _errorFileBytesToWrite = -1;
	
	protected Dialog _dlg;
	
	/**
	 * Counted down once at the end of run, so a caller awaiting getLatch() resumes only after the
	 * request has finished and the queue has moved on.
	 */
	protected CountDownLatch _latch = new CountDownLatch(1);
	
	protected String _requestName;
	
	/**
	 * Stays -1 until CallService receives a status line, so a failed call keeps -1, which
	 * isHttpResponseCodeSuccessful treats as failure.
	 */
	protected int _responseCode = -1;
	
	/**
	 * Attempt counter for establishConnection, reset to zero at the start of each call.
	 */
	protected int _retries = 0;
	
	/**
	 * Kept so run can shut down this request's client after the response has been processed.
	 */
	private HttpClient _httpclient = null;
	
	public BaseRequest(Dialog dlg, String name) {
		_dlg = dlg;
		_requestName = name;
	}
	
	public BaseRequest(String name) {
		_dlg = null;
		_requestName = name;
	}
	
	public Dialog getDialog() {
		return _dlg;
	}
	
	public CountDownLatch getLatch() {
		return _latch;
	}
	
	public String getRequestName() {
		return _requestName;
	}

	public int getResponseCode() {
		return _responseCode;
	}
	
	public void disposeDialog() {
		if (_dlg != null) {
			_dlg.dispose();
		}
	}
	
	// baseRequest implementations really should provide a log object for their class...
    public Logger getLogger()
    {
    	// Returning null turns logError and logDebug into no-ops until a subclass overrides this.
    	return null;
    	
    }
    
    protected void logError(String msg)
    {
    	if (getLogger() != null)
    		getLogger().error(msg);
    	
    }
    
    protected void logError(String msg, Throwable e)
    {
    	if (getLogger() != null)
    		getLogger().error(msg, e);
    	
    }
    
    protected void logDebug(String msg)
    {
    	if (getLogger() != null)
    		getLogger().debug(msg);
    	
    }
    
	/**
	 * Returns the response, or null if anything is thrown while building the client or executing
	 * the request. The body is read later by processResponse, which is why the client is shut down
	 * in run rather than here.
	 */
	public HttpResponse CallService()
	{
		
		try 
		{		    	
		    String URL = getURL();   
		    logDebug(getRequestName() + ":creating DefaultHttpClient");
		    HttpClient httpclient = new DefaultHttpClient();
		    _httpclient = httpclient;
		    
		    // The extra scheme only applies when a trust store was loaded earlier through
		    // ConnectionManager.loadHttpsScheme; otherwise the client's default https handling is
		    // used.
		    if (URL.startsWith("https"))
		    {   
		    	// the https scheme that ConnectionManager.loadHttpsScheme built from the trust store
		    	if (ConnectionManager.getMTSHttpsScheme() != null)
		    		httpclient.getConnectionManager().getSchemeRegistry().register(ConnectionManager.getMTSHttpsScheme());
		    }
		    
		    HttpParams params = httpclient.getParams();
		    setConnectionParams(params);
		    
		    logDebug(getRequestName() + ":executing.(" + URL + ")");
		    HttpResponse response = httpclient.execute(createRequest());
	
		    // Recorded before returning so processStream can tell a malformed success body from an
		    // error body.
		    _responseCode = response.getStatusLine().getStatusCode();
		    logDebug("Received response code of " + _responseCode);
		    
		    return response;
		}    
		catch (ClientProtocolException e)
		{
			logError("Error in CallService", e);
		}
		catch (IOException e)
		{
			logError("IO Error in CallService", e);
		}
		catch (Exception e)
		{
			logError("Unknown exception in CallService", e);
			
		}    
		catch (Throwable t)
		{
			logError("Unknown throwable in CallService", t);
		}
		
		return null;
	}
	
	public void setConnectionParams(HttpParams params) {
    	// default connection and read timeouts of 30 seconds. Override to adjust.
    	
	    HttpConnectionParams.setConnectionTimeout(params, 30000);
	    HttpConnectionParams.setSoTimeout(params, 30000);
	}
	
	/**
	 * Both branches call processStream, so a subclass's processJSONObject still runs, receiving
	 * null, when there is no response or no entity.
	 */
	public void processResponse(HttpResponse response) 
	{
		//Process the HTTP response
		logDebug(getRequestName() + ":getting entity");
		HttpEntity entity = null;
		
		if (response != null)
		{
			entity = response.getEntity();
		}
		
		if (entity != null)
		{
			logDebug(getRequestName() + ":getting content");
			
		    // A Simple JSON Response Read
		    InputStream content = null;
		    
		    try 
		    {
		    	content = entity.getContent();
		    }
		    catch (IllegalStateException e)
		    {
		    	logError("Error in processResponse getContent()", e);
		    	
		    }   
		    catch (IOException e)
		    {
		    	logError("IO Error in processResponse getContent()", e);
		    	
		    }
		    catch (Exception e)
			{
		    	logError("Unknown exception in processResponse getContent()", e);
		    	
			}    
		    catch (Throwable t)
	    	{
		    	logError("Unknown throwable in processResponse getContent()", t);
	    		
	    	}
		    
		    // If getContent failed, content is null here and processStream passes null on to
		    // processJSONObject.
		    try
		    {
		    	processStream(content);
		    }
		    catch (Exception e)
			{
		    	logError("Unknown exception in processResponse processStream()", e);
		    	
			}    
		    catch (Throwable t)
	    	{
		    	logError("Unknown throwable in processResponse processStream()", t);
	    		
	    	}
		    
		    // Closed only after processStream has finished reading it.
		    if (content != null)
		    {
		    	try
		    	{
		    		content.close();
		    	}
		    	catch (IOException e)
		    	{
		    		logError("IO Error in processResponse close()", e);
		    	}
		    }
		}
		else
		{
			logDebug(getRequestName() + ":response or entity is null");
			processStream(null);
		}
	}
	
	/**
	 * Reads the whole stream as text and parses it as a JSON object. Only a successful parse
	 * returns early, so a null stream, an IOException or non-JSON text all fall through to
	 * processJSONObject(null). For example, a non-JSON body with code 500 logs the "not JSON
	 * format" message and the body at debug level, then delivers null.
	 */
	public void processStream(InputStream stream) {
		if (stream != null) {
			try {
				
				String respContent = readBufferedString(stream);
				
				try {
					JSONObject results 	= new JSONObject(respContent);
					processJSONObject(results);
					// Returning here skips the null fallback below.
					return;
				}
				catch (JSONException e) {
					if (getLogger() != null)
	    			{
						if ( isHttpResponseCodeSuccessful(_responseCode) )
							getLogger().info("JSON Error in HTTP response content - response code was [" + _responseCode + "]" , e);
						else
							getLogger().info("Error - received HTTP response code [" + _responseCode + 
									"], but response content was not JSON format" );
	    				
						getLogger().debug("Error - text of erroneous HTTP response content : \n" + respContent + "\n");
						
	    			}
				}
				
			}
        	catch (IOException e) {
				if (getLogger() != null)
	    			getLogger().info("IO Error", e);
			}
			
		}

		try {
			logDebug(getRequestName() + "processJSONObject(null)");
			processJSONObject(null);
		}
		catch (JSONException e) {
			logError("Error while calling processJSONObject", e);
        }
	}
	
	/**
	 * Hook for subclasses; obj is null whenever the body was missing, unreadable or not JSON.
	 */
	public void processJSONObject(JSONObject obj) throws JSONException 
	{
		
	}
	
	/**
	 * Connection and processing failures are caught, and the finally block makes sure the queue
	 * advances and waiters are released even then.
	 */
	public void run() {
		HttpResponse resp = null;
		
		try{
			/*
			 *  make sure that we have a connection to the internet before attempting to call the service,
			 *  so the call will not fail immediately if there is any delay in establishing the connection
			 */
			if (establishConnection()) {
				resp = CallService();
				
				processResponse(resp);
			}
		}
		catch (Throwable t) {
			logError("CallService or processResponse threw an exception. ", t);
		}
		finally {
			
			/*
			 * We are making the next request in the queue the current request
			 */
			if (_httpclient != null)
			{
				try
				{
					// Releases the connections held by this request's client; done after
					// processResponse because the body stream is read through it.
					_httpclient.getConnectionManager().shutdown();
				}
				catch (Throwable t)
				{
					logError("Error shutting down http client", t);
				}
				_httpclient = null;
			}
			
			// Starts the next queued request on a new thread, or clears the current request if the
			// queue is empty, so a later addRequest can start at once.
			ConnectionManager.processNextRequest();
			
			//hide the progress indicator
			disposeDialog();
			
			// Last step, so a thread awaiting the latch sees the dialog already disposed and the
			// next request already started.
			_latch.countDown();
		}
	}
	
	/**
	 * Tries connectInternet up to getMaxRetryCount times, sleeping getRetryTimeout milliseconds
	 * after each failure, including the last. With the defaults of 5 and 10000, a connection that
	 * never comes up costs five attempts and 50 seconds before returning false. In the emulator it
	 * returns true at once; with no Connectivity object it returns false without trying.
	 */
	private boolean establishConnection() {
    	logDebug("establishedConnectivity() started!");
    	
    	if (PlatformInfo.isRunningInEmulator()) 
    	{
    		// return true so the PC simulator does not stop.
    		return true;
    	}

		ConnectivityManager connectivityManager = ConnectivityManager.getConnectivityManager();
		Connectivity connectivity = connectivityManager.getConnectivity();
		
		if (connectivity == null) {
			logDebug("Connectivity is null.");
			return false;
		}
		
		boolean connected = false;
		
		_retries = 0;
        
		while (_retries < getMaxRetryCount()) 
		{
		
			try
			{
				connectivity.connectInternet();
				logDebug("connectInternet Succeeded!");
				connected = true;
				break;
			}
			catch(ConnectivityManagerException e)
			{
				logError("An error occured while trying to establish network connectity!", e);
				
			}
			catch (Exception e)
			{
				logError("An unknown exception occured in EstablishConnectivity", e);
				
			}    
			catch (Throwable t)
			{
				logError("An unknown throwable occured in EstablishConnectivity", t);
			}
			
			try {
				Thread.sleep(getRetryTimeout());
			} catch (InterruptedException e) {
				// An interrupt only shortens the wait; the attempt still counts.
				logDebug("Sleep interupted.");
				
			}
			
			_retries++;
		}
		
		logDebug("establishConnectivity complete");
		
		return connected;
	}
	
	/**
	 * Builds a GET, POST or DELETE request on getURL according to getHttpType, attaching
	 * getPostData as the POST body when it is not null.
	 */
	public HttpRequestBase createRequest() {
		logDebug("creating HttpRequest");
		
		HttpRequestBase request = null;
		
    	switch (getHttpType()) {
    	case HTTP_GET: {
    		HttpGet g = new HttpGet(getURL());
    		request = g;
    		break;
    	}
    	case HTTP_POST: {
    		HttpPost p = new HttpPost(getURL());
    		HttpEntity data = getPostData();
    		if (data != null) {
    			p.setEntity(data);
    		}
    		request = p;
    		break;
    	}
    	case HTTP_DELETE: {
    		HttpDelete d = new HttpDelete(getURL());
    		request = d;
    		break;
    	}
    	}
    	
    	logDebug("Setting Headers");
    	// These defaults are set before addHeaders, so an override calling setHeader with the same
    	// name replaces them.
    	request.setHeader("Content-Type", "text/plain");
        request.setHeader("Accept", "application/json");
    	
        // set the User Agent header, unless getUserAgent() returned nothing
        String userAgent = UserAgent.getUserAgent();    	
        logDebug("Setting user-agent [" + userAgent + "]"); 
        if ((userAgent != null) && (userAgent.length() > 0))
        {
        	request.setHeader("User-Agent", userAgent);
        }

        // override to add further headers
    	addHeaders(request);
	
		return request;
	}
	
	public void addHeaders(HttpRequestBase request) 
    {
    	
    }
	
	/**
	 * Returning null sends a POST with no body.
	 */
	public HttpEntity getPostData() 
    {
		
		return null;
    }
    
    public String getURL() {
    	
    	// Placeholder; subclasses override this to supply the address.
    	return "not set";
    }
    
    public int getHttpType() {
    	
    	return HTTP_GET;
    }
    
    /**
     * Upper bound on connectInternet attempts in establishConnection; zero or less means no
     * attempt and a false result.
     */
    public int getMaxRetryCount() {
    	
    	return 5;
    }
    
    /**
     * Milliseconds to sleep between connection attempts.
     */
    public int getRetryTimeout() {
    	
    	return 10000;
    }
	
	/**
	 * Each line is followed by '\n', including the last, so "a\r\nb" yields "a\nb\n"; a null
	 * stream yields an empty string. Bytes are decoded with the platform default charset.
	 */
	public String readBufferedString(InputStream is) throws IOException 
    {
		String JSONstr = "";
		if (is != null) 
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = br.readLine()) != null)
			{
				sb.append(line).append('\n');
			}
			JSONstr = sb.toString();
		}
	
		return JSONstr;
    }
    
    /**
     * Reads until end of stream, growing the result by copying into a new array after each read.
     * For 1500 bytes read as 1024 and then 476, the array grows from 0 to 1024 to 1500 bytes. The
     * stream is left open.
     */
    public static byte[] readBytesFromStream(InputStream is) throws IOException 
    {
		byte[] data = new byte[0];
		byte[] newdata;
	
		int bytesRead = 0;
		int bytesTotal = 0;
		byte[] buffer = new byte[1024];
	
		while (bytesRead != -1) 
		{
			// read may return fewer than 1024 bytes, so only bytesRead bytes are appended.
			bytesRead = is.read(buffer, 0, buffer.length);
			if (bytesRead > -1) 
			{
				bytesTotal += bytesRead;
				newdata = new byte[bytesTotal];
				System.arraycopy(data, 0, newdata, 0, data.length);
				System.arraycopy(buffer, 0, newdata, data.length, bytesRead);
				data = newdata;
			}
		}
		return data;
	}
    
    // must ensure graceful closure of filestream resources under all conditions
    public static File saveBytesToFile(byte[] data, File file) throws IOException, FileNotFoundException 
	{
    	// Access and space are checked first, and if either check fails an IOException is thrown
    	// before any stream is opened. An existing file is appended to rather than replaced. When
    	// data or file is null but both checks pass, nothing is written and file is returned.
    	FileOutputStream fos = null;
    	
    	if (getDownloadFolderAccess() && hasEnoughSpace(file, ((data != null) ? data.length : 0))) 
    	{		
    		if (data != null && file != null) 
    		{
    			
    			try
    			{
    				if (file.exists()) 
    				{
    					fos = new FileOutputStream(file, true);
    				}
    				else
    				{
    					fos = new FileOutputStream(file);
    				}
    				
    				fos.write(data);
    			}
    			finally
    			{
    				// must explicitly close/flush file streams
    				if (fos != null)
    				{
    					fos.flush();
    					fos.close();
    					fos = null;
    				}
    			}
    					
	    	}
	    	
	    	return file;
    	}
    	
    	throw new IOException( "MTSBaseRequest - saveBytesToFile - error - no more space available on flash file storage - b");
    	
	}
    
    // must ensure graceful closure of filestream resources under all conditions
    public static long saveBytesToFile(InputStream is, File file) throws IOException, FileNotFoundException 
	{
		// Returns the number of bytes written, which stays 0 when is or file is null or write
		// access is denied; in that last case only a message is printed.
		int bytesRead = 0;
		long totBytes = 0;
		 
		FileOutputStream fos = null;
		
		if (is != null && file != null) 
    	{
			if (getDownloadFolderAccess()) 
	    	{		
				/* 
				 * 1K buffer so we can check for free space on 1K boundaries
				 */
				byte[] buffer = new byte[1024];
		    	
    			try
    			{
    				if (file.exists()) 
    				{
    					fos = new FileOutputStream(file, true);
    				}
    				else
    				{
    					fos = new FileOutputStream(file);
    				}
    			
		    		// Space is checked for each chunk of up to 1024 bytes before it is written, so
		    		// a shortfall throws after earlier chunks are already in the file; the finally
		    		// block still closes it.
		    		while((bytesRead = is.read(buffer)) != -1)
		    		{
			    		
		    			// must check for space on file system before writing...
		    			if ( hasEnoughSpace(file, bytesRead) )
		    			{
		
			    			fos.write(buffer, 0, bytesRead);
			    			totBytes += bytesRead;
		    			}
		    			else
		    			{
		    				throw new IOException( "MTSBaseRequest - saveBytesToFile - error - no more space available on flash file storage" );
		    				
		    			}
				    	
		    		}
		    		
    			}
    			finally {
    				// must explicitly close/flush file streams
    				if (fos != null)
    				{
    					fos.flush();
    					fos.close();
    					fos = null;
    					
    					buffer = null;
    				}
    				
    			}
		    	
	    	}
			else
			{
				System.out.println("MTSBaseRequest - saveBytesToFile - error - no write access available");
			}
    	}
		
		return totBytes;
	}
    
    /**
     * Accepts the 2xx range only: 204 gives true, while 301 and the initial -1 give false.
     */
    public static boolean isHttpResponseCodeSuccessful(int responseCode)
    {
    	boolean retValue = false;
    	
    	if ( (responseCode >= 200) && (responseCode < 300) )
    		retValue = true;
    	
    	return retValue;
    }
	
	/**
	 * Asks AppManager on every call rather than trusting the cached flag, and stores the answer;
	 * an AppManagerException counts as no access.
	 */
	public static boolean getDownloadFolderAccess() 
	{
		try 
		{
			setWriteAccessEnabled(AppManager.getInstance().getDownloadFolderAccess());
		} 
		catch (AppManagerException e) 
		{
			setWriteAccessEnabled(false);
		}
		
		return isWriteAccessEnabled();
	}

	public static void setWriteAccessEnabled(boolean writeAccessEnabled) {
		_writeAccessEnabled = writeAccessEnabled;
	}

	public static boolean isWriteAccessEnabled() {
		return _writeAccessEnabled;
	}
    
	public static boolean doesFileExist( File file ) throws IOException, FileNotFoundException
	{
		boolean retValue = false;
	
		// make sure file exists..
		if ( (file != null) && (file.exists()) )
		{
			retValue = true;
		}
		
		return retValue;
		
	}
	
	/**
	 * Builds the File for path and name. With deleteExisting, the old file is removed only if
	 * download-folder access is granted, and the same File is returned either way.
	 */
	public static File initFile(String path, String name, boolean deleteExisting) {
        File file = new File( path, name);
        
        if (deleteExisting)
        	deleteExistingFile(file);

        return file;
	}
		
	
	/**
	 * Returns true once delete has been called on an existing file with access granted; success
	 * reflects reaching that call, not File.delete's own result.
	 */
	public static boolean deleteExistingFile( File file)
	{
		boolean success = false;
		
		try
		{
			if ( doesFileExist(file) )
			{
				// the existing file is only deleted when download folder access is granted
    			if ( getDownloadFolderAccess() )
    			{
					file.delete();
    				
	    			success = true;
    			}
				
			}
		}
		catch (FileNotFoundException fnfe)
		{
		}
		catch (IOException ioe)
		{
		}
		
		return success;
	}
	
	/**
	 * Copies one byte per read and write, replacing any existing outFile. Returns true only when
	 * the whole input was read without an IOException, and false for null arguments. Both streams
	 * are closed in finally, even after a failure.
	 */
	public static boolean copyFile(File inFile, File outFile)
	{
		System.out.println("BaseRequest : [DEBUG] - copyFile - at start");
        
		boolean success = false;
        long bytesRead = 0;
        long totBytes = 0;

        FileInputStream fis = null;
        FileOutputStream fos = null;
        
        if (inFile != null && outFile != null)
        {
        	System.out.println("BaseRequest : [DEBUG] - copyFile - copying inFile [" 
        			+ inFile.getAbsolutePath() 
        			+ "] len ["
        			+ inFile.length()
        			+ "] to outFile ["
        			+ outFile.getAbsolutePath()
        			+ "]");
        	
        	int byteRead = 0;
        	
			try {
				
				fos = new FileOutputStream(outFile);
				
				fis = new FileInputStream(inFile);
				
				while ( (byteRead = fis.read()) != -1)
				{
					fos.write(byteRead);
					totBytes++;
				}
				
				success = true;
				
			} catch (FileNotFoundException fnfe) {
				fnfe.printStackTrace();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			finally {
				try {
					
					if (fos != null) {
						fos.flush();
						fos.close();
					}
					
					if (fis != null)
					{
						fis.close();
					}
						
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
	        	
        }
        
        System.out.println("BaseRequest : [DEBUG] - copyFile - at end"
        		+ " - success [" + success + "]"
        		+ " - bytes copied [" + totBytes + "]"
        		);
        
		return success;
	}
    
    // utilize FileAppender class to do space calculations
    public static boolean hasEnoughSpace( String fileName, long expectedFileSize)
	{
    	return hasEnoughSpace( new File( fileName ), expectedFileSize );
	}
    
    
    public static boolean hasEnoughSpace( String dirName, String fileName, long expectedFileSize)
	{
    	return hasEnoughSpace( new File( dirName, fileName ), expectedFileSize );
	}
	
	/**
	 * Compares the bytes wanted with the total minus used space reported by a FileAppender set to
	 * the file's path. It answers true when the file is null, when either size is not positive, or
	 * when anything throws, so only a measured shortfall blocks a write. For example, a total of
	 * 1000, 900 used and 200 wanted leaves 100, so it returns false and records 100 and 200 in the
	 * static error fields.
	 */
	public static boolean hasEnoughSpace( File file, long expectedFileSize)
	{
		boolean hasEnough = true;
		
		_errorFileSystemBytesLeft = -1;
		_errorFileBytesToWrite = -1;
		
		try
		{
			if ( file != null )
			{
				FileAppender fa = new FileAppender();
				fa.setFileName( file.getAbsolutePath() );
				
				// get the total and used size of file system
				long totalSize = fa.totalSize();
				long usedSize = fa.usedSize();			
				
				// okay, only compare if no errors or computed out of range..
				if ( (totalSize > 0) && (usedSize > 0) )
				{
					// how many bytes left on the file system?
					long remainingSize = totalSize - usedSize;	
					
					// NOTE - this will only apply our size check when sizes are greater than zero
					if (expectedFileSize > remainingSize)
					{
						hasEnough = false;
						_errorFileSystemBytesLeft = remainingSize;
						_errorFileBytesToWrite = expectedFileSize;
					}
					
				}
				
			}
			else
			{
				hasEnough = true;
			}
			

		}catch (Exception e) 
		{
			hasEnough = true;
		}
		
		return hasEnough;
	}
}
