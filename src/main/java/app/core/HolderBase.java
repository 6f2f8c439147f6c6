package app.core;

/** A key that carries values of its own (a {@link ViewHolderContract} is one). */
public interface HolderBase extends KeyType {
}
