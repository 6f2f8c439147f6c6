/*
 * Page transformer whose transformPage leaves every view unchanged.
 */
package app.core;

import android.view.View;

public final class NoOpPageTransformer extends PageTransformerBase {
    @Override // app.core.PageTransformerBase
    public final void transformPage(View view, float f) {
    }
}
