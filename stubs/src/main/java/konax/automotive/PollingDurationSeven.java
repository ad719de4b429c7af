// Stand-in for the konax automotive component PollingDurationSeven: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationSeven extends VehicleComponent {
}
