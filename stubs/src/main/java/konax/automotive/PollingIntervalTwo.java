// Stand-in for the konax automotive component PollingIntervalTwo: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalTwo extends VehicleComponent {
}
