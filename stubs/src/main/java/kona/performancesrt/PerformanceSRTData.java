// Stand-in for the kona PerformanceSRT API's PerformanceSRTData: the value of one performance attribute.
package kona.performancesrt;

public interface PerformanceSRTData {

	int getAttribute();

	/** @return 0 for an int value, 1 for a double value */
	int getDataType();

	double getDoubleValue();

	int getIntValue();
}
