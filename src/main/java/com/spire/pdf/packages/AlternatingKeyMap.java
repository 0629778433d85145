/*
 * Registers thirteen named entries with codes 0 through 12: the names for even codes come from
 * CounterFlags.decode, those for odd codes from FontEntry.decryptString, and code 12 takes its
 * name as a literal.
 */
package com.spire.pdf.packages;

public final class AlternatingKeyMap extends TypeMapBase
{
    /**
     * Both class arguments go unchanged to the base type before any entry is added.
     */
    public AlternatingKeyMap(final Class clazz, final Class class1) {
        super(clazz, class1);
        this.addEntry(CounterFlags.decode(""), 0L);
        this.addEntry(FontEntry.decryptString(""), 1L);
        this.addEntry(CounterFlags.decode(""), 2L);
        this.addEntry(FontEntry.decryptString(""), 3L);
        this.addEntry(CounterFlags.decode(""), 4L);
        this.addEntry(FontEntry.decryptString(""), 5L);
        this.addEntry(CounterFlags.decode(""), 6L);
        this.addEntry(FontEntry.decryptString(""), 7L);
        this.addEntry(CounterFlags.decode(""), 8L);
        this.addEntry(FontEntry.decryptString(""), 9L);
        this.addEntry(CounterFlags.decode(""), 10L);
        this.addEntry(FontEntry.decryptString(""), 11L);
        this.addEntry("", 12L);
    }
}
