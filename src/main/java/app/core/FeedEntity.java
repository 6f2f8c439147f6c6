/*
 * Immutable record of six feed fields with value equality, a hash code and a readable string.
 * equals compares all six fields, and hashCode combines the same six in the same order with the
 * usual multiply-by-31 scheme, so equal entities hash alike. The string lists every field by name
 * inside "FeedEntity(...)".
 */
package app.core;

public final class FeedEntity {
    public final int type;
    public final int group;
    public final IconSize infoId;
    public final int index;
    public final long uploadTimestamp;
    public final int flags;

    public FeedEntity(int i, int i2, IconSize infoId, int i3, long j, int i4) {
        this.type = i;
        this.group = i2;
        this.infoId = infoId;
        this.index = i3;
        this.uploadTimestamp = j;
        this.flags = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedEntity)) {
            return false;
        }
        FeedEntity fx = (FeedEntity) obj;
        if (this.type != fx.type || this.group != fx.group || !Objects2.equals(this.infoId, fx.infoId) || this.index != fx.index || this.uploadTimestamp != fx.uploadTimestamp || this.flags != fx.flags) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls infoId.hashValue(), so infoId must be non-null when the entity is hashed.
        int base = ((((this.type * 31) + this.group) * 31) + this.infoId.hashValue()) * 31;
        int i = this.index;
        int i2 = (base + i) * 31;
        // The long is folded by XORing its high and low 32 bits; for example, 0x100000001 gives 1
        // ^ 1 = 0.
        long j = this.uploadTimestamp;
        return ((((int) (j ^ (j >>> 32))) + i2) * 31) + this.flags;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedEntity(type=");
        sb.append(this.type);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", infoId=");
        sb.append(this.infoId);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", uploadTimestamp=");
        sb.append(this.uploadTimestamp);
        sb.append(", flags=");
        return ArrayFactory.finish(sb, this.flags, ")");
    }
}
