// Stand-in for the konax automotive ComponentManager: hands out the simulated vehicle's components and its VIN.
package konax.automotive;

import java.util.HashMap;
import java.util.Map;

import konax.sensors.VehicleBus;

/**
 * The vehicle has the components that the setting "components" lists, by the names of their classes in this package
 * (e.g. PowerMode, PollingDurationOne). Each component is made once.
 */
public class ComponentManager {

	private static final Map<String, VehicleComponent> components = new HashMap<String, VehicleComponent>();

	public VehicleComponent getComponent(String name) throws UnsupportedComponentException {
		synchronized (components) {
			if (!components.containsKey(name)) {
				if (name == null || !("," + VehicleBus.setting("components") + ",").contains("," + name + ",")) {
					throw new UnsupportedComponentException("The vehicle has no component " + name);
				}
				try {
					components.put(name, (VehicleComponent) Class.forName("konax.automotive." + name).newInstance());
				} catch (Exception e) {
					throw new UnsupportedComponentException("No component type " + name + ": " + e);
				}
			}
			return components.get(name);
		}
	}

	public VehicleComponent[] getSupportedComponents() {
		String[] names = VehicleBus.setting("components").split(",");
		VehicleComponent[] supported = new VehicleComponent[names.length];
		for (int i = 0; i < names.length; i++) {
			try {
				supported[i] = getComponent(names[i]);
			} catch (UnsupportedComponentException e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
		return supported;
	}

	public String getVehicleId() {
		return VehicleBus.setting("vin");
	}
}
