// Stand-in for the konax automotive component PollingIntervalFour: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalFour extends VehicleComponent {
}
