/*
 * Holds an anchor position and pixel coordinate for laying out a child view, and measures them
 * through the OrientationAccessor kept in helper. reset puts it back to unset markers.
 * assignFromView and assignFromViewKeepingVisible fill position and coordinate from a child,
 * measured from the end or the start edge depending on layoutFromEnd, so that flag has to be set
 * before they run. kind tells the no-argument form (kind 1, reset at once) from the AnchorNode
 * form (kind 0), and only kind 1 prints its fields in toString.
 */
package app.core;

import android.view.View;

public final class AnchorInfo
{
    public Object helper;
    public final int kind;
    public int position;
    public boolean layoutFromEnd;
    public int coordinate;
    public boolean valid;

    public AnchorInfo()
    {
        // helper stays null in this form, so the coordinate methods fail until it is assigned.
        this.kind = 1;
        this.reset();
    }

    public AnchorInfo( final AnchorNode node )
    {
        this.kind = 0;
        this.helper = node;
    }

    public void assignCoordinateFromPadding()
    {
        this.coordinate = this.layoutFromEnd ? ( (OrientationAccessor)this.helper ).endAfterPadding() : ( (OrientationAccessor)this.helper ).startAfterPadding();
    }

    public void reset()
    {
        // -1 and Integer.MIN_VALUE act as the "no position" and "no coordinate" markers.
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public void assignFromView( final View child, int position )
    {
        if( this.layoutFromEnd )
        {
            final int dGetEnd = ( (OrientationAccessor)this.helper ).getDecoratedEnd( child );
            final OrientationAccessor orientationAcc = (OrientationAccessor)this.helper;
            // endMargin is how far endPadding falls short of the current total space; for example
            // totalSpace 500 and endPadding 480 give 20, which is added to the child's decorated
            // end.
            final int endMargin = Integer.MIN_VALUE == orientationAcc.endPadding ? 0 : orientationAcc.totalSpace() - orientationAcc.endPadding;
            this.coordinate = dGetEnd + endMargin;
        }
        else
            this.coordinate = ( (OrientationAccessor)this.helper ).getDecoratedStart( child );

        this.position = position;

    }

    public void offsetBy( final int offset )
    {
        // A positive offset switches to end-based layout, while zero or a negative offset keeps
        // the current setting; nothing here clears layoutFromEnd.
        this.layoutFromEnd = offset > 0 || this.layoutFromEnd;
        this.position += offset;
    }

    public void assignFromViewKeepingVisible( final View child, int position )
    {
        final int endMargin;

        // no recorded value means no margin
        final OrientationAccessor orientationAcc = (OrientationAccessor)this.helper;
        if( Integer.MIN_VALUE == orientationAcc.endPadding )
            endMargin = 0;
        else
            endMargin = orientationAcc.totalSpace() - orientationAcc.endPadding;

        // A margin of zero or more means the space has not shrunk below the recorded padding, so
        // the plain assignment is enough; only a negative margin takes the clamping path.
        if( endMargin >= 0 )
        {
            this.assignFromView( child, position );
            return;
        }

        this.position = position;

        // shift the coordinate so the child does not run past the padded bounds
        if( this.layoutFromEnd )
        {
            // Example: endAfterPadding 400, endMargin -50 and child end 420 give endGap 30 and
            // coordinate 370.
            int endGap = ( (OrientationAccessor)this.helper ).endAfterPadding() - endMargin - ( (OrientationAccessor)this.helper ).getDecoratedEnd( child );
            this.coordinate = ( (OrientationAccessor)this.helper ).endAfterPadding() - endGap;
            if( endGap > 0 )
            {
                int measurement = ( (OrientationAccessor)this.helper ).getDecoratedMeasurement( child );
                int estimatedStart = this.coordinate - measurement;
                int startReference = ( (OrientationAccessor)this.helper ).startAfterPadding();
                int startOverflow = estimatedStart - ( startReference + Math.min( ( (OrientationAccessor)this.helper ).getDecoratedStart( child ) - startReference, 0 ) );
                // If the child's estimated start lands before the start boundary, the coordinate
                // moves toward the end by that overflow, but never by more than endGap.
                if( startOverflow < 0 )
                    this.coordinate += Math.min( endGap, -startOverflow );

            }
        }
        else
        {
            int childStart = ( (OrientationAccessor)this.helper ).getDecoratedStart( child );
            int startGap = childStart - ( (OrientationAccessor)this.helper ).startAfterPadding();
            this.coordinate = childStart;
            if( startGap > 0 )
            {
                int estimatedEnd = childStart + ( (OrientationAccessor)this.helper ).getDecoratedMeasurement( child );
                int endGap = ( (OrientationAccessor)this.helper ).endAfterPadding() - endMargin - ( (OrientationAccessor)this.helper ).getDecoratedEnd( child );
                // A negative endGap pushes the end reference outward, so a child that already sits
                // past the end is not counted as overflowing by that amount.
                int endOverflow = ( (OrientationAccessor)this.helper ).endAfterPadding() - Math.min( 0, endGap ) - estimatedEnd;
                if( endOverflow < 0 )
                    this.coordinate -= Math.min( startGap, -endOverflow );

            }
        }
    }

    @Override
    public String toString()
    {
        return switch( this.kind )
            {
                case 1 -> "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
                default -> super.toString();
            };
    }
}
