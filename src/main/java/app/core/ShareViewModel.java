package app.core;

/** The view model that shows the sharing offer. */
public interface ShareViewModel {
    void hideSharing();
}
