package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names and values of one of the library's enumerations, as {@link TypeMapBase}
 * keeps them, which also writes a value as text: by its name, else as a number.
 * Subclasses add their entries in their constructors ({@link #addFlag} among the names).
 */
public abstract class EnumConverterBase extends TypeMapBase {

    /** The name each value is shown by: the first one given to it. */
    protected final Map<Long, String> flagNames = new LinkedHashMap<Long, String>();

    protected EnumConverterBase(Class<?> type, Class<? extends Number> numberType) {
        super(type, numberType);
    }

    @Override
    public void addValue(String name, long value) {
        super.addValue(name, value);
        if (!flagNames.containsKey(value)) {
            flagNames.put(value, name);
        }
    }

    public void addFlag(String name, long value) {
        addValue(name, value);
    }

    /** The value as text: its name, else its number. */
    public String toFlagsString(long value) {
        String name = flagNames.get(value);
        return name != null ? name : Long.toString(value);
    }
}
