// Stand-in for microlog's MIDP FileAppender: the total and used size of the disk a file is on, through java.io.File.
package net.sf.microlog.midp.file;

import java.io.File;

public class FileAppender {

	private File file;

	public void setFileName(String fileName) {
		file = new File(fileName).getAbsoluteFile();
	}

	/** @return the bytes of the disk the file is on (or would be on) */
	public long totalSize() {
		return disk().getTotalSpace();
	}

	/** @return the bytes used on that disk */
	public long usedSize() {
		File disk = disk();
		return disk.getTotalSpace() - disk.getUsableSpace();
	}

	private File disk() {
		File existing = file;
		while (existing != null && !existing.exists()) {
			existing = existing.getParentFile();
		}
		return existing == null ? file : existing;
	}
}
