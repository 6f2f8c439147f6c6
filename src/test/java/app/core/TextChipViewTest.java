/*
 * Builds a row holding views with the title and summary ids and wraps it in a TextChipView.
 * setContentWithDefaults is then called twice to see how flags and detail text land on the row.
 * Flags 8 | 1 leave the row enabled and clickable with a one-line title. Flags 0 disable it and
 * give the title the max line count passed in.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextChipViewTest {
    @Test
    public void flagsEnableTheChipAndEmptyDetailTextHidesItsLine() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.title);
        TextView detail = new TextView(context);
        detail.setId(R.id.summary);
        row.addView(title);
        row.addView(detail);
        TextChipView chip = new TextChipView(null, row, 0);

        TextChipView.setContentWithDefaults(chip, 3, "Opens at nine", 8 | 1);
        assertTrue(row.isEnabled() && row.isClickable());
        assertEquals(1, title.getMaxLines());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Opens at nine", detail.getText().toString());

        // Empty detail text hides the summary line but leaves its earlier text in place.
        TextChipView.setContentWithDefaults(chip, 3, "", 0);
        assertFalse(row.isEnabled() || row.isClickable());
        assertEquals(3, title.getMaxLines());
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals("Opens at nine", detail.getText().toString());
    }
}
