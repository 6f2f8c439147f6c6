/*
 * Popup behaviour tied to an anchor view, which exposes the given delegate.
 */
package app.core;

public final class PopupAnchorAction extends PopupBase {
    public final AnchorView anchor;
    public final AnchorDelegate delegate;

    public PopupAnchorAction(AnchorView anchor, AnchorView anchor2, AnchorDelegate delegate) {
        super(anchor2);
        this.anchor = anchor;
        this.delegate = delegate;
    }

    @Override
    public final boolean alignPopup() {
        // Alignment is reapplied only while the anchor's internal popup is hidden. The method
        // returns true either way.
        if (!this.anchor.getInternalPopup().isShowing()) {
            this.anchor.alignmentHelper.applyAlignment(this.anchor.getTextDirection(), this.anchor.getTextAlignment());
        }
        return true;
    }

    @Override
    public final PopupDelegate getDelegate() {
        return this.delegate;
    }
}
