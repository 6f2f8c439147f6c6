/*
 * Dialog tile whose text, clickability, movability and bound views depend on a variant fixed at
 * construction. Variants 0 and 1 set a fixed message, and 0 also a button. Variant 2 sets a
 * message, a resubscribe button and an optional secondary link. Other values show the primary and
 * secondary links from the model state. Each override hands unchanged cases to DialogTile.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;

import java.io.IOException;

public final class SubscriptionTile extends DialogTile {
    // 0: Play services missing, 1: prices failed to load, 2: cancelled subscription, otherwise: subscription offers
    public final int variant;

    public SubscriptionTile(final TileHost context, final SubscriptionModel description, final TileCallback callback, final int variant) {
        super(context, description, callback);
        this.variant = variant;
    }

    @Override
    public void appendText(final SpannableStringBuilder out, final TextOptions options) throws IOException {
        // Only variant 2 replaces the text, putting the resubscribe explanation into the
        // asterisk_at_the_beginning format. Every other variant appends the base text.
        switch (variant) {
            case 2:
                out.append(context.getString(R.string.asterisk_at_the_beginning, context.getString(R.string.purchase_sub_resubscribe_explanation)));
                break;
            default:
                super.appendText(out, options);
                break;
        }
    }

    @Override
    public boolean allowsClick() {
        // Variant 2 can't be clicked as a whole; its button and its link carry the actions.
        switch (variant) {
            case 2:
                return false;
            default:
                return super.allowsClick();
        }
    }

    @Override
    public final boolean hasDivider() {
        // All three branches return false, so no variant has a divider.
        switch(variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isMovable() {
        // Variant 2 can't be moved; the others follow the base class.
        switch (variant) {
            case 2:
                return false;
            default:
                return super.isMovable();
        }
    }

    @Override
    public final void bindViews() {
        // Local copies of inherited fields: textView is the secondary text view and
        // primaryTextView the main one.
        final var context = this.context;
        final var textView = this.secondaryTextView;
        final var description = this.data;
        final var primaryTextView = this.textView;
        final var button = this.button;
        switch (variant) {
            case 0:
                // super.bindViews runs first in every branch, so the settings after it override
                // the base binding.
                super.bindViews();

                primaryTextView.setVisibility(View.VISIBLE);
                primaryTextView.setText(R.string.error_no_play_services);

                button.setVisibility(View.VISIBLE);
                button.setText(context.getString(R.string.button_learn_more));
                button.setOnClickListener(new ClickHandler(0, this));
                break;
            case 1:
                super.bindViews();

                primaryTextView.setVisibility(View.VISIBLE);
                primaryTextView.setText(R.string.purchase_error_loading_prices);
                break;
            case 2: {
                super.bindViews();

                primaryTextView.setVisibility(View.VISIBLE);
                primaryTextView.setText(R.string.purchase_sub_cancelled_explanation);

                button.setVisibility(View.VISIBLE);
                button.setText(context.getString(R.string.asterisk_at_the_end, context.getString(R.string.sub_button_resubscribe)));
                button.setOnClickListener(new ClickHandler(9, this));

                // The secondary link appears only when both state and secondaryLink are non-null.
                // Otherwise the secondary view stays as the base binding left it.
                final var state = description.getState();
                final var secondaryLink = state != null ? state.secondaryLink : null;
                if (secondaryLink != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(formatText(secondaryLink, null));
                    textView.setOnClickListener(new OfferClickListener(secondaryLink, 7, this));
                }
                break;
            }
            default: {
                super.bindViews();

                final var ecs = description.getState();
                final var primaryLink = ecs != null ? ecs.primaryLink : null;
                final var results = this.results;
                // Each link is optional: with a null state, this branch shows neither the button
                // nor the secondary text.
                if (primaryLink != null) {
                    button.setVisibility(View.VISIBLE);
                    // The same results are bound to the button and the secondary text before their
                    // text is set.
                    TileViews.bindResults(button, results);
                    button.setText(formatText(primaryLink, null));
                    // The last argument tells the links apart: 0 for the button, 1 for the
                    // secondary text.
                    button.setOnClickListener(new OfferButtonClickListener(this, button, primaryLink, 0));
                }

                final var secondaryLink = ecs != null ? ecs.secondaryLink : null;
                if (secondaryLink != null) {
                    textView.setVisibility(View.VISIBLE);
                    TileViews.bindResults(textView, results);
                    textView.setText(formatText(secondaryLink, null));
                    textView.setOnClickListener(new OfferButtonClickListener(this, textView, secondaryLink, 1));
                }
                break;
            }
        }
    }
}
