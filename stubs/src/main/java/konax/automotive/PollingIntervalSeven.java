// Stand-in for the konax automotive component PollingIntervalSeven: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalSeven extends VehicleComponent {
}
