package app.core;

/** A key that a holder may go without: {@link KeyType#PRIMARY} stands in where none is given. */
public interface HolderExtras extends KeyType {
}
