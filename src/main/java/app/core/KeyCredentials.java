package app.core;

import java.security.PublicKey;

/** A public key together with the id of this installation that goes with it. */
public final class KeyCredentials {
    public final PublicKey publicKey;
    public final String id;

    public KeyCredentials(PublicKey publicKey, String id) {
        this.publicKey = publicKey;
        this.id = id;
    }
}
