/*
 * Tests ViewLayoutChangeListener, whose first constructor argument selects its behaviour. With 0,
 * it disables the target view at the first layout. With 5, it updates a WindowPositionHolder on
 * each layout. With 2, it starts a LaurelGoldShaderView's sheen. Both of the first two listeners
 * sit on one view, and laying that view out twice shows which of them fire again.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLayoutChangeListenerTest {
    @Test
    public void firstLayoutDisablesTheViewOnceWhileThePositionHolderFollowsEveryLayout() {
        View view = new View(RuntimeEnvironment.getApplication());
        View target = new View(RuntimeEnvironment.getApplication());
        WindowPositionHolder position = new WindowPositionHolder();
        view.addOnLayoutChangeListener(new ViewLayoutChangeListener(0, target));
        view.addOnLayoutChangeListener(new ViewLayoutChangeListener(5, position));

        view.layout(10, 0, 110, 50);
        assertFalse(target.isEnabled());
        target.setEnabled(true);
        // left is set to -1 so that the 0 read afterwards can only come from the second layout.
        position.left = -1;
        view.layout(20, 0, 120, 50);

        // Case 0 took itself off after the first layout; the position holder is told again.
        assertTrue(target.isEnabled());
        assertEquals(0, position.left);
    }

    @Test
    public void laidOutLaurelStartsItsSheenInItsActivitysScope() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        LaurelGoldShaderView laurel = new LaurelGoldShaderView(activity);
        laurel.addOnLayoutChangeListener(new ViewLayoutChangeListener(2, laurel));
        activity.setContentView(laurel);
        // After half a second of main-looper time, a sheenPosition that is not NaN shows the
        // layout started the sheen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(Float.isNaN(laurel.sheenPosition));
    }
}
