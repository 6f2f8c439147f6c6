/*
 * Routes lifecycle and request calls onto one shared ActionQueue, and hands name and route
 * registration to CacheFactory with itself as the target. Each post method wraps a fixed action in
 * a RequestAction and queues it, either directly or through dispatchEvent. Flushing goes through
 * QueueUtils with this dispatcher, so it acts on the same delegate queue.
 */
package app.core;

public final class ActionDispatcher
  implements ActionSink, RequestSink, EventSink, RouteSink, LifecycleSink, StateSink
{
  @Override
  public final ActionSink createEmpty()
  {
    // Builds a new dispatcher on a new ActionQueue, so nothing queued on this instance is visible
    // to the returned sink.
    return new ActionDispatcher(new ActionQueue(0));
  }

  @Override
  public final void unregister(String name)
  {
    CacheFactory.unregister(this, name);
  }

  @Override
  public final void bindName(String name, Function1Like callback)
  {
    CacheFactory.bindName(this, name, callback);
  }

  @Override
  public final void enqueueRequest(RequestAction action)
  {
    // Requests and events end up in the same delegate queue, so their relative order is the order
    // of the calls.
    delegate.enqueue(action);
  }

  @Override
  public final void enqueueEvent(Event event)
  {
    delegate.enqueue(event);
  }

  @Override
  public final void registerRoutes(Function1Like[] routes, Function1Like fallback)
  {
    CacheFactory.registerRoutes(this, routes, fallback);
  }

  @Override
  public final void flushQueue()
  {
    QueueUtils.flush(this);
  }

  @Override
  public final void postStart()
  {
    enqueueRequest(new RequestAction(new StartAction()));
  }

  @Override
  public final void postStop()
  {
    // Unlike postStart, the stop request is wrapped in a StopEvent before it is queued.
    dispatchEvent(new StopEvent(new RequestAction(new StopAction())));
  }

  public final void postPause()
  {
    enqueueEvent(new RequestAction(new PauseAction()));
  }

  public final void postResume()
  {
    enqueueRequest(new RequestAction(new CountKey()));
  }

  public final void postRetry()
  {
    enqueueRequest(new RequestAction(new RetryAction()));
  }

  @Override
  public final void postFinish()
  {
    dispatchEvent(new RequestAction(new FinishAction()));
  }

  public final void dispatchEvent(Event event)
  {
    // Does the same as enqueueEvent: the event goes straight to the delegate queue.
    delegate.enqueue(event);
  }

  @Override
  public final void postCancel()
  {
    dispatchEvent(new RequestAction(new CancelAction()));
  }

  @Override
  public final ActionQueue getDelegate()
  {
    return delegate;
  }

  public ActionDispatcher(ActionQueue delegate)
  {
    this.delegate = delegate;
  }

  /**
   * Set once by the constructor and shared by every enqueue path and by getDelegate.
   */
  public final ActionQueue delegate;
}
