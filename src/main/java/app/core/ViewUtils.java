/*
 * Static helpers that each pass one call straight through to View, ViewGroup or the context's
 * Resources. The class is abstract and has only static methods, so it is used without creating an
 * instance.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewUtils
{
  public static void setGestureExclusionRects(View view, List<Rect> rects)
  {
    // Hands the list to the view as it is, so the rectangles are in the view's own coordinates.
    view.setSystemGestureExclusionRects(rects);
  }
  
  public static void saveStyleableAttributes(View view, Context context, int[] set, AttributeSet attrs, TypedArray t, int defStyleAttr, int defStyleRes)
  {
    view.saveAttributeDataForStyleable(context, set, attrs, t, defStyleAttr, defStyleRes);
  }
  
  public static View.AccessibilityDelegate getAccessibilityDelegate(View view)
  {
    return view.getAccessibilityDelegate();
  }

  public static View childAt(ViewGroup parent, int index)
  {
    // getChildAt returns null for an index outside the current child range instead of throwing.
    return parent.getChildAt(index);
  }

  /** The dimension {@code resId} in pixels. */
  public static float getDimension(Context context, int resId)
  {
    // The value is scaled by the display metrics and kept as a fraction, not rounded to whole
    // pixels.
    return context.getResources().getDimension(resId);
  }
}
