/*
 * Keeps an ordered list of change entries and merges their update work: every add or replace calls
 * scheduleUpdate, which posts one runnable 250 ms later on the supplied Handler and posts nothing
 * more while that request stays flagged. New entries are ordered with grouped notifications first,
 * sorted by group name, then by compareForSort. An entry equal to an existing one takes its slot
 * instead.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public final class ItemChangeQueue {
    public static final Companion Companion = new Companion();
    public final AppIdentity listener;
    public final ActionRegistry store;
    public boolean released;
    public final Handler handler;
    public boolean updateScheduled;
    public final DispatchTask updateRunnable;
    public ChangeListener pendingItem;
    public boolean active;
    public final ArrayList items;

    public ItemChangeQueue(ChangeListener changeListener, AppIdentity appIdentity, Handler handler, ActionRegistry actionRegistry) {
        this.listener = appIdentity;
        this.handler = handler;
        this.store = actionRegistry;
        this.items = new ArrayList(8);
        this.updateRunnable = new DispatchTask(5, this);
        // The first entry goes through addItem, so building a queue already schedules an update.
        addItem(changeListener);
    }

    public final void scheduleUpdate() {
        // Nothing here clears updateScheduled, so once it is set every later call does nothing
        // until other code resets it; for example, three quick adds post the runnable only once.
        if (!this.updateScheduled) {
            this.updateScheduled = true;
            this.handler.postDelayed(this.updateRunnable, 250L);
        }
    }

    public final void addItem(ChangeListener changeListener) {
        if (this.items.isEmpty()) {
            this.items.add(changeListener);
            scheduleUpdate();
            return;
        }
        // If an equal entry already exists, it is replaced in place, and the id of its shown
        // content is carried over as the new item's stableId; null if it was never shown.
        int indexOf = this.items.indexOf(changeListener);
        if (indexOf != -1) {
            ChangeListener changeListener2 = (ChangeListener) this.items.get(indexOf);
            RenderedContent itemStamp = (RenderedContent) changeListener2.cachedState.get();
            changeListener.stableId = itemStamp != null ? Long.valueOf(itemStamp.id) : null;
            this.items.set(indexOf, changeListener);
            scheduleUpdate();
            return;
        }
        // Insert before the first item that does not sort ahead of the new one
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                break;
            }
            ChangeListener changeListener3 = (ChangeListener) this.items.get(i);
            String group = changeListener.notification.getGroup();
            String group2 = changeListener3.notification.getGroup();
            int i2;
            // Example: a new entry in group "a" meets one in group "b"; "a".compareTo("b") is
            // negative, so the scan stops and the new entry goes before it.
            if (group != null) {
                if (group2 != null) {
                    i2 = group.compareTo(group2);
                    if (i2 == 0) {
                        i2 = changeListener.compareForSort(changeListener3);
                    }
                } else {
                    // A grouped newcomer sorts ahead of any ungrouped entry.
                    i2 = -1;
                }
            } else if (group2 != null) {
                i2 = 1;
            } else {
                i2 = changeListener.compareForSort(changeListener3);
            }
            // A tie also stops the scan, so the new entry lands before existing entries that
            // compare equal; if nothing stops it, i reaches the list size and the entry is
            // appended.
            if (i2 <= 0) {
                break;
            }
            i++;
        }
        this.items.add(i, changeListener);
        scheduleUpdate();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
