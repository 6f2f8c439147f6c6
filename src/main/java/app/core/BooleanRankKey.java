/*
 * Wraps a boolean as a RankedKey with a fixed rank from RankedKey.baseRank. Keys order by rank
 * first, and booleans of equal rank put false before true.
 */
package app.core;

import java.util.Arrays;

public final class BooleanRankKey extends RankedKey
{
    public final boolean flag;

    public BooleanRankKey( final boolean flag )
    {
        this.flag = flag;
    }

    @Override
    public final int rank()
    {
        return RankedKey.baseRank( (byte)-32 );
    }

    @Override
    public final int compareTo( final Object object )
    {
        final RankedKey other = (RankedKey)object;

        // The rank difference decides ordering between different key types; the cast below runs
        // only when ranks are equal, and throws if another key class has the same rank.
        final int compareRank = this.rank() - other.rank();
        if( compareRank != 0 )
            return compareRank;

        final BooleanRankKey temp = (BooleanRankKey)other;
        return Boolean.compare( this.flag, temp.flag );
    }

    @Override
    public final boolean equals( final Object object )
    {
        // if object compared to itself then return true
        if( this == object )
            return true;

        if( object == null )
            return false;
        if( this.getClass() != object.getClass() )
            return false;

        final BooleanRankKey other = (BooleanRankKey)object;
        return this.flag == other.flag;
    }

    @Override
    public final int hashCode()
    {
        // The rank is constant for this class, so hashing it together with the flag stays
        // consistent with equals.
        return Arrays.hashCode( new Object[] { this.rank(), this.flag } );
    }

    @Override
    public final String toString()
    {
        return Boolean.toString( this.flag );
    }
}
