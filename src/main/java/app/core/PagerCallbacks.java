package app.core;

/** What the pager tells the navigator: a page at rest, a page selected, a search query typed. */
public interface PagerCallbacks {

    void onPageIdle();

    void onPageSelected(int position, ChangeListener source);

    boolean onSearchQuery(SearchRoot root, CharSequence query);
}
