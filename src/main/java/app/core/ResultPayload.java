package app.core;

/** What a tile of a tile sheet carries beside its key (ResultPair.component2). */
public interface ResultPayload {
}
