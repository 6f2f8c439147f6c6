package app.core;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions; the listeners waiting for a result are kept in queue. */
public class PermissionRequester {
    public final List<PermissionListener> queue = new ArrayList<>();
}
