/*
 * Wraps an UpstreamSource in one of two behaviours chosen by the constructor. Mode 0 reads
 * straight from the delegate and stores any exception in holder before rethrowing it. Mode 1 reads
 * through the superclass and, on close, closes the WrappedStream's stream before closing itself.
 */
package app.core;

public final class ModeSwitchingSource extends DelegatingSource
{
    public final int mode;
    // mode 0: last read failure; mode 1: the wrapped stream closed along with this source
    public Object holder;
    public ModeSwitchingSource( final UpstreamSource delegate )
    {
        super( delegate );
        mode = 0;
    }


    public ModeSwitchingSource( final UpstreamSource delegate, final WrappedStream ws )
    {
        super( delegate );
        mode = 1;
        holder = ws;
    }


    @Override
    public long read( final ReadBuffer readBuffer, final long length ) 
    {
        switch( this.mode )
        {
            case 0 ->
            {
                try
                {
                    // Mode 0 calls the delegate directly instead of super.read, so the failure it
                    // catches comes from the delegate itself.
                    return delegate.read( readBuffer, length );
                }
                catch( final Exception ie )
                {
                    holder = ie;
                    throw ie;
                }
            }
            default ->
            {
                return super.read( readBuffer, length );
            }
        }
    }

    @Override
    public void close()
    {
        switch( this.mode )
        {
            case 1 -> 
            {
                ( (WrappedStream)holder ).stream.close();
                // The wrapped stream is closed first, so if that close throws, super.close is
                // never reached.
                super.close();
            }
            default -> super.close();
        }
    }
}
