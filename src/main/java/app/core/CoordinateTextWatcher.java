package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.text.ParsePosition;

import dralalio.launcher.R;

/**
 * The location field's check: reads both coordinates through the number format after each change;
 * a latitude outside -90..90 or a longitude outside -180..180 (or no number) is refused with an
 * error on its field. Valid coordinates are held in the result, for the dialog's OK to store in
 * the settings.
 */
public final class CoordinateTextWatcher implements TextWatcher {
    public final DialogHost dialog;
    public final CoordinateSettings settings;
    public final NumberFormat format;
    public final EditText latitudeField;
    public final EditText longitudeField;
    public final TextInputLayout latitudeLayout;
    public final TextInputLayout longitudeLayout;
    /** The coordinates typed (a CoordinateValue) while both are valid, else null. */
    public final FloatParam result;

    public CoordinateTextWatcher(DialogHost dialog, CoordinateSettings settings, NumberFormat format,
                                 EditText latitudeField, EditText longitudeField,
                                 TextInputLayout latitudeLayout, TextInputLayout longitudeLayout, FloatParam result) {
        this.dialog = dialog;
        this.settings = settings;
        this.format = format;
        this.latitudeField = latitudeField;
        this.longitudeField = longitudeField;
        this.latitudeLayout = latitudeLayout;
        this.longitudeLayout = longitudeLayout;
        this.result = result;
        latitudeField.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }

    /** Checks both fields, marks the wrong ones and keeps the coordinates when both are right. */
    public CoordinateValue check() {
        Number latitude = parse(latitudeField.getText());
        Number longitude = parse(longitudeField.getText());
        boolean latitudeValid = latitude != null && Math.abs(latitude.doubleValue()) <= 90.0;
        boolean longitudeValid = longitude != null && Math.abs(longitude.doubleValue()) <= 180.0;
        latitudeLayout.setError(latitudeValid ? null : dialog.context.getText(R.string.coordinates_latitude_invalid));
        longitudeLayout.setError(longitudeValid ? null : dialog.context.getText(R.string.coordinates_longitude_invalid));
        CoordinateValue value = latitudeValid && longitudeValid
                ? new CoordinateValue(latitude.floatValue(), longitude.floatValue()) : null;
        result.value = value;
        return value;
    }

    /** The number the whole text gives, or null. */
    private Number parse(CharSequence text) {
        String typed = text == null ? "" : text.toString().trim();
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(typed, position);
        return number != null && position.getIndex() == typed.length() ? number : null;
    }
}
