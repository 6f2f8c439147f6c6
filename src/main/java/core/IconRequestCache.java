package core;

import java.util.HashMap;

/** Icon loads still running and those finished, each keyed by its request. */
public final class IconRequestCache {

    public final HashMap pending = new HashMap();
    public final HashMap completed = new HashMap();
}
