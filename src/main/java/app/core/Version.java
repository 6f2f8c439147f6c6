/*
 * Version triple ordered by major, then minor, then patch.
 */
package app.core;

public final class Version implements Ordered {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Ordered ordered = (Ordered) obj;
        if (!(ordered instanceof Version)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Version version = (Version) ordered;
        int compare = Comparisons.compare(ValueHelpers.sortKey(this.major), ValueHelpers.sortKey(version.major));
        if (compare != 0) {
            return compare;
        }
        int compare2 = Comparisons.compare(this.minor, version.minor);
        if (compare2 != 0) {
            return compare2;
        }
        return Comparisons.compare(this.patch, version.patch);
    }

    // bit 2 of mask leaves minor at -1; patch is always -1
    public Version(int major, int minor, int mask, int unused) {
        // Only mask value 2 is tested, so masks 2 and 3 clear minor, and the fourth argument is
        // ignored. Example: Version(4, 7, 2, 0) gives (4, -1, -1).
        this(major, (mask & 2) != 0 ? -1 : minor, -1);
    }
}
