/*
 * Wraps another FontCallbackBase: a retrieved typeface is first applied to the held paint through
 * the TypefaceApplier with the held context, then forwarded with its freshFetch flag, while a
 * failure reason is forwarded untouched.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

// FontCallback wrapper that forwards and applies typefaces.
public final class DelegatingFontCallback extends FontCallbackBase {
  public final TypefaceApplier typefaceApplier;
  public final Context context;
  public final TextPaint paint;
  public final FontCallbackBase basis;

  public DelegatingFontCallback(
      TypefaceApplier typefaceApplier,
      Context context,
      TextPaint paint,
      FontCallbackBase basis
  ) {
    super(13);
    this.typefaceApplier = typefaceApplier;
    this.context = context;
    this.paint = paint;
    this.basis = basis;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    this.basis.onFontRetrievalFailed(reason);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean freshFetch) {
    // Applying before forwarding means the wrapped callback already sees the paint updated.
    this.typefaceApplier.apply(this.context, this.paint, typeface);
    this.basis.onFontRetrieved(typeface, freshFetch);
  }
}
