package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names and numeric values of an enumeration, each found from the other. Subclasses add the
 * pairs of one enumeration in their constructors; where two names share a value, the first
 * added is the value's name.
 */
public class BidirectionalMap {
    private final Class<?> enumType;
    private final Class<?> valueType;
    private final Map<String, Long> valuesByName = new LinkedHashMap<String, Long>();
    private final Map<Long, String> namesByValue = new LinkedHashMap<Long, String>();

    public BidirectionalMap(Class<?> enumType, Class<?> valueType) {
        this.enumType = enumType;
        this.valueType = valueType;
    }

    public Class<?> getEnumType() {
        return enumType;
    }

    public Class<?> getValueType() {
        return valueType;
    }

    public void addMapping(String name, long value) {
        valuesByName.put(name, value);
        if (!namesByValue.containsKey(value)) {
            namesByValue.put(value, name);
        }
    }

    public void put(String name, long value) {
        addMapping(name, value);
    }

    public void addEntry(String name, long value) {
        addMapping(name, value);
    }

    /**
     * The value of the name, or null where the name is not there.
     */
    public Long getValue(String name) {
        return valuesByName.get(name);
    }

    /**
     * The name of the value, or null where no name has it.
     */
    public String getName(long value) {
        return namesByValue.get(value);
    }
}
