// Stand-in for the kona Version: a platform version "major.minor.release".
package kona.version;

public class Version {

	private final int major;
	private final int minor;
	private final int release;

	/** @param version "major.minor.release" */
	public Version(String version) {
		String[] parts = version.trim().split("\\.");
		major = Integer.parseInt(parts[0]);
		minor = Integer.parseInt(parts[1]);
		release = Integer.parseInt(parts[2]);
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getRelease() {
		return release;
	}
}
