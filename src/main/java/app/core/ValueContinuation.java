/*
 * Continuation that stores the resumed result, sets the label's top bit and calls the repository's
 * acknowledgeMigrationTip with itself to continue that suspended call.
 */
package app.core;

public final class ValueContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final ShortcutRepo repo;

    public ValueContinuation(final ShortcutRepo shortcutRepo, ContinuationBase completion) {
        super(completion);
        this.repo = shortcutRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.repo.acknowledgeMigrationTip(this);
    }
}
