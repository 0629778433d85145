/*
 * Records each character code it is asked about and assigns it a dense sequential index. It then
 * hands that index map to TrueTypeFontProcessor to read glyph offsets or write a subset font. Both
 * constructors run precompute after the superclass constructor. Processor exceptions are printed
 * and swallowed, so getEntries returns null on failure.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public final class PersistentIndexCache extends GlyphWidthCache
{

	private CmapRangeMap indexMap = new CmapRangeMap();

	private boolean useFastPath;


	public PersistentIndexCache(TextLayoutContext font)
	{
		super(font);
		precompute();
	}

	public PersistentIndexCache(TextLayoutContext font, boolean useFastPath)
	{
		super(font);
		this.useFastPath = useFastPath;
		precompute();
	}


	// the widths by character code, in the sorted code map the font subsetter reads
	private static CmapRangeMap toRangeMap(CharMapTable widths) {
		CmapRangeMap map = new CmapRangeMap();
		for (java.util.Map.Entry<Integer, Integer> entry : widths.entrySet()) {
			map.put(entry.getKey().intValue(), entry.getValue());
		}
		return map;
	}

	@Override
	public int computeWidth(int ucs) {
		int width;
		// A new code gets the map's size before insertion as its index, so the first distinct code
		// gets 0 and the second gets 1. A repeated code returns its stored index.
		if(indexMap.containsKey(ucs)) {
			width = (Integer)(indexMap.get(ucs));
		} else {
			width = indexMap.getCount();
			indexMap.add(ucs, width);
		}
		return width;
	}


	@Override
	public Hashtable getEntries()
	{
		TrueTypeFontProcessor subsetter = new TrueTypeFontProcessor();
		Hashtable wantedGlyphs = null;
		try {
			wantedGlyphs = subsetter.readGlyphOffsets(getOwner(), indexMap, getOwner().getFontSize());
		} catch (Exception e) {
			wantedGlyphs = null;
			e.printStackTrace();
		}
		return wantedGlyphs;
	}


	@Override
	public void applyOption(InputSource inputSource)
	{
		TrueTypeFontProcessor subsetter = new TrueTypeFontProcessor();
		try
		{
			// The cached widths are turned into a range map and passed along with the index map
			// built by computeWidth.
			subsetter.writeSubsetFont(getOwner(), toRangeMap(getCache()), indexMap, inputSource);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void applySetting(InputSource inputSource)
	{
		TrueTypeFontProcessor subsetter = new TrueTypeFontProcessor();
		// useFastPath, set only by the two-argument constructor, chooses writeSubsetToSink over
		// rebuildFont. Only the fast path catches exceptions.
		if(useFastPath) {
			try
			{
				subsetter.writeSubsetToSink(getOwner(),
						toRangeMap(getCache()), indexMap, inputSource, new EntryTableWriter(), useFastPath);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} else {
			subsetter.rebuildFont(getOwner(), toRangeMap(getCache()), indexMap, inputSource);
		}

	}

	@Override
	public boolean isReady()
	{
		// Always reports not ready.
		return false;
	}
}
