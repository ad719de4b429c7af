// Stand-in for the konax automotive component PollingDurationTwo: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationTwo extends VehicleComponent {
}
