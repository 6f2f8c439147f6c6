package app.core;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import dralalio.launcher.ui.HomeActivity;

/**
 * A dialog that asks for a search query in one line: Send on the keyboard (EditorActionHandler)
 * submits it to the home screen's search, which opens with it.
 */
public final class SearchDialog {
    public final HomeActivity activity;
    public final EditText queryInput;
    public final AlertDialog dialog;

    public SearchDialog(HomeActivity activity) {
        this.activity = activity;
        this.queryInput = new EditText(activity);
        queryInput.setSingleLine(true);
        queryInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        queryInput.setOnEditorActionListener(new EditorActionHandler(this));
        this.dialog = new AlertDialog.Builder(activity).setView(queryInput).create();
    }

    /** Closes the dialog and searches for the query. */
    public void submit(CharSequence query) {
        dialog.dismiss();
        activity.startSearch(query.toString(), false, null, false);
    }
}
