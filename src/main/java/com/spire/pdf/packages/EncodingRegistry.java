/*
 * Name-keyed table of font faces, filled from the encoding provider, where lookups of unknown
 * names create and store a new face on demand. The static map is passed to the base table. reload
 * rebuilds the static map and the empty entry from the provider.
 */
package com.spire.pdf.packages;

import java.util.TreeMap;

public final class EncodingRegistry extends NamedObjectTable
{
	public static TreeMap<String, FontFace2> ENCODINGS = new TreeMap<String, FontFace2>(StringComparerBase.getDefault());
    private static FontFace2 EMPTY_ENTRY;

	/**
	 * When the provider reports the same name twice, the first face is kept.
	 */
	static
    {
        FontFace2[] encodings = EncodingProvider.getInstance().getEncodings();
		for (FontFace2 encoding : encodings)
        {
			String key = encoding.getName();
			if (!ENCODINGS.containsKey(key))
			{
				ENCODINGS.put(key, encoding);
			}
        }
        EMPTY_ENTRY = new FontFace2("", 0, 1);
    }

	public EncodingRegistry()
	{
		super(ENCODINGS);
	}

    /**
     * Builds a face for the name and stores it. If its name equals that of the empty entry, it
     * returns null instead and stores nothing.
     */
    private FontFace2 createEntry(String name)
    {
    	FontFace2 item = new FontFace2(name, 0, 1);
        if (!ObjectUtils.areEqual(item.getName(), EMPTY_ENTRY.getName()))
        {
            entries.put(name, item);
        }
        else
        {
        	item = null;
        }
        return item;
    }

    public static void reload()
    {
    	ENCODINGS = new TreeMap<String, FontFace2>(StringComparerBase.getDefault());
        FontFace2[] encodings = EncodingProvider.getInstance().getEncodings();
		for (FontFace2 encoding : encodings)
        {
			String key = encoding.getName();
			if (!ENCODINGS.containsKey(key))
			{
				ENCODINGS.put(key, encoding);
			}
        }
        EMPTY_ENTRY = new FontFace2("", 0, 1);
    }

	@Override
	public FontFace2 getEntry(String key)
	{
		FontFace2 entry = super.getEntry(key);

		if (entry == null)
		{
			entry = createEntry(key);
		}

		return entry;
	}

	/**
	 * A miss is not final: the name is created and stored, so asking about a name also adds it.
	 */
	@Override
	public boolean containsEntry(String key)
	{
		boolean exists = super.containsEntry(key);
		if (!exists)
		{
			FontFace2 item = createEntry(key);
			exists = (item != null);
		}

		return exists;
	}

	/** The families of all the fonts the registry knows, one for each name. */
	public FontFamily[] getFamilies()
	{
		java.util.List<FontFamily> families = new java.util.ArrayList<FontFamily>();
		for (String name : ENCODINGS.keySet())
		{
			families.add(new FontFamily(name, this));
		}
		return families.toArray(new FontFamily[0]);
	}

	/** The same as {@link #getFamilies()}. */
	public FontFamily[] getAllFamilies()
	{
		return getFamilies();
	}
}
