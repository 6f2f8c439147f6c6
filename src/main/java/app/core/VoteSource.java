package app.core;

/** Gives the current vote value. */
public interface VoteSource {
    VoteSnapshot snapshot();
}
