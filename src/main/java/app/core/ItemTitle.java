package app.core;

/**
 * The header row of a section of a list page: it shows the section's label and is listed under
 * that section, so the scrollbar opens the section at the header. Like every header, it takes no
 * focus from the number keys (ScreenNavigator.focusNthFocusableItem).
 */
public final class ItemTitle extends HeaderListItem {
    public final CacheProvider headerKey;

    public ItemTitle(CacheProvider headerKey) {
        super(headerKey.getLabel(), IdCounter.nextId(headerKey));
        this.headerKey = headerKey;
    }

    @Override
    public CacheProvider getKey() {
        return headerKey;
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((ItemTitle) other).headerKey, headerKey);
    }
}
