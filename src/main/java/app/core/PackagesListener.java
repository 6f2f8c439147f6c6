package app.core;

import java.util.List;
import java.util.Set;

/**
 * Told by the app monitor ({@link AppMonitor}) when the installed packages change: the items to
 * sync, those changed and those deleted; and when a page's item data is updated.
 */
public interface PackagesListener {

    void onPackagesUpdated(Set toSync, Set change, Set deleted);

    void onPackDataUpdated(ResumableSink source, List current, List previous, List added, List removed, boolean refresh);
}
