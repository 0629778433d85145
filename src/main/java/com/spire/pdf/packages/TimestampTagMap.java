/*
 * Fills a name-to-number table at construction by calling addMapping once per pair. The names
 * after the first come from two decoders taken in turn.
 */
package com.spire.pdf.packages;

/**
 * Maps decoded names to numeric values.
 */
public final class TimestampTagMap
    extends TypeMapBase
{
    /**
     * Creates the class instance and initializes the map data.
     *
     * @param key Type key
     * @param value Type value
     */
    public TimestampTagMap(Class key, Class value)
    {
        super(key, value);
        // The empty name maps to -1, below every other value in the table.
        addMapping("", -1L);
        addMapping(PageSettings.transformText(""), 0L);
        addMapping(ExtensionSet.decodeString(""), 1L);
        addMapping(PageSettings.transformText(""), 2L);
        addMapping(ExtensionSet.decodeString(""), 3L);
        addMapping(PageSettings.transformText(""), 4L);
        addMapping(ExtensionSet.decodeString(""), 5L);
        addMapping(PageSettings.transformText(""), 6L);
        addMapping(ExtensionSet.decodeString(""), 7L);
        addMapping(PageSettings.transformText(""), 8L);
        addMapping(ExtensionSet.decodeString(""), 9L);
        addMapping(PageSettings.transformText(""), 10L);
        addMapping(ExtensionSet.decodeString(""), 11L);
        addMapping(PageSettings.transformText(""), 12L);
        addMapping(ExtensionSet.decodeString(""), 13L);
        addMapping(PageSettings.transformText(""), 14L);
        addMapping(ExtensionSet.decodeString(""), 15L);
        addMapping(PageSettings.transformText(""), 16L);
        addMapping(ExtensionSet.decodeString(""), 17L);
        addMapping(PageSettings.transformText(""), 18L);
        addMapping(ExtensionSet.decodeString(""), 19L);
        // The numbering skips 20 here and 27 before 28.
        addMapping(PageSettings.transformText(""), 21L);
        addMapping(ExtensionSet.decodeString(""), 22L);
        addMapping(PageSettings.transformText(""), 23L);
        addMapping(ExtensionSet.decodeString(""), 24L);
        addMapping(PageSettings.transformText(""), 25L);
        addMapping(ExtensionSet.decodeString(""), 26L);
        addMapping(PageSettings.transformText(""), 28L);
        addMapping(ExtensionSet.decodeString(""), 29L);
        // 6 and 7 are passed again, so each of these values gets a second name. Which name a
        // reverse lookup yields depends on addMapping.
        addMapping(PageSettings.transformText(""), 6L);
        addMapping(ExtensionSet.decodeString(""), 7L);
    }
}
