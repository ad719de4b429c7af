// Stand-in for the konax sensor API's DataListener: told of the samples of a listened sensor connection.
package konax.sensors;

public interface DataListener {

	void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
