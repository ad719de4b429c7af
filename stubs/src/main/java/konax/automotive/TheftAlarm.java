// Stand-in for the konax automotive component TheftAlarm: the vehicle's theft alarm.
package konax.automotive;

public class TheftAlarm extends VehicleComponent {
}
