package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import dralalio.launcher.util.SwitchCaseException;

/**
 * A sheet row action that hands a file on to other apps; id picks how. 3: a chooser for the share
 * intent. 4: a chooser limited to the given intents (each pinned to one app): the first is the
 * chooser's target, the others are offered beside it.
 */
public final class TapAction implements View.OnClickListener {
    public final Object intent;
    public final int id;
    public final ChoiceSheet sheet;

    public TapAction(Object intent, int id, ChoiceSheet sheet) {
        this.intent = intent;
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Context context = sheet.context;
        switch (id) {
            case 3:
                context.startActivity(Intent.createChooser((Intent) intent, null));
                break;
            case 4: {
                List<Intent> intents = (List<Intent>) intent;
                Intent chooser = Intent.createChooser(intents.get(0), null);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        intents.subList(1, intents.size()).toArray(new Parcelable[0]));
                context.startActivity(chooser);
                break;
            }
            default:
                throw new SwitchCaseException(id);
        }
    }
}
