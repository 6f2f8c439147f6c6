/*
 * Immutable profile record whose six fields back the ProfileInfo getters under other names: tag is
 * the display name, label the email, source the id and timestamp the creation time. A flags bit
 * set drives the status checks for verified, voided, restricted, actionable and pending removal,
 * and getPhotoUrl and toString both render those flags as text.
 */
package app.core;

public final class TaggedRecord implements ProfileInfo {
    public final String tag;
    public final String label;
    public final long timestamp;
    public final String source;
    public final String extra;
    public final int flags;

    public TaggedRecord(String tag, String label, long timestamp, String source, String extra, int flags) {
        this.tag = tag;
        this.label = label;
        this.timestamp = timestamp;
        this.source = source;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * A set bit in mask keeps the original field: 2 for label, 4 for timestamp, 8 for source, 32
     * for flags, while tag and extra always come from the original. With mask 6, only source and
     * flags are taken from the arguments.
     */
    public static TaggedRecord copy(TaggedRecord original, String label, long timestamp, String source, int flags, int mask) {
        String tag = original.tag;
        if ((mask & 2) != 0) {
            label = original.label;
        }
        long newTimestamp = (mask & 4) != 0 ? original.timestamp : timestamp;
        if ((mask & 8) != 0) {
            source = original.source;
        }
        String extra = original.extra;
        if ((mask & 32) != 0) {
            flags = original.flags;
        }
        return new TaggedRecord(tag, label, newTimestamp, source, extra, flags);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaggedRecord)) {
            return false;
        }
        TaggedRecord taggedRecord = (TaggedRecord) obj;
        return Objects2.areEqual(this.tag, taggedRecord.tag) && Objects2.areEqual(this.label, taggedRecord.label) && this.timestamp == taggedRecord.timestamp && Objects2.areEqual(this.source, taggedRecord.source) && Objects2.areEqual(this.extra, taggedRecord.extra) && this.flags == taggedRecord.flags;
    }

    @Override
    public final long getCreatedAt() {
        return this.timestamp;
    }

    @Override
    public final String getId() {
        return this.source;
    }

    @Override
    public final String getDisplayName() {
        return this.tag;
    }

    @Override
    public final String getEmail() {
        return this.label;
    }

    @Override
    public final String getPhotoUrl() {
        // Returns a multi-line description: the formatter's text, then the flag names, with "
        // (Voided)" appended when bit 8 is set.
        return ProfileInfoFormatter.describe(this) + "\nflags: " + FlagFormatter.flagsToString(this.flags) + (isVoided() ? " (Voided)" : "");
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with factor 31; tag is dereferenced directly,
        // so a null tag throws here, while a null extra counts as 0.
        int hashCode = this.tag.hashCode() * 31;
        int labelHash = HashCodes.mix(this.label, hashCode, 31);
        long time = this.timestamp;
        int sourceHash = HashCodes.mix(this.source, (labelHash + (int) (time ^ (time >>> 32))) * 31, 31);
        String extraValue = this.extra;
        return (sourceHash + (extraValue == null ? 0 : extraValue.hashCode())) * 31 + this.flags;
    }

    public final boolean isActionable() {
        int i = this.flags;
        // Actionable needs bits 1 and 1024 set, bits 2 and 16 clear, and no restriction; flags
        // 1025 qualifies unless isRestricted holds.
        if (!((i & 2) == 2) && (i & 16) != 16 && (i & 1) == 1 && (i & 1024) == 1024 && !isRestricted()) {
            return true;
        }
        return false;
    }

    public final boolean isPendingRemoval() {
        int i = this.flags;
        // Pending removal needs bits 1, 2 and 1024 set, bit 8 clear and no restriction; 1027
        // qualifies, but 1035 does not because its bit 8 marks it voided.
        if ((i & 8) != 8 && (i & 1024) == 1024 && (i & 2) == 2 && (i & 1) == 1 && !isRestricted()) {
            return true;
        }
        return false;
    }

    public final boolean isRestricted() {
        // Restricted when bit 128 is set or when StringMatcher accepts the label against "test"
        // with its third argument false.
        return (this.flags & 128) == 128 || StringMatcher.matches(this.label, "test", false);
    }

    @Override
    public final boolean isVerified() {
        return (this.flags & 2) == 2;
    }

    public final boolean isVoided() {
        return (this.flags & 8) == 8;
    }

    @Override
    public final String toString() {
        String flagsText = FlagFormatter.flagsToString(this.flags);
        // Shows only the label and the flag text, leaving out the other fields.
        return "Pe(s='" + this.label + "', f=" + flagsText + ")";
    }
}
