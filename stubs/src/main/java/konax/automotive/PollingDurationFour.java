// Stand-in for the konax automotive component PollingDurationFour: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationFour extends VehicleComponent {
}
