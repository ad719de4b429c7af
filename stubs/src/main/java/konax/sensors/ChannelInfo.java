// Stand-in for the konax sensor API's ChannelInfo: the name and data type of one channel of a sensor.
package konax.sensors;

public class ChannelInfo {

	static final int TYPE_DOUBLE = 1;
	static final int TYPE_INT = 2;

	private final String name;
	private final int dataType;

	ChannelInfo(String name, int dataType) {
		this.name = name;
		this.dataType = dataType;
	}

	public String getName() {
		return name;
	}

	/** @return 1 for a double channel, 2 for an int channel */
	public int getDataType() {
		return dataType;
	}
}
