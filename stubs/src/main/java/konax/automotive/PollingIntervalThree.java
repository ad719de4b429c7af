// Stand-in for the konax automotive component PollingIntervalThree: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalThree extends VehicleComponent {
}
