package app.core;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * A tile of the purchase page: a text, a second text and a button in a column, filled from its
 * model by {@link #bindViews()}; a subclass shows the views that its kind uses.
 */
public abstract class DialogTile {
    public final TileHost context;
    public final SubscriptionModel data;
    public final TileCallback callback;
    public final LinearLayout view;
    public final TextView textView;
    public final TextView secondaryTextView;
    public final Button button;
    /** The tile's text as a message, for when it is to be shown on its own. */
    public final Toast message;
    /** The scope the tile's loads and actions run in. */
    public TileBinder binder;
    /** Whether the offers' prices are loaded. */
    public boolean results = true;

    protected DialogTile(TileHost context, SubscriptionModel data, TileCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
        this.textView = new TextView(context);
        this.secondaryTextView = new TextView(context);
        this.button = new Button(context);
        this.view.addView(textView);
        this.view.addView(secondaryTextView);
        this.view.addView(button);
        this.message = Toast.makeText(context, data.text, Toast.LENGTH_LONG);
    }

    /** Appends the tile's body text to out. */
    public void appendText(SpannableStringBuilder out, TextOptions options) throws IOException {
        if (options != null && options.newLine && out.length() > 0) {
            out.append('\n');
        }
        out.append(data.text);
    }

    public boolean allowsClick() {
        return true;
    }

    public boolean hasDivider() {
        return true;
    }

    public boolean isMovable() {
        return true;
    }

    /** Hides every view; the subclass then shows and fills the ones it uses. */
    public void bindViews() {
        textView.setVisibility(View.GONE);
        secondaryTextView.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        button.setOnClickListener(null);
        secondaryTextView.setOnClickListener(null);
    }

    /** The text that link is shown with. */
    public CharSequence formatText(SubscriptionModel.Link link, Object options) {
        return link.label;
    }
}
