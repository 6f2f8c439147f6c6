/*
 * Finishes one side of an item change animation: when the view animation ends it detaches itself,
 * resets the view's alpha and translation, and tells the ItemAnimator that the holder is done.
 * Mode 0 handles the old holder and any other mode the new holder.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
	public final ItemAnimator itemAnimator;
	public final ChangeInfo changeInfo;
	public final ViewPropertyAnimator animator;
	public final View view;
	public final int mode;
	
	public TransitionAnimatorListener(ItemAnimator itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator animator, View view, int mode) {
		super();
		this.mode = mode;
		this.itemAnimator = itemAnimator;
		this.changeInfo = changeInfo;
		this.animator = animator;
		this.view = view;
	}
	
	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.mode) {
			case 0: {
				// Detaching first keeps this listener from getting later events from the same
				// animator; the view is then left fully opaque at its layout position.
				this.animator.setListener(null);
				View view = this.view;
				view.setAlpha(1.0F);
				view.setTranslationX(0.0F);
				view.setTranslationY(0.0F);
				ChangeInfo changeinfo = this.changeInfo;
				ViewHolderItem holder = changeinfo.oldHolder;
				ItemAnimator animations = this.itemAnimator;
				animations.dispatchAnimFinished(holder);
				// Reports the holder as finished, removes it from the running animations, then
				// calls dispatchFinished, in that order.
				animations.animations.remove(changeinfo.oldHolder);
				animations.dispatchFinished();
				break;
			}
			default: {
				this.animator.setListener(null);
				View view = this.view;
				view.setAlpha(1.0F);
				view.setTranslationX(0.0F);
				view.setTranslationY(0.0F);
				ChangeInfo changeinfo = this.changeInfo;
				ViewHolderItem holder = changeinfo.newHolder;
				ItemAnimator animations = this.itemAnimator;
				animations.dispatchAnimFinished(holder);
				animations.animations.remove(changeinfo.newHolder);
				animations.dispatchFinished();
			}
		}
	}
	
	@Override
	public final void onAnimationStart(Animator animator) {
		// Reads the holder for the chosen side but changes no state.
		switch (this.mode) {
			case 0: {
				ViewHolderItem holder = this.changeInfo.oldHolder;
				this.itemAnimator.getClass();
				break;
			}
			default: {
				ViewHolderItem holder = this.changeInfo.newHolder;
				this.itemAnimator.getClass();
			}
		}
	}
}
