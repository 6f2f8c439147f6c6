/*
 * Checks the e-mail field's action under Robolectric. Each call builds a fresh field holding the
 * typed text and an action that knows the current address and validates against the platform's
 * e-mail pattern. The test then reads back the boolean result, the error the shared input layout
 * shows, and the value handed to the FloatParam.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountEmailActionTest {
    /**
     * Material components need a Material theme to be created, so the application context is
     * wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    private Object check(FloatParam accepted, TextInputLayout layout, String typed) {
        EditText field = new EditText(context);
        field.setText(typed);
        AccountEmailAction action = new AccountEmailAction(accepted, new AccountEmailManager(context), "me@example.org",
                new SafePattern(Patterns.EMAIL_ADDRESS));
        // The result comes back as an Object, so the assertions compare it with boxed booleans;
        // the layout is reused, so each call's error replaces the last.
        return action.invoke(null, layout, field);
    }

    @Test
    public void emailFieldTakesOnlyANewWellFormedAddress() {
        FloatParam accepted = new FloatParam();
        TextInputLayout layout = new TextInputLayout(context);

        assertEquals(false, check(accepted, layout, "me@example.org"));
        assertEquals("This is already your e-mail address", String.valueOf(layout.getError()));
        assertNull(accepted.value);

        assertEquals(false, check(accepted, layout, "not an address"));
        assertEquals("Invalid e-mail address", String.valueOf(layout.getError()));
        assertNull(accepted.value);

        assertEquals(true, check(accepted, layout, "new@example.org"));
        assertEquals("new@example.org", accepted.value);
    }
}
