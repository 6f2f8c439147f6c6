package app.core;

/**
 * A row for one app on a screen: its item (the app) and the screen it is shown on. A click on it
 * (ClickHandler kind 6) tells the app's notification entries that they changed on that screen.
 */
public final class ProcessHolder {
    public final Item item;
    public final ScrollState scrollState;

    public ProcessHolder(Item item, ScrollState scrollState) {
        this.item = item;
        this.scrollState = scrollState;
    }

    /** The app that the row stands for. */
    public static final class Item {
        public final AppInfo appInfo;

        public Item(AppInfo appInfo) {
            this.appInfo = appInfo;
        }
    }
}
