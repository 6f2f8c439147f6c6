package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A service bound once in the dependency module and handed to screens, repositories and the
 * settings (AppComponents3.clock, ShortcutRepo, the default-launcher reminder); FilterHolder is
 * one. Most of its users only hold it and pass it on here.
 */
public interface ImageCache {

    /**
     * Runs a reminder's check with this host's context and answers what it found (the
     * default-launcher reminder checks whether this app is the default home screen now).
     */
    ReminderEligibility checkReminder(Function1<? super Context, ? extends ReminderEligibility> check);

    /** Where fullView starts when it grows out of smallView (see SharedElementTransitions.measure). */
    static TransitionBounds computeTransition(android.view.View smallView, android.view.View fullView) {
        shared.SharedElementTransitions.LayoutMorph morph = shared.SharedElementTransitions.measure(smallView, fullView);
        return new TransitionBounds(morph.scale, morph.targetBounds, morph.collapsedClip, morph.expandedClip);
    }

    /** Animates view's rounded clip from one rectangle and radius to another. */
    static android.animation.Animator createClipAnimator(android.view.View view, android.graphics.RectF fromClip,
            android.graphics.RectF toClip, float fromRadius, float toRadius) {
        return shared.SharedElementTransitions.clipAnimator(view, fromClip, toClip, fromRadius, toRadius);
    }
}
