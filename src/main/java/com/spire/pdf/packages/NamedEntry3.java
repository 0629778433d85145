package com.spire.pdf.packages;

import java.util.Comparator;

public class NamedEntry3
{
    public static final Comparator COMPARATOR = new FontOrderComparator();

    public final NamedSource source;
    public final String key;

    /**
     * Constructor for NamedEntry3.
     * 
     * @param source
     *            - NamedSource
     * @param key
     *            - String
     */
    public NamedEntry3(NamedSource source, String key)
    {
        this.source = source;
        this.key = key;
    }

    /**
     * Method getDisplayName.
     * 
     * @return String
     */
    public String getDisplayName()
    {
        return source.displayName;
    }

    /**
     * Method getKey.
     * 
     * @return String
     */
    public String getKey()
    {
        return key;
    }
}
