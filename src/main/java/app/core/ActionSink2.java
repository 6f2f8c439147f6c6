/*
 * Forwards one player-state field from a LayoutSource to a BillingEventListener, and the selector
 * fixed at construction picks both the listener method and the field it reads. invoke takes the
 * listener as a plain Object and casts it, so any other type throws ClassCastException. Fields are
 * read from the source on each call, not copied at construction, so one instance reports whatever
 * the source holds at that moment.
 */
package app.core;

public final class ActionSink2 implements CallbackInvoker
{
    /**
     * Values 0 through 8 each pick a specific callback; any other value, negatives included, falls
     * through to the suppression-reason callback.
     */
    public final int selector;
    public final LayoutSource source;

    public ActionSink2( final LayoutSource source, final int selector )
    {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final void invoke( final Object object )
    {
        final BillingEventListener listener;
        listener = (BillingEventListener)object;

        // Each branch makes one listener call and returns at once, so exactly one listener method
        // runs per invocation.
        switch( this.selector )
        {
            case 0 ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onPlayerErrorChanged( current.error );
                    return;
                }
            }
            case 1 ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onPlayerError( current.error );
                    return;
                }
            }
            case 2 ->
            {
                final LayoutSource current = this.source;
                {
                    // The filter's value is cast to ComponentFilter here, so a value of another
                    // type fails at this cast rather than in the listener.
                    listener.onEventsChanged( (ComponentFilter)current.filter.value );
                    return;
                }
            }
            case 3 ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onIsPlayingChanged( current.isPlaying );
                    return;
                }
            }
            case 4 ->
            {
                final LayoutSource current = this.source;
                {
                    final boolean flag = current.flag;
                    // The boolean goes second, after the value, matching the parameter order of
                    // the volume callback.
                    listener.onDeviceVolumeChanged( current.value, flag );
                    return;
                }
            }
            case 5 ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onStateChanged( current.value );
                    return;
                }
            }
            case 6 ->
            {
                final LayoutSource current = this.source;
                {
                    final boolean flag = current.flag;
                    // As with the volume case, the reason comes first and the flag second.
                    listener.onPlayWhenReadyChanged( current.reason, flag );
                    return;
                }
            }
            case 7 ->
            {
                final LayoutSource source = this.source;
                {
                    listener.onPlaybackStateChanged( source.playbackState );
                    return;
                }
            }
            case 8 ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onLoadingChanged( current.isLoading() );
                    return;
                }
            }
            default ->
            {
                final LayoutSource current = this.source;
                {
                    listener.onPlaybackSuppressionReasonChanged( current.suppressionReason );
                    return;
                }
            }
        }
    }
}
