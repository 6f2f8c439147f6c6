/*
 * Starts delayed transitions on view groups and holds a shared default transition made of a fade,
 * a bounds change and another fade. beginDelayedTransition clones the transition, pauses those
 * already running on the group through a per-thread map, runs the clone and registers a listener
 * for attach and pre-draw events.
 */
package app.core;

import android.view.ViewGroup;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
	public static final TransitionSet defaultTransition;
	public static final ThreadLocal runningTransitions = new ThreadLocal();
	public static final ArrayList pendingGroups = new ArrayList();
	
	public static void beginDelayedTransition(ViewGroup group, Transition transition) {
		ArrayList pendingGroups = TransitionManager.pendingGroups;
		// A group that is already pending or not yet laid out is skipped, so a group is queued
		// only once.
		if (!pendingGroups.contains(group)) {
			if (group.isLaidOut()) {
				pendingGroups.add(group);
				if (transition == null) {
					transition = defaultTransition;
				}
				// Cloning keeps the given or default instance itself from being run.
				transition = transition.clone();
				ArrayList transitions = (ArrayList) getRunningTransitions().get(group);
				if (transitions != null && transitions.size() > 0) {
					for (Transition running : (ArrayList<Transition>) transitions) {
						running.pause(group);
					}
				}
				transition.runTransition(group, true);
				if (group.getTag(R.id.transition_current_scene) != null) {
					throw new ClassCastException();
				}
				group.setTag(R.id.transition_current_scene, null);
				GroupAttachListener listener = new GroupAttachListener();
				listener.transition = transition;
				listener.group = group;
				group.addOnAttachStateChangeListener(listener);
				group.getViewTreeObserver().addOnPreDrawListener(listener);
			}
		}
	}
	
	/**
	 * Reuses this thread's map while its weak reference still holds it, and otherwise creates and
	 * stores a new empty map.
	 */
	public static TransitionMap getRunningTransitions() {
		ThreadLocal runningTransitions = TransitionManager.runningTransitions;
		WeakReference weakRef = (WeakReference) runningTransitions.get();
		if (weakRef != null) {
			TransitionMap transitionMap = (TransitionMap) weakRef.get();
			if (transitionMap != null) {
				return transitionMap;
			}
		}
		TransitionMap transitionMap = new TransitionMap(0);
		weakRef = new WeakReference(transitionMap);
		runningTransitions.set(weakRef);
		return transitionMap;
	}
	
	static {
		// Builds the default set from FadeTransition(2), ChangeBoundsTransition and
		// FadeTransition(1), added in that order with playTogether false.
		TransitionSet set = new TransitionSet();
		ArrayList transitions = new ArrayList();
		set.transitions = transitions;
		set.playTogether = false;
		set.orderIndex = 0;
		set.started = false;
		Transition fade = new FadeTransition(2);
		set.addTransition(fade);
		fade = new ChangeBoundsTransition();
		set.addTransition(fade);
		fade = new FadeTransition(1);
		set.addTransition(fade);
		defaultTransition = set;
	}
}
