// Stand-in for the konax automotive component PollingDurationOne: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingDurationOne extends VehicleComponent {
}
