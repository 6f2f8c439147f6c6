/*
 * An AppCompatEditText whose two-argument constructor lets layout inflation build it from XML
 * attributes.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The search toolbar's text field (R.id.toolbar_text). */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
