/*
 * Holds a token-binding status parsed from its string form, together with an optional detail
 * string, and writes both into a Parcel. The constructor validates the string through
 * BindingStatus. Equality, hashing and parceling all use the same two fields, so equal instances
 * also hash and serialize alike.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.Arrays;

public final class TokenBindingStatus extends ParcelableBase {
    public static final Parcelable.Creator<TokenBindingStatus> CREATOR;
    public final BindingStatus status;
    public final String detail;

    static {
        CREATOR = new IndexedParcelableCreator(19);
        new TokenBindingStatus("supported", null);
        new TokenBindingStatus("not-supported", null);
    }
    
    /**
     * An unrecognised status string makes BindingStatus throw, and that exception is rethrown as
     * IllegalArgumentException with the original as its cause; detail may be null.
     */
    public TokenBindingStatus(final String value, final String detail) {
        ShaderConfigLookup.checkNotNull(value);
        try {
            this.status = BindingStatus.fromString(value);
        }
        catch (TokenBinding.UnsupportedTokenBindingStatusException cause) {
            throw new IllegalArgumentException(cause);
        }
        this.detail = detail;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof TokenBindingStatus)) {
            return false;
        }
        final TokenBindingStatus tokenBindingStatus = (TokenBindingStatus)o;
        return Objects2.areEqual(this.status, tokenBindingStatus.status) && Objects2.areEqual(this.detail, tokenBindingStatus.detail);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Arrays.hashCode(new Object[] { this.status, this.detail });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int headerPosition = Objects2.beginObject(parcel, 20293);
        // The status is written as its string value under field 2 and the detail under field 3,
        // both between the begin and finish calls.
        Objects2.writeString(parcel, 2, this.status.value);
        Objects2.writeString(parcel, 3, this.detail);
        // finishObject receives the header position returned by beginObject so that it can
        // complete the header for the fields written in between.
        Objects2.finishObject(parcel, headerPosition);
    }
}
