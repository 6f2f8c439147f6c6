package app.core;

/** Message info factories asked in turn, the first in the array first. */
public final class CompositeFactory implements InfoFactory {
    public InfoFactory[] factories;
}
