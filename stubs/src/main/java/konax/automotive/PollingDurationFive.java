// Stand-in for the konax automotive component PollingDurationFive: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationFive extends VehicleComponent {
}
