// Stand-in for the konax automotive component TirePressure: the vehicle's tire pressure monitor.
package konax.automotive;

public class TirePressure extends VehicleComponent {
}
