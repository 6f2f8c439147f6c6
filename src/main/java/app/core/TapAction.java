package app.core;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * A sheet row action (receiver, view) that hands the backup file on to other apps; id picks how,
 * as in cases 3 and 4 of {@link ViewActionHandler}, its twin. 3: a chooser for the share intent.
 * 4: a chooser whose target is the first of the given intents (each pinned to one app), which is
 * taken off the list; the others are offered beside it.
 */
public final class TapAction implements BinaryCallback {
    public final Object target;
    public final int id;
    public final ChoiceSheet sheet;

    public TapAction(Object target, int id, ChoiceSheet sheet) {
        this.target = target;
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object first, Object second) {
        DialogHolder holder = (CoroutineReceiver) first;
        switch (id) {
            case 3: {
                CharSequence title = sheet.context.getText(R.string.share_backup);
                IntentLauncher.start(Intent.createChooser((Intent) target, title), holder.context, null);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ArrayList intents = (ArrayList) target;
                Intent chooser = Intent.createChooser((Intent) intents.remove(0),
                        sheet.context.getText(R.string.upload_backup));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intents.toArray(new Intent[0]));
                IntentLauncher.start(chooser, holder.context, null);
                return UnitValue.INSTANCE;
            }
            default:
                throw new SwitchCaseException(id);
        }
    }
}
