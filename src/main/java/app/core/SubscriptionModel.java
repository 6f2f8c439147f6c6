package app.core;

/** What a subscription tile shows: its body text and the offers' links (its state, once loaded). */
public class SubscriptionModel {
    public final CharSequence text;
    public State state;

    public SubscriptionModel(CharSequence text, State state) {
        this.text = text;
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /** The offers of a subscription: the primary one on the button, the other on the text below. */
    public static final class State {
        public final Link primaryLink;
        public final Link secondaryLink;

        public State(Link primaryLink, Link secondaryLink) {
            this.primaryLink = primaryLink;
            this.secondaryLink = secondaryLink;
        }
    }

    /** One offer: the text it is shown with, and the page it opens. */
    public static final class Link {
        public final CharSequence label;
        public final String url;

        public Link(CharSequence label, String url) {
            this.label = label;
            this.url = url;
        }
    }
}
