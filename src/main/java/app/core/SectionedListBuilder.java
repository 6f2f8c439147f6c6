/*
 * Builds one flat list in which section title items come before their entries, plus a separate
 * index of section markers. `addSectionItem` inserts an ItemTitle and records a SectionItem each
 * time an item's key differs from the last section, but NoneSelection keys get neither.
 * `appendItem` adds an entry without touching sections. `getSections` returns the index only once
 * the list is large enough.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SectionedListBuilder {
    public static final SectionedListBuilderCompanion Companion = new SectionedListBuilderCompanion();
    /**
     * Key of the most recent titled section; it is left unchanged by NoneSelection items and by
     * `appendItem`.
     */
    public CacheProvider lastSection;
    public final ArrayList items;
    public final ArrayList allItems;
    public final ArrayList sectionIndex;

    public SectionedListBuilder() {
        this(16);
    }

    public SectionedListBuilder(int initialCapacity) {
        // Default 16 gives a capacity of 16 + 30 = 46; an argument of 50 gives 50 + 50 = 100.
        final int estimatedIndexSize = Math.max(30, initialCapacity);
        ArrayList items = new ArrayList(initialCapacity + estimatedIndexSize);
        this.items = items;
        // `allItems` is the same list object as `items`, so both fields always report the same
        // size and contents.
        this.allItems = items;
        this.sectionIndex = new ArrayList(30);
    }

    public final void appendItem(ListItemBase item) {
        this.items.add(item);
    }

    public final List getSections() {
        ArrayList sectionList = this.sectionIndex;
        List resultList = sectionList;
        // Fewer than 6 items in total, or fewer than 3 sections, yields the empty list; for
        // example 10 items in 2 sections returns EmptyList.
        if (this.allItems.size() < 6 || sectionList.size() < 3) {
            resultList = null;
        }
        if (resultList == null) {
            resultList = EmptyList.instance;
        }
        return resultList;
    }

    public final void addSectionItem(ListItemBase item) {
        CacheProvider key = item.getKey();
        CacheProvider lastSectionValue = this.lastSection;
        ArrayList items = this.items;

        // After A, a NoneSelection item adds no title and keeps `lastSection` as A, so a following
        // A item gets no new title either.
        if (lastSectionValue == null || !lastSectionValue.equals(key)) {
            // Special handling for NONE sections
            if (!(key instanceof NoneSelection)) {
                // With 4 items already present, the position is 5: the title takes index 4 and the
                // item lands at 5.
                SectionItem sectionItem = new SectionItem(key, this.allItems.size() + 1);
                // Adding a SectionItem equal to one already indexed throws, with diagnostic
                // details in the message.
                if (this.sectionIndex.contains(sectionItem)) {
                    CacheProvider previousSection = this.lastSection;
                    Object lastIndex = CollectionMapper.lastElement(this.allItems);
                    int currentSize = this.sectionIndex.size();
                    int histSize = this.allItems.size();
                    throw new IllegalStateException(
                            "Section " + key +
                            " already added. hsi: " + item +
                            ", lastSection: " + previousSection +
                            ", lastHsi: " + lastIndex +
                            " sectionsSize: " + currentSize +
                            ", hsiListSize: " + histSize);
                }
                this.sectionIndex.add(sectionItem);
                items.add(new ItemTitle(key));
                this.lastSection = key;
            }
        }

        items.add(item);
    }
}
