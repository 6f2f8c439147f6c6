package app.core;

import android.os.UserHandle;

import java.util.List;

/**
 * The shortcut source (the {@link CalendarStore} the injector hands out) as the refresh uses it:
 * it builds the items of the pinned shortcuts of one user, through its filter.
 */
public abstract class ItemBuilder implements CalendarStore {
    /** Which shortcuts are built (the query the system is asked). */
    public Object filter;

    /** The pinned shortcuts of user that the filter selects, as items. */
    public abstract List build(Object filter, UserHandle user);

    /** {@link #build}; the other arguments are ones every caller leaves empty. */
    public static List buildItem(ItemBuilder builder, Object filter, Object packageName, UserHandle user,
            Object ids, int mask) {
        return builder.build(filter, user);
    }
}
