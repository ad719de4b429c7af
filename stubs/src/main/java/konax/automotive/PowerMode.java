// Stand-in for the konax automotive component PowerMode: the vehicle's power mode.
package konax.automotive;

public class PowerMode extends VehicleComponent {
}
