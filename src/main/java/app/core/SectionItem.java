/*
 * Value pairing a CacheProvider key with a version number.
 */
package app.core;

public final class SectionItem {
	
	public final CacheProvider key;
	public final int version;
	
	public SectionItem(CacheProvider key, int version) {
		this.key = key;
		this.version = version;
	}
	
	@Override
	public final boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof SectionItem)) return false;
		SectionItem other = (SectionItem) object;
		CacheProvider key = other.key;
		// Items match only when their keys are equal by Objects2.equal and their versions are
		// equal.
		if (!Objects2.equal(this.key, key)) return false;
		return version == other.version;
	}
	
	@Override
	public final int hashCode() {
		// Hashing only the key stays consistent with equals, since equal items share a key; items
		// that differ only in version share a hash.
		return key.hashCode();
	}
	
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("");
		builder.append(key);
		builder.append("");
		builder.append(version);
		builder.append(")");
		return builder.toString();
	}
}
