package app.core;

public final class ScopeDispatchState extends ContinuationBase {
  public Object result;

  public int label;

  public final ParentScope scope;

  public ScopeDispatchState(ParentScope scope, ContinuationBase completion) {
    super(completion);
    this.scope = scope;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the state machine it is being resumed
    this.label = this.label | 0x80000000;
    // Re-enters scope dispatch with this object, which carries the stored result and flagged
    // label; dispatch's return value goes back unchanged.
    return this.scope.dispatch(this);
  }
}
