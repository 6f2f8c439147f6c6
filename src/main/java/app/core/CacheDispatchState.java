package app.core;

public final class CacheDispatchState extends ContinuationBase {
  public Object result;

  public int label;

  public final CacheDispatcher cache;

  public CacheDispatchState(CacheDispatcher cache, ContinuationBase completion) {
    super(completion);
    this.cache = cache;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit tells the state machine it is being resumed
    this.label = this.label | 0x80000000;
    // Re-enters cache dispatch with this object as the continuation, so it sees the stored result
    // and flagged label.
    return cache.dispatch(null, this);
  }
}
