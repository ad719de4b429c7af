/*
 * Models power-mode states as fixed shared instances, each pairing an integer code with a display
 * name, in a hand-written enum pattern. The constructor registers each instance in a static table
 * keyed by its code, and getFromInt looks a code up there, so sensor readings map back to the
 * shared instances. Equality rests on name and code together.
 */
package com.valmelia.sdp.common.impl;

import java.io.Serializable;
import java.util.Hashtable;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class PowerModeStateEnum implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    static Logger logger = LoggerFactory.getLogger(PowerModeStateEnum.class);

    /**
     * Must be declared before the constants below, because static fields initialize in text order
     * and each constructor call writes into this table.
     */
    private static Hashtable OBJ_TO_VALUE = new Hashtable();

    // The interesting ones
    public static PowerModeStateEnum IGN_LK = new PowerModeStateEnum(0, "Ignition lock");
    public static PowerModeStateEnum IGN_OFF = new PowerModeStateEnum(1, "Ignition off");
    public static PowerModeStateEnum IGN_ACC = new PowerModeStateEnum(2, "Ignition accessory");
    public static PowerModeStateEnum IGN_OFF_ACC = new PowerModeStateEnum(3, "Ignition off & accessory");
    public static PowerModeStateEnum IGN_RUN = new PowerModeStateEnum(4, "Ignition run");
    public static PowerModeStateEnum IGN_START = new PowerModeStateEnum(5, "Ignition start");

    // 00b = 0 = Signal not available
    public static PowerModeStateEnum SNA = new PowerModeStateEnum(0, "Signal not available");

    private int state;
    private String name;

    /**
     * For a code with no registered instance, for example 6, this logs a warning and returns null.
     */
    public static PowerModeStateEnum getFromInt(int value) {
        PowerModeStateEnum stateFromMap = (PowerModeStateEnum) OBJ_TO_VALUE.get(value);
        if (stateFromMap == null) {
            logger.warn("Unsupported state returned from PowerMode sensor " + value);
        }
        return stateFromMap;
    }

    private PowerModeStateEnum(int value, String name) {
        this.state = value;
        this.name = name;
        if (!OBJ_TO_VALUE.containsKey(value)) {
            OBJ_TO_VALUE.put(value, this);
        }
    }

    public String getName() {
        return this.name;
    }

    public int getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return this.name + " " + this.state;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PowerModeStateEnum)) {
            return false;
        }
        PowerModeStateEnum obj = (PowerModeStateEnum) object;

        return (this.name.equals(obj.getName())) && (this.state == (obj.getState()));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() + this.state;

    }
}
