package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names and values of one of the library's enumerations (a class of integer
 * constants), for {@link TypeRegistry4} to look names and values up in.
 * Subclasses add the entries in their constructors, under several names.
 */
public abstract class TypeMapBase {
    private final Class enumType;
    private final Class valueType;
    private final Map<String, Long> valuesByName = new LinkedHashMap<String, Long>();
    private final Map<Long, String> namesByValue = new LinkedHashMap<Long, String>();

    protected TypeMapBase(Class enumType, Class valueType) {
        this.enumType = enumType;
        this.valueType = valueType;
    }

    public Class getEnumType() {
        return enumType;
    }

    public Class getValueType() {
        return valueType;
    }

    /** Adds a named value; the first name given to a value is the one that it is shown by. */
    public void addValue(String name, long value) {
        valuesByName.put(name, Long.valueOf(value));
        if (!namesByValue.containsKey(Long.valueOf(value))) {
            namesByValue.put(Long.valueOf(value), name);
        }
    }

    public void add(String name, long value) {
        addValue(name, value);
    }

    public void addEntry(String name, long value) {
        addValue(name, value);
    }

    public void addMapping(String name, long value) {
        addValue(name, value);
    }

    public void addConstant(String name, long value) {
        addValue(name, value);
    }

    public void register(String name, long value) {
        addValue(name, value);
    }

    public void put(String name, long value) {
        addValue(name, value);
    }

    public void putEntry(String name, long value) {
        addValue(name, value);
    }

    /** The name of the value, or null where no entry has it. */
    public String getName(long value) {
        return namesByValue.get(Long.valueOf(value));
    }

    public boolean isDefined(long value) {
        return namesByValue.containsKey(Long.valueOf(value));
    }

    /** The values of the enumeration, each once, in the order of their unsigned magnitude. */
    public long[] getValues() {
        long[] values = new long[namesByValue.size()];
        int i = 0;
        for (Long value : namesByValue.keySet()) {
            values[i++] = value.longValue();
        }
        for (int j = 1; j < values.length; j++) {
            long v = values[j];
            int k = j - 1;
            while (k >= 0 && Long.compareUnsigned(values[k], v) > 0) {
                values[k + 1] = values[k];
                k--;
            }
            values[k + 1] = v;
        }
        return values;
    }

    /** The value of the name, or null where no entry has it. */
    public Long getValue(String name, boolean ignoreCase) {
        Long value = valuesByName.get(name);
        if (value == null && ignoreCase) {
            for (Map.Entry<String, Long> e : valuesByName.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return value;
    }
}
