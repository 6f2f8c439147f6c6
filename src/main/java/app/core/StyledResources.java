package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Values read from styled attributes, the way Material reads them. */
public final class StyledResources {
    private StyledResources() {
    }

    /** The colour list at index of attributes (a colour or a colour state list), or null. */
    public static ColorStateList read(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
