/*
 * Invokes ViewClickAction directly with a ProductInfo, a HostActivity wrapping a plain Robolectric
 * activity, a fresh View and a Continuation. It then checks, through the activity's shadow, that
 * the next started activity is PurchaseProActivity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ViewClickActionTest {
    @Test
    public void aTapPresentsTheProductOnItsProPage() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ProductInfo product = new ProductInfo(null, "Pro", "All features");
        // This continuation does nothing and has an empty context, which lets the suspend invoke
        // be called from Java; the action's result is ignored.
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };

        new ViewClickAction(product, null, 0).invoke(new HostActivity(app), new View(app), done);

        assertEquals(PurchaseProActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
