// Stand-in for the konax sensor API's SensorConnection: a connection to one sensor of the simulated vehicle.
package konax.sensors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opened by konax.io.Connector.open("sensor:<Name>"). While a DataListener is set, each change of the sensor is a
 * sample, and the listener gets the samples each time the buffer it asked for is full.
 */
public class SensorConnection {

	static final int STATE_OPENED = 1;
	static final int STATE_LISTENING = 2;
	static final int STATE_CLOSED = 4;

	private final String sensor;
	private int state = STATE_OPENED;
	private DataListener listener;
	private int bufferSize;
	private final List<Data[]> buffer = new ArrayList<Data[]>();

	SensorConnection(String sensor) {
		this.sensor = sensor;
	}

	/** @return 1 opened, 2 listening, 4 closed */
	public synchronized int getState() {
		return state;
	}

	/** @return one Data per channel, each holding bufferSize samples of the sensor's current value */
	public Data[] getData(int bufferSize) throws IOException {
		synchronized (this) {
			if (state == STATE_CLOSED) {
				throw new IOException("The connection to " + sensor + " is closed");
			}
			if (state == STATE_LISTENING) {
				throw new IllegalStateException("The connection to " + sensor + " is listening");
			}
		}
		if (bufferSize < 1) {
			throw new IllegalArgumentException("bufferSize " + bufferSize);
		}
		List<Data[]> samples = new ArrayList<Data[]>();
		for (int i = 0; i < bufferSize; i++) {
			samples.add(VehicleBus.read(sensor));
		}
		return join(samples);
	}

	public synchronized void setDataListener(DataListener listener, int bufferSize) {
		if (state == STATE_CLOSED) {
			throw new IllegalStateException("The connection to " + sensor + " is closed");
		}
		if (bufferSize < 1) {
			throw new IllegalArgumentException("bufferSize " + bufferSize);
		}
		this.listener = listener;
		this.bufferSize = bufferSize;
		buffer.clear();
		state = STATE_LISTENING;
	}

	public synchronized void removeDataListener() {
		if (state == STATE_CLOSED) {
			throw new IllegalStateException("The connection to " + sensor + " is closed");
		}
		listener = null;
		state = STATE_OPENED;
	}

	public void close() throws IOException {
		synchronized (this) {
			listener = null;
			state = STATE_CLOSED;
		}
		VehicleBus.detach(this);
	}

	void sampled(String changedSensor, Data[] sample) {
		DataListener told;
		Data[] data;
		synchronized (this) {
			if (listener == null || !sensor.equals(changedSensor)) {
				return;
			}
			buffer.add(sample);
			if (buffer.size() < bufferSize) {
				return;
			}
			told = listener;
			data = join(buffer);
			buffer.clear();
		}
		told.dataReceived(this, data, false);
	}

	private static Data[] join(List<Data[]> samples) {
		Data[] first = samples.get(0);
		Data[] joined = new Data[first.length];
		for (int c = 0; c < joined.length; c++) {
			double[] values = new double[samples.size()];
			for (int s = 0; s < values.length; s++) {
				values[s] = samples.get(s)[c].samples[0];
			}
			joined[c] = new Data(first[c].getChannelInfo(), values);
		}
		return joined;
	}
}
