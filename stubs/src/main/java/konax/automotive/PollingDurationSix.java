// Stand-in for the konax automotive component PollingDurationSix: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationSix extends VehicleComponent {
}
