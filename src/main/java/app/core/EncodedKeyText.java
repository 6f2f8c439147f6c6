package app.core;

/**
 * Stands in for the app's hidden encoded key text number {@code index}. The encoded text is not
 * part of this code and is never decoded here: the stand-in holds no key, so its text is empty and
 * any key made from it is rejected (fails closed).
 */
public final class EncodedKeyText {
    public final int index;

    public EncodedKeyText(int index) {
        this.index = index;
    }

    /** The key text: none is held, so it is empty and parsing a key from it fails. */
    @Override
    public String toString() {
        return "";
    }
}
