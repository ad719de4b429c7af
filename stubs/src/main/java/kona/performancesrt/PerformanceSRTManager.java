// Stand-in for the kona PerformanceSRTManager: the vehicle's performance (SRT) timer attributes, one value per id.
package kona.performancesrt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import konax.sensors.VehicleBus;

/**
 * The attributes are those that the settings give as "performance.<id>=<name> <value>"; a value with a decimal
 * point makes a double attribute, one without an int attribute.
 */
public class PerformanceSRTManager {

	private static final PerformanceSRTManager instance = new PerformanceSRTManager();

	private final Map<Integer, Value> values = new TreeMap<Integer, Value>();
	private final Map<Integer, List<PerformanceSRTListener>> listeners = new TreeMap<Integer, List<PerformanceSRTListener>>();

	private PerformanceSRTManager() {
		for (Iterator<String> keys = VehicleBus.settingKeys("performance.").iterator(); keys.hasNext();) {
			String key = keys.next();
			Integer id = Integer.valueOf(key.substring("performance.".length()));
			String[] nameAndValue = VehicleBus.setting(key).trim().split("\\s+");
			values.put(id, new Value(id.intValue(), nameAndValue[0], nameAndValue[1].indexOf('.') >= 0 ? 1 : 0,
					Double.parseDouble(nameAndValue[1])));
			listeners.put(id, new ArrayList<PerformanceSRTListener>());
		}
	}

	public static PerformanceSRTManager getInstance() {
		return instance;
	}

	/**
	 * Gives an attribute a new value, as the vehicle would, and tells its listeners. An int attribute takes the
	 * value rounded.
	 */
	public static void setValue(int attributeId, double value) {
		Value data;
		List<PerformanceSRTListener> told;
		synchronized (instance) {
			Value old = instance.values.get(Integer.valueOf(attributeId));
			if (old == null) {
				throw new IllegalArgumentException("No performance attribute " + attributeId);
			}
			data = new Value(attributeId, old.name, old.dataType, value);
			instance.values.put(Integer.valueOf(attributeId), data);
			told = new ArrayList<PerformanceSRTListener>(instance.listeners.get(Integer.valueOf(attributeId)));
		}
		for (Iterator<PerformanceSRTListener> it = told.iterator(); it.hasNext();) {
			it.next().onPerformanceDataUpdate(data);
		}
	}

	public synchronized String getPerformanceAttributeName(int attributeId) {
		return value(attributeId).name;
	}

	public synchronized PerformanceSRTData getPerformanceData(int attributeId) throws PerformanceException {
		return value(attributeId);
	}

	public synchronized void registerPerformanceSRTListener(int attributeId, PerformanceSRTListener listener)
			throws PerformanceException {
		if (listener == null || !listeners.containsKey(Integer.valueOf(attributeId))) {
			throw new PerformanceException("Can't listen to attribute " + attributeId + " with " + listener);
		}
		listeners.get(Integer.valueOf(attributeId)).add(listener);
	}

	public synchronized void registerAllWithPerformanceSRTListener(PerformanceSRTListener listener)
			throws PerformanceException {
		for (Iterator<Integer> it = listeners.keySet().iterator(); it.hasNext();) {
			registerPerformanceSRTListener(it.next().intValue(), listener);
		}
	}

	/** Removes the listeners of one attribute. */
	public synchronized void removePerformanceSRTListener(int attributeId) {
		List<PerformanceSRTListener> list = listeners.get(Integer.valueOf(attributeId));
		if (list != null) {
			list.clear();
		}
	}

	public synchronized void removeALLPerformanceSRTListeners() {
		for (Iterator<List<PerformanceSRTListener>> it = listeners.values().iterator(); it.hasNext();) {
			it.next().clear();
		}
	}

	private Value value(int attributeId) {
		Value value = values.get(Integer.valueOf(attributeId));
		if (value == null) {
			throw new IllegalArgumentException("No performance attribute " + attributeId);
		}
		return value;
	}

	private static class Value implements PerformanceSRTData {
		private final int attribute;
		private final String name;
		private final int dataType;
		private final double value;

		Value(int attribute, String name, int dataType, double value) {
			this.attribute = attribute;
			this.name = name;
			this.dataType = dataType;
			this.value = value;
		}

		public int getAttribute() {
			return attribute;
		}

		public int getDataType() {
			return dataType;
		}

		public double getDoubleValue() {
			return value;
		}

		public int getIntValue() {
			return (int) Math.round(value);
		}
	}
}
