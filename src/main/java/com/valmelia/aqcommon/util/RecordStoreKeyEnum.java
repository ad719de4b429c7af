/*
 * Defines a fixed set of record-store keys as singleton constants, each holding its store name and
 * registering itself in a static table so that getTypeFromName can map a name back to its
 * constant.
 */
package com.valmelia.aqcommon.util;

import java.util.Hashtable;

public class RecordStoreKeyEnum {

	private static final long serialVersionUID = 1187230641635177347L;
	
	/**
	 * Must be declared before the constants: static initializers run in textual order, and each
	 * constructor puts into this table, which would otherwise still be null.
	 */
	private static Hashtable TYPE_TO_NAME = new Hashtable();

	public static final RecordStoreKeyEnum UPLINK_MQUEUE = new RecordStoreKeyEnum("UplinkMessageQueue");
	public static final RecordStoreKeyEnum DOWNLINK_MQUEUE = new RecordStoreKeyEnum("DownlinkMessageQueue");
	public static final RecordStoreKeyEnum VIN_KEY = new RecordStoreKeyEnum("VinKey");
	public static final RecordStoreKeyEnum SERVICE_TYPE_TO_EVENT_MAP = new RecordStoreKeyEnum("ServiceTypeIntToEventMap");
	public static final RecordStoreKeyEnum POLLING_MODES_STATE_KEY = new RecordStoreKeyEnum("PollingModesStateKey");
    public static final RecordStoreKeyEnum GSKILLS_HOME_IMAGE = new RecordStoreKeyEnum("GskillsHomeImage");
    public static final RecordStoreKeyEnum GSKILLS_CAR_THEME = new RecordStoreKeyEnum("GskillsCarTheme");
    public static final RecordStoreKeyEnum GSKILLS_BEST_TIMER_US = new RecordStoreKeyEnum("GskillsBestUSTimer");
    public static final RecordStoreKeyEnum GSKILLS_BEST_TIMER_METRIC = new RecordStoreKeyEnum("GskillsBestMetricTimer");


	private String name;

	private RecordStoreKeyEnum(String name) {
		super();
		this.name = name;
		TYPE_TO_NAME.put(name, this);
	}

	public String getName() {
		return this.name;
	}
	
	/**
	 * Returns null for a name that no constant was built with; getTypeFromName("VinKey") gives
	 * VIN_KEY.
	 */
	static public RecordStoreKeyEnum getTypeFromName(String name){
		return (RecordStoreKeyEnum)TYPE_TO_NAME.get(name);
	}
}
