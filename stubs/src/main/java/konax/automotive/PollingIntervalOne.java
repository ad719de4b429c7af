// Stand-in for the konax automotive component PollingIntervalOne: a telematics polling setting of the vehicle.
package konax.automotive;

public class PollingIntervalOne extends VehicleComponent {
}
