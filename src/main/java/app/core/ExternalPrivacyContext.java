/*
 * Privacy context that wraps a single request. Equality, hash code and text form all come only
 * from that request.
 */
package app.core;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest request;

    public ExternalPrivacyContext(PrivacyRequest privacyRequest) {
        this.request = privacyRequest;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrivacyContext)) {
            return false;
        }
        // The argument is cast straight to ExternalPrivacyContext once it passes the
        // PrivacyContext check.
        return this.request.equals(((ExternalPrivacyContext) ((PrivacyContext) object)).request);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the request's hash. Equal requests still give equal hashes.
        return this.request.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.request + "}";
    }
}
