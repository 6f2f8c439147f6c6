/*
 * A three-argument callback whose behaviour is chosen by kind, with the three captured objects
 * cast to whatever that kind needs. Kind 0 forwards a callback result to a navigator. Kind 1
 * rewrites the stored calendar ID filter. Kind 2 reacts to a list of calendar items by launching a
 * filter, icon pack or sync task. Any other kind enables the filter store and redispatches
 * navigator state. Every path returns UnitValue.INSTANCE.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$AnyconsVariant;

import java.util.ArrayList;
import java.util.List;

public final class CalendarFilterAction implements TriFunction {
    /**
     * Values 0, 1 and 2 have their own branches in invoke, and every other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object argument;

    /**
     * The caller must pass target, owner and argument of the types that invoke casts them to for
     * this kind, or invoke throws ClassCastException.
     */
    public CalendarFilterAction(Object target, Object owner, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * This constructor fixes kind at 0, so invoke takes the navigator branch.
     */
    public CalendarFilterAction(EncoderHost target, Callback2 owner, AnyconsConfig$AnyconsVariant variant) {
        this.kind = 0;
        this.target = target;
        this.owner = owner;
        this.argument = (Enum) variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                OptionMetrics optionMetrics = (OptionMetrics) first;
                View view = (View) second;
                // Unboxing the third argument throws NullPointerException if it is null.
                if ((Boolean) third) {
                    EncoderHost encoderHost = (EncoderHost) target;
                    Callback2 callback = (Callback2) owner;
                    // The captured variant is handed to the callback, and its result goes to
                    // onPageIdle together with the first argument.
                    encoderHost.navigator.onPageIdle(optionMetrics, callback.invoke((Enum) argument));
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ScreenContext screenContext = (ScreenContext) first;
                EventItem eventItem = (EventItem) second;
                List selectedItems = (List) third;
                CalendarFilterStore store = (CalendarFilterStore) target;
                // While the store is disabled nothing is written and the call only returns the
                // unit value.
                if (store.enabled) {
                    ArrayList list = (ArrayList) argument;
                    // Only the result of difference over the captured list and the selected items
                    // as a set is persisted, joined with a comma separator.
                    List difference = CollectionUtils2.difference(list, CollectionUtils2.toSet((Iterable) selectedItems));
                    CalendarPrefs calendarPrefs = (CalendarPrefs) owner;
                    String joinToString = CollectionUtils2.joinToString((Iterable) difference, ",", null, null, null, 62);
                    SharedPreferences.Editor edit = calendarPrefs.preferences.edit();
                    edit.putString("dralalio.launcher.key.CALENDAR_ID_FILTER", joinToString);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the call does not block.
                    edit.apply();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ScreenContext screenContext2 = (ScreenContext) first;
                EventItem eventItem2 = (EventItem) second;
                List items = (List) third;
                // The filter marker takes precedence, so when it is present, any calendar options
                // in the same list are ignored.
                boolean contains = items.contains(CalendarKeys.CALENDAR_FILTER);
                CalendarScreenHolder holder = (CalendarScreenHolder) owner;
                CalendarEntry entry = (CalendarEntry) target;
                if (contains) {
                    CoroutineLauncher.launch(entry.controller, null, new CalendarFilterTask(holder, null), 3);
                } else {
                    // Keeps only CalendarOption elements, in list order, so that the first of them
                    // can be picked; firstOrNull yields null when there are none.
                    ArrayList options = new ArrayList<>();
                    for (Object item : (Iterable) items) {
                        if (item instanceof CalendarOption) {
                            options.add(item);
                        }
                    }
                    CalendarOption calendarOption = (CalendarOption) CollectionUtils2.firstOrNull(options);
                    if (calendarOption instanceof CalendarSelection) {
                        int mode = ((CalendarSelection) calendarOption).mode;
                        ActionHost actionHost = (ActionHost) holder.host;
                        CalendarEntry calendarEntry = (CalendarEntry) holder.pendingEntry;
                        // Modes 1 and 3 each launch an icon pack task (flag 0 or 2) and return
                        // early, and any other mode falls through to the sync check.
                        if (mode == 1) {
                            CoroutineUtils.launch(actionHost, new IconPackTask(calendarEntry, holder, 0));
                            return UnitValue.INSTANCE;
                        } else if (mode == 3) {
                            CoroutineUtils.launch(actionHost, new IconPackTask(calendarEntry, holder, 2));
                            return UnitValue.INSTANCE;
                        }
                    }
                    // Sync runs only when the picked option differs from the captured selection,
                    // so choosing the current one again does nothing.
                    if (!((CalendarSelection) argument).equals(calendarOption)) {
                        CoroutineLauncher.launch(entry.controller, null, new CalendarSyncTask(calendarOption, entry, holder, null), 3);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                OptionMetrics optionMetrics2 = (OptionMetrics) first;
                View view2 = (View) second;
                ((Boolean) third).booleanValue();
                ((CalendarFilterStore) target).enabled = true;
                ((ScreenNavigator) argument).dispatchCurrentState();
                return UnitValue.INSTANCE;
            }
        }
    }
}
