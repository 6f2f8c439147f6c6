/*
 * Reads, writes and compares one view property chosen by kind: 0 for checked state, 1 for text
 * through ViewPropertyHelper, 2 for text through TextViewPropertyHelper, and any other value for
 * enabled state. The constructor fills the base-class fields tagKey, valueType, contentChangeType
 * and minSdkVersion that describe the property.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor2 extends ViewPropertyBase {
    public final int kind;

    public ViewPropertyAccessor2(int tagKey, Class valueType, int contentChangeType, int minSdkVersion, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.minSdkVersion = minSdkVersion;
    }

    @Override
    public final Object getValue(View view) {
        switch(this.kind) {
            case 0: {
                return ViewPropertyHelper.getChecked(view);
            }
            case 1: {
                return ViewPropertyHelper.getText(view);
            }
            case 2: {
                return TextViewPropertyHelper.getText(view);
            }
        }
        // Any kind other than 0, 1 or 2 falls through to the enabled state.
        return ViewPropertyHelper.getEnabled(view);
    }

    @Override
    public final void setValue(View view, Object object) {
        switch(this.kind) {
            case 0: {
                ViewPropertyHelper.setChecked(view, ((Boolean)object));
                return;
            }
            case 1: {
                ViewPropertyHelper.setText(view, ((CharSequence)object));
                return;
            }
            case 2: {
                TextViewPropertyHelper.setText(view, ((CharSequence)object));
                return;
            }
        }
        // The value must be a Boolean here, or the cast fails.
        ViewPropertyHelper.setEnabled(view, ((Boolean)object));
    }

    @Override
    public final boolean valuesDiffer(Object object, Object object2) {
        switch(this.kind) {
            case 1:
            case 2: {
                // Text kinds compare content with TextUtils.equals, so two nulls match and null
                // never matches non-null text. The XOR with true negates the result.
                return TextUtils.equals((CharSequence)object, (CharSequence)object2) ^ true;
            }
        }
        // null counts as false
        Boolean first = (Boolean)object;
        Boolean second = (Boolean)object2;
        // Example: null and FALSE do not differ, while TRUE and null do.
        return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
    }
}
