/*
 * Holds one of two callbacks, chosen by the last constructor argument, and stores five objects
 * whose types depend on that choice. Kind 0 wraps the stored registry, logger, binder, recorder
 * and presenter with the host and view in a CoordinateLoader and launches it in a scope taken from
 * the host's owner. Any other kind fills a dialog's latitude and longitude inputs: each gets a
 * formatted starting value, a label and an arrow icon. The longitude setup also receives a
 * CoordinateTextWatcher holding both fields and layouts. It then focuses latitude, shows the
 * keyboard and sets a focus listener on the container.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

public final class CoordinateFieldAction implements SuspendFunction {

    // selects which of the two bodies of invoke runs
    public final int kind;
    /**
     * In kind 0 this is the Registry; otherwise the DecimalFormat used for both starting values.
     */
    public final Object first;
    /**
     * In kind 0 the AnalyticsLogger; otherwise a CoordinateValue that may be null.
     */
    public final Object second;
    /**
     * In kind 0 the ItemBinder; otherwise the CoordinateSettings handed to the watcher.
     */
    public final Object third;
    /**
     * In kind 0 the EventRecorder; otherwise the NumberFormat handed to the watcher.
     */
    public final Object fourth;
    /**
     * In kind 0 the Presenter; otherwise the FloatParam handed to the watcher.
     */
    public final Object fifth;

    /**
     * Argument order must match the casts in invoke for the given kind; a mismatch only fails,
     * with a ClassCastException, when invoke runs.
     */
    public CoordinateFieldAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // app.core.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PresenterHost scopeProvider = (PresenterHost) obj;
                View view = (View) obj2;

                CoordinateLoader args = new CoordinateLoader(
                        (Registry) this.first,
                        scopeProvider,
                        view,
                        (AnalyticsLogger) this.second,
                        (ItemBinder) this.third,
                        (EventRecorder) this.fourth,
                        (Presenter) this.fifth,
                        null
                );
                // The scope comes from the host's owner, so the loader's lifetime follows that
                // owner.
                CoroutineLauncher.launch$default(CoroutineLauncher.scopeOf(scopeProvider.owner), null, args, 3);

                return UnitValue.INSTANCE;
            default:
                DialogHost jobScope = (DialogHost) obj;
                View containerView = (View) obj2;
                // Both groups use the same inner ids, so each field and layout is found inside its
                // own group.
                View groupLatitude = containerView.findViewById(R.id.text_input_view_group_1);
                View groupLongitude = containerView.findViewById(R.id.text_input_view_group_2);
                EditText etLatitude = (EditText) groupLatitude.findViewById(R.id.edit_text);
                EditText etLongitude = (EditText) groupLongitude.findViewById(R.id.edit_text);
                TextInputLayout layoutLatitude = (TextInputLayout) groupLatitude.findViewById(R.id.edit_text_input_layout);
                TextInputLayout layoutLongitude = (TextInputLayout) groupLongitude.findViewById(R.id.edit_text_input_layout);
                Drawable startIconDrawable = layoutLatitude.getContext().getDrawable(R.drawable.ic_ip_act_arrows_vertical);
                Context context = jobScope.context;
                CharSequence latLabel = context.getText(R.string.coordinates_latitude);
                CoordinateValue coordinates = (CoordinateValue) this.second;
                Format format = (DecimalFormat) this.first;

                // With no coordinates the latitude field starts from format.format(43.08);
                // otherwise the stored float latitude is formatted.
                Log2.setupInputField$default(
                        layoutLatitude,
                        etLatitude,
                        format.format(coordinates != null ? (Number) Float.valueOf(coordinates.latitude) : Double.valueOf(43.08)),
                        latLabel,
                        null,
                        null,
                        startIconDrawable,
                        12290, // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_SIGNED | TYPE_NUMBER_FLAG_DECIMAL
                        true,
                        null,
                        null,
                        1584
                );

                Drawable lonIconDrawable = layoutLongitude.getContext().getDrawable(R.drawable.ic_ip_act_arrows_horizontal);
                CharSequence lonLabel = context.getText(R.string.coordinates_longitude);
                // Longitude falls back to -79.07 the same way when coordinates is null.
                String lonValue = format.format(
                        coordinates != null ? (Object) Float.valueOf(coordinates.longitude) : Double.valueOf(-79.07)
                );
                FloatParam filter = (FloatParam) this.fifth;
                CoordinateSettings settings = (CoordinateSettings) this.third;
                NumberFormat numberFormat = (NumberFormat) this.fourth;

                // The watcher gets both fields and both layouts, so it can read and mark the pair
                // together.
                CoordinateTextWatcher textWatcher = new CoordinateTextWatcher(
                        jobScope,
                        settings,
                        numberFormat,
                        etLatitude,
                        etLongitude,
                        layoutLatitude,
                        layoutLongitude,
                        filter
                );
                // Only this call passes the watcher; the latitude call passes null in that slot.
                Log2.setupInputField$default(
                        layoutLongitude,
                        etLongitude,
                        lonValue,
                        lonLabel,
                        null,
                        null,
                        lonIconDrawable,
                        12290,
                        true,
                        null,
                        textWatcher,
                        2608
                );

                // Latitude takes focus first so the keyboard requested next opens on it; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                etLatitude.requestFocus();

                ((ActivityContext) jobScope.activity)
                        .inputMethodManager()
                        .showSoftInput(etLatitude, 1);
                containerView.setOnFocusChangeListener(new CoordinateFocusListener(
                        1, jobScope
                ));

                return UnitValue.INSTANCE;
        }
    }
}
