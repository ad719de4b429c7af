// Stand-in for the kona PerformanceSRT API's PerformanceSRTListener: told of each new value of an attribute.
package kona.performancesrt;

public interface PerformanceSRTListener {

	void onPerformanceDataUpdate(PerformanceSRTData data);
}
