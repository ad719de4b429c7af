// Stand-in for the konax automotive component PollingIntervalFive: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalFive extends VehicleComponent {
}
