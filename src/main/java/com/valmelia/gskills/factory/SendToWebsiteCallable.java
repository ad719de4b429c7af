/*
 * Uploads one HTML document and its file name to a remote service and reports the outcome to a
 * view listener. call() binds this object as the event listener, opens a stateful event for the
 * configured service type and sends the content as JSON inside an encoded uplink message. It then
 * blocks on a one-count latch until a reply, an error or a cancel releases it, or until the
 * configured timeout passes. notify and handleError release the latch, and parseAndNotifyView maps
 * the reply's statusCode to a status for the view.
 */
package com.valmelia.gskills.factory;

import com.valmelia.gskills.constants.RecordSaveResultInfoConstants;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.xlet.GSkillsModule;
import com.valmelia.sdp.common.DownlinkEventMessageHandle;
import com.valmelia.sdp.common.DsptMessageWrapper;
import com.valmelia.sdp.common.EventHandle;
import com.valmelia.sdp.common.EventHandlerListener;
import com.valmelia.sdp.common.SDPClient;
import com.valmelia.sdp.common.SDPClientException;
import com.valmelia.sdp.common.impl.WCarSvcVersion;
import com.cyvovel.ngtp.dspt.api.DsptDownlinkMessage;
import com.cyvovel.ngtp.svc.api.DecodeException;
import com.cyvovel.ngtp.svc.api.EncodeException;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.cyvovel.ngtp.svc.api.Version;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;
import edu.emory.mathcs.backport.java.util.concurrent.CountDownLatch;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

import org.stringtree.json.JSONReader;
import org.stringtree.json.JSONValidatingWriter;
import org.stringtree.json.JSONWriter;

public class SendToWebsiteCallable implements Callable, EventHandlerListener
{
	/**
	 * One fixed name serves both the registry binding and the SDP listener registration. Rebinding
	 * replaces any object already bound under this name, so a later upload's instance takes over
	 * the binding.
	 */
	public static final String LISTENER_BIND_NAME = "GSKILLS:com.valmelia.gskills.factory.SendToWebsiteCallable";

	private Logger logger = Log.createLogger(this.getClass().getName());

	private String htmlFileContent;
	private String fileName;
	private SDPClient sdpClient = null;
	private EventHandle uploadEvent;
	private GskillsViewDataListener commonTimerViewContainer;
	private long uploadStartTime;
	private long timeSpentToSendRequest;
	/**
	 * Released by notify, handleError or cancelUploadTask. Whichever comes first ends the wait in
	 * call, and later countDowns have no effect.
	 */
	private CountDownLatch wasResponseGotLatch;
	private final String SAVE_SUCCESSFUL = "200";
	private final String NO_UCONNECT_ID = "400";

	public SendToWebsiteCallable(String htmlFileContent, String fileName,
			GskillsViewDataListener commonTimerViewContainer)
	{
		this.htmlFileContent = htmlFileContent;
		this.fileName = fileName;
		this.commonTimerViewContainer = commonTimerViewContainer;

		// A count of one makes the latch one-shot, so each instance handles a single upload.
		wasResponseGotLatch = new CountDownLatch(1);
	}

	public Object call()
	{

		try
		{
			uploadStartTime = System.currentTimeMillis();

			sdpClient = GSkillsProjectFactory.getGSkillsLifeCycleListener().getSDPClient();

			if (sdpClient != null)
			{
				// The listener is bound before the event is created and the data sent, so
				// callbacks for this event can reach this object when the reply arrives.
				registerListener();
				uploadEvent = sdpClient.createStatefulEvent(ResKeyPropertiesFactory.getServiceType());
				// The version sent with the data is the default coder's major and minor, which is
				// the same coder that encodes the payload in createServiceData.
				sdpClient.sendDataTU(
						uploadEvent,
						createServiceData(createUplinkJSonString()),
						new WCarSvcVersion(MessageCoderFactory.getDefaultMessageCoder().getVersion().getMajor(),
								MessageCoderFactory.getDefaultMessageCoder().getVersion().getMinor()));

				try
				{
					// Time Spent to SendRequest to UConnect
					timeSpentToSendRequest = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()
							- uploadStartTime);
					// Waits for the configured timeout minus the whole minutes already spent
					// sending. toMinutes truncates, so with a 5-minute setting and 90 s spent, 1
					// is subtracted and the wait is 4 minutes. Under 60 s, nothing is subtracted.
					// A false result means no reply, error or cancel came in time.
					if (!wasResponseGotLatch.await((ResKeyPropertiesFactory.saveToUConnectTimeOutMin() - timeSpentToSendRequest),
							TimeUnit.MINUTES))
					{
						if (logger.isDebugEnabled())
							logger.debug("no response from server");
						cleanUp();
						commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
					}
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					cleanUp();
				}
			}
			else
			{
				logger.error("SDPClient instance not found");
				commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
			}

		}
		catch (RemoteException e)
		{
			// Any failure while registering, creating the event, encoding or sending unbinds the
			// listener and reports REMOTE_ERROR.
			logger.error("RemoteException", e);
			cleanUp();
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
		}
		catch (SDPClientException e)
		{
			logger.error("SDPClientException", e);
			cleanUp();
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
		}
		catch (EncodeException e)
		{
			logger.error("EncodeException", e);
			cleanUp();
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
		}
		catch (NotBoundException e)
		{
			logger.error("NotBoundException", e);
			cleanUp();
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
		}
		// Returns this instance whatever the outcome; the result reaches callers through the view
		// listener, not through this value.
		return this;
	}

	/**
	 * Method registers the listener
	 */
	private void registerListener() throws AccessException, RemoteException, SDPClientException
	{
		GSkillsModule.getRegistry().rebind(LISTENER_BIND_NAME, this);
		sdpClient.setEventHandlerListener(LISTENER_BIND_NAME, getServiceTypeSet());
	}

	/**
	 * Method de-registers the listener
	 */
	private void deregisterListener()
	{
		// Removal and unbinding are in separate try blocks, so a failure in the first still lets
		// the second run. Both blocks only log their failures.
		try
		{
			sdpClient.removeEventHandlerListener(LISTENER_BIND_NAME, getServiceTypeSet());
		}
		catch (Exception e)
		{
			logger.error("", e);
		}

		try
		{
			GSkillsModule.getRegistry().unbind(LISTENER_BIND_NAME);
		}
		catch (Exception e)
		{
			logger.error("", e);
		}
	}

	/**
	 * Builds a one-element set holding the service type; the same set is used to add and to remove
	 * the SDP listener.
	 */
	private HashSet getServiceTypeSet()
	{
		HashSet serviceTypeSet = new HashSet();
		serviceTypeSet.add(ResKeyPropertiesFactory.getServiceType());
		return serviceTypeSet;
	}

	/**
	 * Builds byte[] message for service message json
	 */
	private byte[] createServiceData(String createUplinkJSonString) throws EncodeException
	{
		MessageCoder coder = MessageCoderFactory.getDefaultMessageCoder();
		SvcUplinkMessage svcUplinkMsg = coder.createUplinkMessage();
		svcUplinkMsg.setGenericText(createUplinkJSonString);
		byte[] bytes = coder.encode(svcUplinkMsg);
		return bytes;
	}

	/**
	 * Converts the file data and name to a Json String
	 */
	private String createUplinkJSonString()
	{
		// Produces an object with two keys, for example
		// {"data":"<html>...","fileName":"run.html"}.
		Map filetoUploadmap = new HashMap();
		filetoUploadmap.put("data", htmlFileContent);
		filetoUploadmap.put("fileName", fileName);
		JSONWriter writer = new JSONValidatingWriter();
		String jasonString = writer.write(filetoUploadmap);
		return jasonString;
	}

	/**
	 * CleanUp method which deregisters the listener
	 */
	private void cleanUp()
	{
		deregisterListener();
	}

	@Override
	public void eventTerminated(EventHandle eventHandle) throws RemoteException
	{
		// Termination only unbinds the listener; it neither releases the latch nor notifies the
		// view.
		if (logger.isDebugEnabled())
			logger.debug("eventTerminated");
		cleanUp();
	}

	@Override
	public void handleError(EventHandle eventhandle, Throwable error) throws RemoteException
	{
		if (logger.isDebugEnabled())
			logger.debug("listener notified", error);
		// Releasing the latch first stops call from also reporting a timeout for the same upload.
		wasResponseGotLatch.countDown();
		cleanUp();
		commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
	}

	/**
	 * Gets notified whenever downlink message arrives
	 */
	@Override
	public void notify(DownlinkEventMessageHandle downlinkEventMessageHandle) throws RemoteException, SDPClientException
	{
		if (logger.isDebugEnabled())
			logger.debug("received downlink message");
		// The latch is counted down before the message is fetched and decoded, so the wait in call
		// ends even if decoding then fails. A DecodeException is only logged, and the view gets no
		// status.
		wasResponseGotLatch.countDown();
		DsptMessageWrapper dsptMessageWrapper = sdpClient.getDownlinkMessage(downlinkEventMessageHandle);
		DsptDownlinkMessage message = (DsptDownlinkMessage) dsptMessageWrapper.getDsptMessage();
		// The decoder is chosen by the service data version carried in the downlink message, not
		// by the default coder used for sending.
		MessageCoder coder = MessageCoderFactory.getMessageCoderByVersion(new Version(message.getServiceDataVersion()
				.getMajor(), message.getServiceDataVersion().getMinor()));
		try
		{
			SvcDownlinkMessage svcDownlinkMsg = (SvcDownlinkMessage) coder.decode(message.getServiceData());
			String jsonStr = svcDownlinkMsg.getGenericText();
			if (logger.isDebugEnabled())
				logger.debug("received json string :" + jsonStr);
			parseAndNotifyView(jsonStr);
		}
		catch (DecodeException e)
		{
			logger.error("", e);
		}
	}

	/**
	 * Parses response
	 * 
	 * @param jsonStr
	 */
	protected void parseAndNotifyView(String jsonStr)
	{
		JSONReader jsonReader = new JSONReader();
		HashMap jasonObject = (HashMap) jsonReader.read(jsonStr);
		String statusCode = null;
		String statusMessage = null;
		if (jasonObject != null)
		{
			if (jasonObject.containsKey("statusCode"))
			{
				statusCode = jasonObject.get("statusCode").toString();
			}
			if (jasonObject.containsKey("statusMessage"))
			{
				statusMessage = jasonObject.get("statusMessage").toString();
			}
			if (logger.isDebugEnabled())
			{
				logger.debug("statusCode is : " + statusCode);
				logger.debug("statusMessage is : " + statusMessage);
			}
		}
		// A statusCode of "200" gives UPLOAD_SUCCESSFUL and "400" gives NO_UCONNECT_ID. Any other
		// code, a missing key or a null parse result gives REMOTE_ERROR.
		if (SAVE_SUCCESSFUL.equals(statusCode))
		{
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.UPLOAD_SUCCESSFUL);
		}
		else if (NO_UCONNECT_ID.equals(statusCode))
		{
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.NO_UCONNECT_ID);
		}
		else
		{
			logger.error("NOT IMPLEMENTED");
			commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
		}
	}

	public void cancelUploadTask()
	{
		// Releasing the latch makes the await in call return true, so a cancelled upload reports
		// no timeout error. The listener is then unbound.
		wasResponseGotLatch.countDown();
		cleanUp();
	}
}
