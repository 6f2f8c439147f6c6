package app.core;

/** The model of a banner of the Pro page: its text, and no offers' links of its own. */
public final class DialogModel extends SubscriptionModel {
    public DialogModel(CharSequence text) {
        super(text, null);
    }
}
