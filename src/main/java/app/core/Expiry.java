package app.core;

/** When a list item's content runs out: expiresAt is a System.currentTimeMillis() time. */
public final class Expiry {

    public final long expiresAt;

    public Expiry(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
