/*
 * Marks the owner pending, then loads the font for the configured key while holding a lock on the
 * state's current item. A non-null result is wrapped in a FontHandle, and null is returned
 * otherwise.
 */
package app.core;

public final class FontResolver {

    public final OwnerHolder owner;

    public FontResolver(OwnerHolder owner) {

        this.owner = owner;

    }

    public final FontHandle resolveFont() {

        OwnerHolder currentItemOwner = this.owner;
        ResolverState state = (ResolverState) currentItemOwner.state;

        FontData loadResult;

        // Concurrent resolves on the same item run one at a time.
        synchronized (state.currentItem) {

            this.owner.setPending(true);

            FontConfig callbacks = (FontConfig) currentItemOwner.config;
            loadResult = state.loadFont(callbacks.fontKey);

        }

        if (loadResult != null) {

            return new FontHandle(loadResult);

        } else {

            return null;

        }

    }

}
