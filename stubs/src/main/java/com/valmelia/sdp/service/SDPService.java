// Stand-in for the head unit's SDP service: the SDPClient it binds over IXC, with the telematics unit (TU) and the
// uConnect website behind it.
package com.valmelia.sdp.service;

import com.cyvovel.ngtp.dspt.api.DsptDownlinkMessage;
import com.cyvovel.ngtp.dspt.api.DsptMessage;
import com.cyvovel.ngtp.dspt.api.MessageCount;
import com.cyvovel.ngtp.dspt.api.Timestamp;
import com.cyvovel.ngtp.svc.api.MessageCoder;
import com.cyvovel.ngtp.svc.api.MessageCoderFactory;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.api.SvcUplinkMessage;
import com.valmelia.sdp.common.DownlinkEventMessageHandle;
import com.valmelia.sdp.common.DsptMessageWrapper;
import com.valmelia.sdp.common.EventHandle;
import com.valmelia.sdp.common.EventHandlerListener;
import com.valmelia.sdp.common.SDPClient;
import com.valmelia.sdp.common.SDPClientException;
import com.valmelia.sdp.common.impl.DownlinkEventMessageHandleImpl;
import com.valmelia.sdp.common.impl.DsptMessageWrapperImpl;
import com.valmelia.sdp.common.impl.EventHandleImpl;
import com.valmelia.sdp.common.impl.NotSupportedException;
import com.valmelia.sdp.common.impl.WCarSvcVersion;
import com.valmelia.sdp.common.properties.SDPCommonProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.ixc.IxcRegistry;

import kona.logger.Log;

import konax.sensors.VehicleBus;

import net.sf.microlog.core.Logger;

import org.json.JSONObject;

/**
 * The TU sends the data of a stateful event to the website, if the head unit has a network (the setting "network").
 * The website reads it as an SVC uplink of the version given, whose generic text is the JSON {"data": page,
 * "fileName": name}. If the head unit's owner has a uConnect ID (the setting "uconnect.id") it stores the page as
 * "uconnect.dir"/name and answers {"statusCode":"200"}, else it answers "400", as the generic text of an SVC downlink of
 * the same version. The answer comes over the air in a DSPT downlink (the DSPT coder version of SDPCommon.properties)
 * and, on the TU's own thread, each listener bound under a name given to setEventHandlerListener for the event's
 * service type is told of it (notify); if the data can't be handled, they are told of the error (handleError).
 */
public class SDPService implements SDPClient {

	private static final Logger logger = Log.createLogger(SDPService.class.getName());

	private final Registry registry;
	// listener bind name -> the service types it listens for
	private final Map<String, Set<Object>> listeners = new HashMap<String, Set<Object>>();
	private final Set<EventHandle> events = new HashSet<EventHandle>();
	private final Map<DownlinkEventMessageHandle, DsptMessageWrapper> downlinks = new HashMap<DownlinkEventMessageHandle, DsptMessageWrapper>();

	private SDPService(Registry registry) {
		this.registry = registry;
	}

	/** Binds the SDP service under SDPClient.SDP_CLIENT_BIND_NAME in the IXC registry. */
	public static void start(XletContext context) throws RemoteException {
		Registry registry = IxcRegistry.getRegistry(context);
		registry.rebind(SDP_CLIENT_BIND_NAME, new SDPService(registry));
	}

	public synchronized void setEventHandlerListener(String name, HashSet serviceTypes) {
		if (!listeners.containsKey(name)) {
			listeners.put(name, new HashSet<Object>());
		}
		listeners.get(name).addAll(serviceTypes);
	}

	public synchronized void removeEventHandlerListener(String name, HashSet serviceTypes) {
		Set<Object> types = listeners.get(name);
		if (types != null) {
			types.removeAll(serviceTypes);
			if (types.isEmpty()) {
				listeners.remove(name);
			}
		}
	}

	public synchronized DsptMessageWrapper getDownlinkMessage(DownlinkEventMessageHandle handle)
			throws SDPClientException {
		DsptMessageWrapper message = downlinks.get(handle);
		if (message == null) {
			throw new SDPClientException("No downlink message " + handle);
		}
		return message;
	}

	public synchronized EventHandle createStatefulEvent(int serviceType) {
		EventHandle event = EventHandleImpl.getEventHandle(new Date(), Boolean.FALSE, serviceType);
		events.add(event);
		return event;
	}

	/** Ends the event: its downlink messages are gone and no more data can be sent on it. */
	public synchronized void terminateEvent(EventHandle event) throws SDPClientException {
		if (!events.remove(event)) {
			throw new SDPClientException("No open event " + event);
		}
		for (Iterator<DownlinkEventMessageHandle> it = downlinks.keySet().iterator(); it.hasNext();) {
			if (it.next().getEventHandle().equals(event)) {
				it.remove();
			}
		}
	}

	public void sendDataTU(final EventHandle event, final byte[] data, final WCarSvcVersion version)
			throws SDPClientException {
		synchronized (this) {
			if (!events.contains(event)) {
				throw new SDPClientException("No open event " + event);
			}
		}
		String network = VehicleBus.setting("network");
		if (network == null || network.trim().length() == 0) {
			logger.info("The head unit has no network: the data of " + event + " stay in the TU");
			return;
		}
		new Thread("TU " + event) {
			public void run() {
				answer(event, data, version);
			}
		}.start();
	}

	/** The website handles the uplink and answers; the TU hands the answer to the listeners. */
	private void answer(EventHandle event, byte[] data, WCarSvcVersion version) {
		DownlinkEventMessageHandle handle;
		try {
			MessageCoder svcCoder = MessageCoderFactory.getMessageCoderByVersion(
					new com.cyvovel.ngtp.svc.api.Version(version.getMajor(), version.getMinor()));
			JSONObject upload = new JSONObject(((SvcUplinkMessage) svcCoder.decode(data)).getGenericText());
			String uConnectId = VehicleBus.setting("uconnect.id");
			boolean known = uConnectId != null && uConnectId.trim().length() > 0;
			if (known) {
				File folder = new File(VehicleBus.setting("uconnect.dir"));
				folder.mkdirs();
				Writer out = new OutputStreamWriter(
						new FileOutputStream(new File(folder, upload.getString("fileName"))), "UTF-8");
				try {
					out.write(upload.getString("data"));
				} finally {
					out.close();
				}
			}
			SvcDownlinkMessage reply = svcCoder.createDownlinkMessage();
			reply.setGenericText(new JSONObject().put("statusCode", known ? "200" : "400").toString());

			com.cyvovel.ngtp.dspt.api.MessageCoder dsptCoder = com.cyvovel.ngtp.dspt.api.MessageCoderFactory
					.getMessageCoder(SDPCommonProperties.getDSPTCoderVersion());
			DsptDownlinkMessage downlink = dsptCoder.createDownlinkMessage(event.getServiceType(),
					VehicleBus.setting("vin"), Timestamp.fromDate(event.getDate()), event.isEventBackendInitiated());
			downlink.setMessageCount(new MessageCount(1, 1));
			downlink.setServiceData(svcCoder.encode(reply),
					new com.cyvovel.ngtp.dspt.api.Version(version.getMajor(), version.getMinor()), 1);
			DsptMessage received = dsptCoder.decode(dsptCoder.encode(downlink));
			handle = DownlinkEventMessageHandleImpl.createDownlinkMessageHandler(event, received);
			synchronized (this) {
				downlinks.put(handle, new DsptMessageWrapperImpl(received));
			}
		} catch (Exception e) {
			logger.error("The data of " + event + " can't be handled", e);
			tell(event, null, e);
			return;
		}
		tell(event, handle, null);
	}

	/** Tells each listener of the event's service type of the downlink message, or else of the error. */
	private void tell(EventHandle event, DownlinkEventMessageHandle handle, Throwable error) {
		List<String> names = new ArrayList<String>();
		synchronized (this) {
			for (Iterator<Map.Entry<String, Set<Object>>> it = listeners.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, Set<Object>> entry = it.next();
				if (entry.getValue().contains(Integer.valueOf(event.getServiceType()))) {
					names.add(entry.getKey());
				}
			}
		}
		for (Iterator<String> it = names.iterator(); it.hasNext();) {
			String name = it.next();
			try {
				EventHandlerListener listener = (EventHandlerListener) registry.lookup(name);
				if (handle != null) {
					listener.notify(handle);
				} else {
					listener.handleError(event, error);
				}
			} catch (Exception e) {
				logger.error("The listener " + name + " can't be told", e);
			}
		}
	}

	public void ackDownlinkMessage(DownlinkEventMessageHandle handle) {
		throw new NotSupportedException("ackDownlinkMessage");
	}

	public void sendDataTU(EventHandle event, byte[] data) {
		throw new NotSupportedException("sendDataTU without a version");
	}

	public void sendStatelessEvent(int serviceType, byte[] msg) {
		throw new NotSupportedException("sendStatelessEvent");
	}

	public void sendStatelessEvent(int serviceType, byte[] msg, WCarSvcVersion version) {
		throw new NotSupportedException("sendStatelessEvent");
	}

	public void requestCRQMNumber(EventHandle event, byte[] data) {
		throw new NotSupportedException("requestCRQMNumber");
	}

	public void requestCRQMNumber(EventHandle event, byte[] data, WCarSvcVersion version) {
		throw new NotSupportedException("requestCRQMNumber");
	}
}
