// Stand-in for the konax sensor API's Data: the samples of one channel of a sensor.
package konax.sensors;

public class Data {

	private final ChannelInfo channelInfo;
	final double[] samples;

	Data(ChannelInfo channelInfo, double[] samples) {
		this.channelInfo = channelInfo;
		this.samples = samples;
	}

	public ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public int[] getIntValues() {
		checkType(ChannelInfo.TYPE_INT);
		int[] ints = new int[samples.length];
		for (int i = 0; i < ints.length; i++) {
			ints[i] = (int) Math.round(samples[i]);
		}
		return ints;
	}

	public double[] getDoubleValues() {
		checkType(ChannelInfo.TYPE_DOUBLE);
		return (double[]) samples.clone();
	}

	/** The vehicle has no object channels, so this always throws. */
	public Object[] getObjectValues() {
		checkType(4);
		return null;
	}

	private void checkType(int type) {
		if (channelInfo.getDataType() != type) {
			throw new IllegalStateException(channelInfo.getName() + " holds no values of data type " + type);
		}
	}
}
