// Stand-in for the konax automotive component PollingIntervalSix: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalSix extends VehicleComponent {
}
