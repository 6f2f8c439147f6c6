package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the tile list for the wallpaper collection screen: header items, footer items, then one
 * group per wallpaper category, each shown collapsed or expanded by selection.
 */
public final class WallpaperCollectionAdapter extends TileDelegateBase
{
    public final WallpaperCollectionActivity activity;
    public final WallpaperCollectionActivity host;

    // Current backing data: header items, wallpaper categories and footer items
    public List headerItems = EmptyItemList.EMPTY;
    public Object groups = EmptyItemList.EMPTY;
    public Object footerItems = EmptyItemList.EMPTY;
    
    // Section order - captured during buildItems
    public SectionOrder sectionOrder;
    public SectionOrder footerSectionOrder;

    // Selection state
    public final ArrayList selectedIds = new ArrayList<>();

    public static final WallpaperCollectionAdapterCompanion Companion = new WallpaperCollectionAdapterCompanion();

    public WallpaperCollectionAdapter(WallpaperCollectionActivity activity, WallpaperCollectionActivity host) {
        super(DiffItem.class);
        this.activity = activity;
        this.host = host;
    }

    /**
     * Rebuilds the list and refreshes it. The host, when present, is told whether any id is
     * selected.
     */
    public final void updateSelectionState() {
        ItemList items = buildDisplayList();
        refreshItems(items);
        WallpaperCollectionActivity host = this.host;
        if (host != null) {
            host.backCallback.setEnabled(!selectedIds.isEmpty());
        }
    }

    /**
     * The view type is the layout resource id; any other id throws SwitchCaseException.
     */
    @Override
    public final TileViewHolder onCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case R.layout.dialog_sheet_tile_no_selection_indicator:
                NoSelectionHolder viewHolder = new NoSelectionHolder(this, view);
                attachClickListener(viewHolder, view, new RowClickCallback(10));
                return viewHolder;

            case R.layout.wallpaper_collection_category_header:
                TextTileHolder headerHolder = new TextTileHolder(this, view);
                attachClickListener(headerHolder, view, new WallpaperItemClick(this, 1));
                return headerHolder;

            case R.layout.wallpaper_collection_category_spacer:
                return new SpacerHolder(view, 7);

            case R.layout.wallpaper_collection_category_thumbnail:
                ThumbnailHolder thumbnailHolder = new ThumbnailHolder(this, view);
                attachClickListener(thumbnailHolder, view, new WallpaperItemClick(this, 0));
                return thumbnailHolder;

            case R.layout.wallpaper_collection_text_card:
                TextTileHolder textHolder = new TextTileHolder(view);
                attachClickListener(textHolder, view, new RowClickCallback(11));
                return textHolder;

            case R.layout.wallpaper_collection_wallpaper_tile:
                WallpaperTileHolder tileHolder = new WallpaperTileHolder(this, view);
                attachClickListener(tileHolder, view, new ViewActionHandler(new WallpaperClickTarget(activity), 17, tileHolder));
                return tileHolder;

            default:
                throw new SwitchCaseException(viewType);
        }
    }

    public static final ResolvedColors resolveColors(WallpaperCollectionAdapter adapter, Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{
                R.attr.onBackgroundRippleColor,
                R.attr.backgroundColorSecondary,
                R.attr.onBackgroundColor
        });
        try {
            int onBgSecondary = ColorResolver.create(context, R.color.white);
            // Indices follow the attribute array order: 0 ripple, 1 secondary background, 2
            // on-background.
            TypedArrayChecks.requireAttribute(attrs, 0);
            int rippleColor = attrs.getColor(0, 0);
            int scrim = ColorResolver.create(context, R.color.scrim);
            TypedArrayChecks.requireAttribute(attrs, 1);
            int bgSecondary = attrs.getColor(1, 0);
            TypedArrayChecks.requireAttribute(attrs, 2);
            int accentColor = attrs.getColor(2, 0);
            return new ResolvedColors(onBgSecondary, rippleColor, scrim, bgSecondary, accentColor);
        } finally {
            // Recycled even when a required attribute is missing and an exception escapes.
            attrs.recycle();
        }
    }

    // Selection API
    public final void setIdSelected(String id, boolean selected) {
        boolean isSelected = selected;
        // A no-op when the state already matches, so no duplicate id is added and no refresh runs.
        boolean alreadySelected = selectedIds.contains(id);
        if (isSelected && alreadySelected) return;
        if (!isSelected && !alreadySelected) return;

        if (isSelected) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
        updateSelectionState();
    }

    /**
     * Assigns sort positions in three sections: 1 for header items, 2 for category items, 3 for
     * footer items. Each item's sortIndex may be set only once, so passing the same item objects
     * to a second call throws IllegalStateException.
     */
    public final void buildItems(List<? extends DiffItem> headerItems, List<WallpaperInfo> wallpapers, List<? extends DiffItem> footerItems) {
        // Header items: sort indices and positions of the sheet tiles
        List headerList = (List) headerItems;
        int i = 0;
        for (Object item : headerList) {
            int idx = i++;
            // Only reachable once the int counter overflows past Integer.MAX_VALUE.
            if (idx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            DiffItem diffItem = (DiffItem) item;
            SortIndex sortIndex = new SortIndex(1, idx);
            if (diffItem.sortIndex != null) {
                throw new IllegalStateException("sortIndex can only be set once");
            }
            diffItem.sortIndex = sortIndex;
        }
        ArrayList<SheetTileItem> headerSheets = new ArrayList<>();
        for (Object item : headerList) {
            SheetTileItem sheet = item instanceof SheetTileItem ? (SheetTileItem) item : null;
            if (sheet != null) {
                headerSheets.add(sheet);
            }
        }
        // Sheet tiles get their position in sorted order, not list order; the section order is
        // sized to their count.
        List sortedSheets = CollectionUtils2.sortedCopy(headerSheets);
        sectionOrder = new SectionOrder(sortedSheets.size());
        int dragIdx = 0;
        for (Object sheet : sortedSheets) {
            int idx = dragIdx++;
            if (idx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            ((SheetTileItem) sheet).selectedIndex = idx;
        }
        this.headerItems = headerList;

        // Group wallpapers by category
        LinkedHashMap<String, List<CategoryItem>> catMap = new LinkedHashMap<>();
        for (WallpaperInfo wallpaper : (List<WallpaperInfo>)wallpapers) {
            String cat = wallpaper.category;
            // LinkedHashMap keeps categories in the order their first wallpaper appears.
            List<CategoryItem> existing = catMap.containsKey(cat) ? catMap.get(cat) : new ArrayList();
            catMap.put(cat, existing);
            existing.add(new CategoryItem(wallpaper, null));
        }

        ItemList groupList = ErrorReporter.createBuffer();
        // Header, thumbnail, wallpapers and spacer of all categories share one running sort position
        int categoryIdx = 0;
        int catCount = 0;
        for (Map.Entry<String, List<CategoryItem>> entry : (List<Map.Entry<String, List<CategoryItem>>>) CollectionUtils2.mapEach(catMap.entrySet(), new Selector(15))) {
            String catName = entry.getKey();
            List items = CollectionUtils2.mapEach(entry.getValue(), new Selector(16));
            CategoryItem firstItem = (CategoryItem) CollectionUtils2.firstOf(items);
            // Each category takes consecutive positions: header, thumbnail, its wallpapers, then a
            // spacer. With 3 wallpapers the first category uses 0 to 5 and the next header starts
            // at 6.
            int catSortIdx = categoryIdx++;
            WallpaperHeaderItem header = new WallpaperHeaderItem(catName, new SortIndex(2, catSortIdx));
            categoryIdx++;
            WallpaperThumbnailItem thumbnail = new WallpaperThumbnailItem(firstItem.wallpaper, new SortIndex(2, catSortIdx + 1));

            for (Object item : items) {
                int sortIdx = categoryIdx++;
                SortIndex sortIndex2 = new SortIndex(2, sortIdx);
                CategoryItem categoryItem = (CategoryItem) item;
                if (categoryItem.sortIndex != null) {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                categoryItem.sortIndex = sortIndex2;
            }

            WallpaperSpacerItem spacer = null;
            // The last category gets no spacer, so nothing trails the final group.
            if (catCount != catMap.size() - 1) {
                spacer = new WallpaperSpacerItem(catName, new SortIndex(2, categoryIdx));
                categoryIdx++;
            }

            groupList.add(new WallpaperCategory(catName, items, header, thumbnail, spacer));
            catCount++;
        }
        groups = ErrorReporter.freezeOrEmpty(groupList);

        // Footer items: sort indices and positions of the sheet tiles
        List footerList = (List) footerItems;
        int j = 0;
        for (Object item : footerList) {
            int idx = j++;
            if (idx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            DiffItem diffItem = (DiffItem) item;
            SortIndex sortIndex = new SortIndex(3, idx);
            if (diffItem.sortIndex != null) {
                throw new IllegalStateException("sortIndex can only be set once");
            }
            diffItem.sortIndex = sortIndex;
        }
        ArrayList<SheetTileItem> footerSheets = new ArrayList<>();
        for (Object item : footerList) {
            SheetTileItem sheet2 = item instanceof SheetTileItem ? (SheetTileItem) item : null;
            if (sheet2 != null) {
                footerSheets.add(sheet2);
            }
        }
        List sortedFooterSheets = CollectionUtils2.sortedCopy(footerSheets);
        footerSectionOrder = new SectionOrder(sortedFooterSheets.size());
        int dragIdx2 = 0;
        for (Object sheet2 : sortedFooterSheets) {
            int idx = dragIdx2++;
            if (idx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            ((SheetTileItem) sheet2).selectedIndex = idx;
        }

        // Rebuild footer and display
        ItemList itemBuffer = ErrorReporter.createBuffer();
        // A blank spacer at index -1 sits ahead of the footer items, whose indices start at 0.
        itemBuffer.add(new WallpaperSpacerItem("", new SortIndex(3, -1)));
        // Adds the footer list passed in, not the previous field value.
        itemBuffer.addAll((Collection) footerItems);
        this.footerItems = ErrorReporter.freezeOrEmpty(itemBuffer);

        ItemList displayBuffer = buildDisplayList();
        refreshItems(displayBuffer);
    }

    /**
     * Order is header items, footer items, then categories. Expansion is keyed on the category
     * name, so selected ids are matched as category names here.
     */
    public final ItemList buildDisplayList() {
        ItemList items = ErrorReporter.createBuffer();

        // Header items
        items.addAll((Collection) headerItems);

        // Footer items
        items.addAll((Collection) footerItems);

        // Groups - show expanded/collapsed based on selection
        for (Object group : (List) groups) {
            WallpaperCategory category = (WallpaperCategory) group;
            if (selectedIds.contains(category.name)) {
                // Expanded: show header + all items + spacer
                items.add(category.categoryHeaderItem);
                items.addAll((Collection) category.wallpaperItems);
                WallpaperSpacerItem spacer = category.spacerItem;
                if (spacer != null) {
                    items.add(spacer);
                }
            } else {
                // Collapsed: show just thumbnail
                items.add(category.categoryThumbnailItem);
            }
        }

        return ErrorReporter.freezeOrEmpty(items);
    }
}
