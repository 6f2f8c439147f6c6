package app.core;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * The fragments of a host by their id (who).
 */
public final class FragmentRegistry {
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    /** The fragment with the id, or null when there is none. */
    public Fragment findByWho(String who) {
        return fragments.get(who);
    }
}
