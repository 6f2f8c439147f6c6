/*
 * Describes one cached item by key, timestamp, size, modification time and optional file, and
 * orders items by key, then by timestamp.
 */
package app.core;

import java.io.File;

public abstract class CacheEntry implements Comparable {
	public final File file;
	public final boolean fileExists;
	public final String key;
	public final long timestamp;
	public final long lastModifiedMs;
	public final long sizeBytes;
	
	public CacheEntry(String str, long i, long j, long j2, File file) {
		super();
		key = str;
		timestamp = i;
		sizeBytes = j;
		// fileExists is true only when a File was supplied; it does not check the disk.
		fileExists = file != null;
		this.file = file;
		lastModifiedMs = j2;
	}
	
	@Override
	public final int compareTo(Object obj){
		return this.compareEntries((CacheEntry) obj);
	}
	
	public final int compareEntries(CacheEntry d) {
		CacheEntry d2 = d;
		
		if (!this.key.equals(d2.key)) {
			return this.key.compareTo(d2.key);
		}
		
		long j = this.timestamp - d2.timestamp;
		// The difference is reduced to -1, 0 or 1 so that only its sign is returned.
		return j == 0 ? 0 : j < 0 ? -1 : 1;
	}
	
	@Override
	public final String toString() {
		// The string shows the timestamp followed by the size, wrapped in square brackets.
		return StringConcat.appendAndBuild(new StringBuilder("[").append(this.timestamp).append(", "), this.sizeBytes, "]");
	} 
}
