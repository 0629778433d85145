package com.spire.pdf.packages;

/**
 * Maps decoded names to numeric values.
 */
public final class IntegerTagMap
    extends FlagEnumConverter
{
    /**
     * Creates the class instance and initializes the map data.
     *
     * @param key Type key.
     * @param value Type value.
     */
    public IntegerTagMap(Class key, Class value)
    {
        super(key, value);
        addMapping("", 0L);
        addMapping(LongTagNames.decodeString(""), 1L);
        addMapping(ChainedException.decodeString(""), 4L);
    }
}
