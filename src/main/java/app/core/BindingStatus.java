package app.core;

import com.google.android.gms.fido.fido2.api.common.TokenBinding;

/**
 * The token binding status of a FIDO2 client (Play services' TokenBinding.TokenBindingStatus,
 * whose class file javac can't read), with the string it is written as.
 */
public enum BindingStatus {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public final String value;

    BindingStatus(String value) {
        this.value = value;
    }

    /** The status written as value; an unknown string throws. */
    public static BindingStatus fromString(String value) throws TokenBinding.UnsupportedTokenBindingStatusException {
        for (BindingStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        throw new TokenBinding.UnsupportedTokenBindingStatusException("Unsupported token binding status: " + value);
    }
}
