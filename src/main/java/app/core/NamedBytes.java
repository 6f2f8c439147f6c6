/*
 * Pairs a filename with a byte array and gives them value semantics. Two instances are equal when
 * their names match and their byte contents match element by element. hashCode and toString also
 * read the array contents, not its identity.
 */
package app.core;

import java.util.Arrays;

public final class NamedBytes extends FileKey {
    public final String name;
    public final byte[] contents;

    public NamedBytes(String filename, byte[] contents) {
        this.name = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof FileKey) {
            String thisName = this.name;
            String thatName = ((NamedBytes) obj).name;

            if (thisName.equals(thatName)) {
                byte[] thisBytes = this.contents;
                byte[] thatBytes = (obj instanceof NamedBytes) ? ((NamedBytes) obj).contents : ((NamedBytes) obj).contents;

                if (Arrays.equals(thisBytes, thatBytes)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the name and contents hashes using the multiplier 1000003, so equal names and
        // equal byte contents always give equal hashes, consistent with equals.
        int hash = 1000003;
        hash = (hash ^ this.name.hashCode()) * 1000003;
        hash = hash ^ Arrays.hashCode(this.contents);

        return hash;
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.name + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
