/*
 * Animation listener base that ignores repeats; subclasses handle start and end.
 */
package app.core;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
   @Override
   public final void onAnimationRepeat(Animation animation) {
   }
}
