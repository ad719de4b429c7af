// Stand-in for the konax automotive VehicleComponent: a component of the vehicle that the ComponentManager hands out.
package konax.automotive;

public abstract class VehicleComponent {
}
