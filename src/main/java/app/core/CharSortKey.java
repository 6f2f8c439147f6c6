/*
 * Turns the first character of a label into a sort key and a one-character string. Ordering first
 * defers to the superclass comparison, and only on a tie compares the two characters through a
 * CharComparator built over this instance. The constructor also runs a fixed character list (two
 * '#' entries, a to z with ñ, then æ ø å ä ö) through a SwitchingProvider and a ChunkedSequence,
 * and stores each resulting entry's dayOfYear and timestamp in orderMap in iteration order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class CharSortKey extends CacheProvider
{
	public final char value;
	public final String charStr;
	public final LinkedHashMap orderMap;
	public final CharComparator ngOrder;

	public CharSortKey(String label)
	{
		super(3);
		Character firstChar = Strings.firstChar(label);
		// An empty label gives no first character, so value falls back to code 0.
		char c = firstChar != null ? firstChar : 0;
		value = c;
		charStr = String.valueOf(c);
		ngOrder = new CharComparator(0, this);
		Iterable l = (Iterable) ArrayUtils2.asList(new Character[]{
				Strings.singleChar("#"), Strings.singleChar("#"), 
				'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
				'i', 'j', 'k', 'l', 'm', 'n', '\u00f1', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
				'\u00e6', '\u00f8', '\u00e5', '\u00e4', '\u00f6'});
		SwitchingProvider mapper = new SwitchingProvider(10, l);
		ChunkedSequence chunked = new ChunkedSequence(1, mapper);
		int windowSize = MathUtils.ceil(CollectionsUtil.take(chunked, 10));
		// The map capacity never drops below 16, whatever the first ten chunks yield.
		if (windowSize < 16)
			windowSize = 16;
		orderMap = new LinkedHashMap(windowSize);
		IteratorWrapper it = (IteratorWrapper) chunked.iterator();
		while (it.source.hasNext())
		{
			DayTrigger mapEntry = (DayTrigger) it.next();
			orderMap.put(mapEntry.dayOfYear, mapEntry.timestamp);
		}
	}

	@Override
	public final long sortKey()
	{
		long key = value;
		// Tag the character code with a marker bit; otherwise hand out a fresh id
		if (0L <= key && key < 4294967296L)
			return key | 0x2000000000L;
		return IdCounter.nextId.getAndIncrement();
	}

	@Override
	public final CharSequence toCharSequence()
	{
		return charStr;
	}

	@Override
	public final int compareTo(Object p)
	{
		return compareWith((CacheProvider) p);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof CharSortKey))
			return false;
		char c = ((CharSortKey) o).value;
		if (value != c)
			return false;
		return true;
	}

	@Override
	public final int hashCode()
	{
		return super.hashCode() * 31 + value;
	}

	@Override
	public final int compareWith(CacheProvider d)
	{
		int thisHash = super.compareWith(d);
		if (thisHash != 0)
			return thisHash;
		// This is reached only on a tie, and only another CharSortKey may be compared character by
		// character.
		if (!(d instanceof CharSortKey))
			throw new IllegalArgumentException("Failed requirement.");
		Character own = value;
		Character other = ((CharSortKey) d).value;
		return ngOrder.compare(own, other);
	}

}
