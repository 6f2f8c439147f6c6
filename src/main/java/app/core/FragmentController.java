package app.core;

import java.util.ArrayDeque;

/**
 * A host's fragments and the activities launched for their results, oldest first; each result
 * goes to the fragment of the oldest request.
 */
public final class FragmentController {
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public final FragmentRegistry store = new FragmentRegistry();
}
