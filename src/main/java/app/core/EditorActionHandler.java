/*
 * Submits the search dialog's current query text when the keyboard's send action fires and reports
 * it as handled. Any other action returns false so default handling continues.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final SearchDialog owner;

    public EditorActionHandler(SearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        owner.submit(owner.queryInput.getText());
        return true;
    }
}
