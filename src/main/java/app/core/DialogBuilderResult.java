/*
 * Immutable value holding every setting for one dialog: texts, button callbacks, an image loader,
 * a layout id and behavior flags. All twenty fields are final and set once in the constructor;
 * equals, hashCode and toString each walk all twenty, so a field added later has to go into all
 * four places, or equal instances could hash differently or print incompletely.
 */
package app.core;

public final class DialogBuilderResult {
    public final CharSequence title;
    public final CharSequence message;
    public final boolean allowLinksInMessage;
    public final boolean isMessageSelectable;
    public final ButtonPressCallback onPositiveButtonPressed;
    public final ButtonPressCallback onNegativeButtonPressed;
    public final DialogCallback onDialogClosed;
    public final int contentViewLayoutRes;
    public final DialogCallback onContentViewInitialized;
    public final boolean showProBadge;
    public final boolean fullyExpandOnOpen;
    public final boolean closeOnPositiveButtonPress;
    public final boolean closeOnNegativeButtonPress;
    public final CharSequence positiveButtonText;
    public final CharSequence positiveButtonSecondaryText;
    public final boolean positiveButtonClearsPreviousDialog;
    public final boolean positiveButtonClearsDialogGroupFromBackstack;
    public final CharSequence negativeButtonText;
    public final SmallImageLoader loadSmallImage;
    public final boolean tintSmallImage;

    /**
     * Parameters come in a different order from the field declarations, with loadSmallImage after
     * negativeButtonText and the two message flags after tintSmallImage, so callers must follow
     * this signature, not the field list. No argument is checked or copied; the CharSequence and
     * callback references are kept as passed.
     */
    public DialogBuilderResult(CharSequence title, CharSequence message, ButtonPressCallback onPositiveButtonPressed, ButtonPressCallback onNegativeButtonPressed, DialogCallback onDialogClosed, CharSequence positiveButtonText, CharSequence positiveButtonSecondaryText, boolean positiveButtonClearsPreviousDialog, boolean positiveButtonClearsDialogGroupFromBackstack, CharSequence negativeButtonText, DialogCallback loadSmallImage, boolean tintSmallImage, boolean allowLinksInMessage, boolean isMessageSelectable, int contentViewLayoutRes, DialogCallback onContentViewInitialized, boolean showProBadge, boolean fullyExpandOnOpen, boolean closeOnPositiveButtonPress, boolean closeOnNegativeButtonPress) {
        this.title = title;
        this.message = message;
        this.onPositiveButtonPressed = onPositiveButtonPressed;
        this.onNegativeButtonPressed = onNegativeButtonPressed;
        this.onDialogClosed = onDialogClosed;
        this.positiveButtonText = positiveButtonText;
        this.positiveButtonSecondaryText = positiveButtonSecondaryText;
        this.positiveButtonClearsPreviousDialog = positiveButtonClearsPreviousDialog;
        this.positiveButtonClearsDialogGroupFromBackstack = positiveButtonClearsDialogGroupFromBackstack;
        this.negativeButtonText = negativeButtonText;
        // The parameter is declared as DialogCallback but stored as SmallImageLoader, so the cast
        // throws ClassCastException for any non-null argument that is not a SmallImageLoader,
        // while null passes through.
        this.loadSmallImage = (SmallImageLoader) loadSmallImage;
        this.tintSmallImage = tintSmallImage;
        this.allowLinksInMessage = allowLinksInMessage;
        this.isMessageSelectable = isMessageSelectable;
        this.contentViewLayoutRes = contentViewLayoutRes;
        this.onContentViewInitialized = onContentViewInitialized;
        this.showProBadge = showProBadge;
        this.fullyExpandOnOpen = fullyExpandOnOpen;
        this.closeOnPositiveButtonPress = closeOnPositiveButtonPress;
        this.closeOnNegativeButtonPress = closeOnNegativeButtonPress;
    }

    /**
     * Two results are equal only if all twenty fields match: reference fields through
     * Objects2.equal, booleans and the layout id with !=. The same instance short-circuits to
     * true, and any other type, null included, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogBuilderResult)) {
            return false;
        }
        DialogBuilderResult dialogBuilderResult = (DialogBuilderResult) obj;
        // The checks run in constructor parameter order and stop at the first mismatch.
        if (!Objects2.equal(this.title, dialogBuilderResult.title) || !Objects2.equal(this.message, dialogBuilderResult.message) || !Objects2.equal(this.onPositiveButtonPressed, dialogBuilderResult.onPositiveButtonPressed) || !Objects2.equal(this.onNegativeButtonPressed, dialogBuilderResult.onNegativeButtonPressed) || !Objects2.equal(this.onDialogClosed, dialogBuilderResult.onDialogClosed) || !Objects2.equal(this.positiveButtonText, dialogBuilderResult.positiveButtonText) || !Objects2.equal(this.positiveButtonSecondaryText, dialogBuilderResult.positiveButtonSecondaryText) || this.positiveButtonClearsPreviousDialog != dialogBuilderResult.positiveButtonClearsPreviousDialog || this.positiveButtonClearsDialogGroupFromBackstack != dialogBuilderResult.positiveButtonClearsDialogGroupFromBackstack || !Objects2.equal(this.negativeButtonText, dialogBuilderResult.negativeButtonText) || !Objects2.equal(this.loadSmallImage, dialogBuilderResult.loadSmallImage) || this.tintSmallImage != dialogBuilderResult.tintSmallImage || this.allowLinksInMessage != dialogBuilderResult.allowLinksInMessage || this.isMessageSelectable != dialogBuilderResult.isMessageSelectable || this.contentViewLayoutRes != dialogBuilderResult.contentViewLayoutRes || !Objects2.equal(this.onContentViewInitialized, dialogBuilderResult.onContentViewInitialized) || this.showProBadge != dialogBuilderResult.showProBadge || this.fullyExpandOnOpen != dialogBuilderResult.fullyExpandOnOpen || this.closeOnPositiveButtonPress != dialogBuilderResult.closeOnPositiveButtonPress || this.closeOnNegativeButtonPress != dialogBuilderResult.closeOnNegativeButtonPress) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor parameter order with the multiply-by-31 scheme; null
     * references add 0, booleans add 1231 for true and 1237 for false, and contentViewLayoutRes
     * adds its raw value.
     */
    @Override
    public final int hashCode() {
        // title is dereferenced with no null check, so hashCode throws NullPointerException for a
        // null title, while toString prints it as null.
        int hashCode = ((this.title.hashCode() * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31;
        ButtonPressCallback positiveCallback = this.onPositiveButtonPressed;
        // Stays 0 when onContentViewInitialized is null, which is the null-adds-0 rule for that
        // field.
        int initializedHash = 0;
        hashCode = (((hashCode + (positiveCallback == null ? 0 : positiveCallback.hashCode())) * 31) + (this.onNegativeButtonPressed == null ? 0 : this.onNegativeButtonPressed.hashCode())) * 31;
        DialogCallback callback = this.onDialogClosed;
        hashCode = (((hashCode + (callback == null ? 0 : callback.hashCode())) * 31) + (this.positiveButtonText == null ? 0 : this.positiveButtonText.hashCode())) * 31;
        int hashCode2 = this.positiveButtonSecondaryText == null ? 0 : this.positiveButtonSecondaryText.hashCode();
        hashCode = ((hashCode + hashCode2) * 31) + (this.positiveButtonClearsPreviousDialog ? 1231 : 1237);
        hashCode = ((hashCode * 31) + (this.positiveButtonClearsDialogGroupFromBackstack ? 1231 : 1237)) * 31;
        hashCode2 = this.negativeButtonText == null ? 0 : this.negativeButtonText.hashCode();
        hashCode = (hashCode + hashCode2) * 31;
        SmallImageLoader imageLoader = this.loadSmallImage;
        hashCode = (((hashCode + (imageLoader == null ? 0 : imageLoader.hashCode())) * 31) + (this.tintSmallImage ? 1231 : 1237)) * 31;
        hashCode2 = (((hashCode + (this.allowLinksInMessage ? 1231 : 1237)) * 31) + (this.isMessageSelectable ? 1231 : 1237)) * 31;
        int layoutRes = this.contentViewLayoutRes;
        callback = this.onContentViewInitialized;
        if (callback != null) {
            initializedHash = callback.hashCode();
        }
        hashCode2 = ((hashCode2 + layoutRes) * 31) + initializedHash;
        // The last boolean is added with no further multiply, so two results differing only in
        // closeOnNegativeButtonPress hash 6 apart: 1237 minus 1231.
        hashCode2 = (((((((hashCode2 * 31) + (this.showProBadge ? 1231 : 1237)) * 31) + (this.fullyExpandOnOpen ? 1231 : 1237)) * 31) + (this.closeOnPositiveButtonPress ? 1231 : 1237)) * 31) + (this.closeOnNegativeButtonPress ? 1231 : 1237);
        return hashCode2;
    }

    /**
     * Lists all twenty fields in constructor parameter order; the output starts with
     * BuilderResult( and labels title as fullTitle, so searching the text for the class or field
     * name will not match.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BuilderResult(fullTitle=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", onPositiveButtonPressed=");
        sb.append(this.onPositiveButtonPressed);
        sb.append(", onNegativeButtonPressed=");
        sb.append(this.onNegativeButtonPressed);
        sb.append(", onDialogClosed=");
        sb.append(this.onDialogClosed);
        sb.append(", positiveButtonText=");
        sb.append(this.positiveButtonText);
        sb.append(", positiveButtonSecondaryText=");
        sb.append(this.positiveButtonSecondaryText);
        sb.append(", positiveButtonClearsPreviousDialog=");
        sb.append(this.positiveButtonClearsPreviousDialog);
        sb.append(", positiveButtonClearsDialogGroupFromBackstack=");
        sb.append(this.positiveButtonClearsDialogGroupFromBackstack);
        sb.append(", negativeButtonText=");
        sb.append(this.negativeButtonText);
        sb.append(", loadSmallImage=");
        sb.append(this.loadSmallImage);
        sb.append(", tintSmallImage=");
        sb.append(this.tintSmallImage);
        sb.append(", allowLinksInMessage=");
        sb.append(this.allowLinksInMessage);
        sb.append(", isMessageSelectable=");
        sb.append(this.isMessageSelectable);
        sb.append(", contentViewLayoutRes=");
        sb.append(this.contentViewLayoutRes);
        sb.append(", onContentViewInitialized=");
        sb.append(this.onContentViewInitialized);
        sb.append(", showProBadge=");
        sb.append(this.showProBadge);
        sb.append(", fullyExpandOnOpen=");
        sb.append(this.fullyExpandOnOpen);
        sb.append(", closeOnPositiveButtonPress=");
        sb.append(this.closeOnPositiveButtonPress);
        sb.append(", closeOnNegativeButtonPress=");
        sb.append(this.closeOnNegativeButtonPress);
        sb.append(")");
        return sb.toString();
    }
}
