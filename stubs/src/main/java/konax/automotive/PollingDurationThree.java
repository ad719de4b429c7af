// Stand-in for the konax automotive component PollingDurationThree: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationThree extends VehicleComponent {
}
