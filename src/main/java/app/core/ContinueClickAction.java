package app.core;

import kotlin.coroutines.Continuation;

/**
 * The Continue button of an Anycons customize page ({@code page}: 2 Material, 3 OutlineChroma, 4
 * Outline): marks the page's step done, so that the step takes the style chosen; the button then
 * closes the page.
 */
public final class ContinueClickAction implements Function1Like {
    public final CalendarFilterStore done;
    public final Continuation completion;
    public final int page;

    public ContinueClickAction(CalendarFilterStore done, Continuation completion, int page) {
        this.done = done;
        this.completion = completion;
        this.page = page;
    }

    @Override
    public Object invoke(Object sheet) {
        done.changed = true;
        return UnitValue.INSTANCE;
    }
}
