package app.core;

/** The screen that notification and media tiles act for (see {@link ScrollState}). */
public class ScrollStateImpl implements ScrollState {
}
