package app.core;

import java.util.ArrayDeque;

/** The navigator's queue of transitions, first in first out (a java.util.ArrayDeque). */
public final class TransitionQueue extends ArrayDeque<Object> {
}
