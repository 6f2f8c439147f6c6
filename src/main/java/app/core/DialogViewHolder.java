package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;

/**
 * Binds a dialog's shortcut preview content (dialog_content_shortcut_preview), as case 14 of its
 * twin {@link ViewActionHandler} does: the preview block and the message are revealed in it by a
 * {@link ContentRevealTask} in the dialog's scope.
 */
public final class DialogViewHolder implements BinaryCallback {
    public final BinaryCallback preview;
    public final CharSequence text;

    public DialogViewHolder(BinaryCallback preview, CharSequence text) {
        this.preview = preview;
        this.text = text;
    }

    @Override
    public Object invoke(Object first, Object second) {
        DialogHolder holder = (DialogHolder) first;
        View view = (View) second;
        AppCompatImageView icon = view.findViewById(R.id.icon_image_view);
        TextView content = view.findViewById(R.id.content_text_view);
        View container = view.findViewById(R.id.container_to_animate);
        Coroutines.launch(holder.scope, null, new ContentRevealTask(container, preview, view, icon, content, text, null), 3);
        return UnitValue.INSTANCE;
    }
}
