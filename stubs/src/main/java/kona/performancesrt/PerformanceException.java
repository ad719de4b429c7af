// Stand-in for the kona PerformanceSRT API's PerformanceException.
package kona.performancesrt;

public class PerformanceException extends Exception {

	public PerformanceException(String message) {
		super(message);
	}
}
