/*
 * Extends ResultProvider with accessors for an overlay view and a container ViewGroup.
 */
package app.core;

import android.view.ViewGroup;

public interface ViewHolderContainer extends ResultProvider {
    OverlayView getOverlay();

    ViewGroup getContainer();
}
