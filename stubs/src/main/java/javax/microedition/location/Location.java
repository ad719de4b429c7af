// Stand-in for the location API's Location: a position fix with its time, speed and course.
package javax.microedition.location;

public class Location {

	private final QualifiedCoordinates coordinates;
	private final long timestamp;
	private final float speed;
	private final float course;

	Location(QualifiedCoordinates coordinates, long timestamp, float speed, float course) {
		this.coordinates = coordinates;
		this.timestamp = timestamp;
		this.speed = speed;
		this.course = course;
	}

	public QualifiedCoordinates getQualifiedCoordinates() {
		return coordinates;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/** @return the speed over ground in m/s */
	public float getSpeed() {
		return speed;
	}

	/** @return the course in degrees from true north */
	public float getCourse() {
		return course;
	}
}
