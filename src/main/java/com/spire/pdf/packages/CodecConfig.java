package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The header fields of an HTTP message: names (matched without regard to case,
 * kept in the order first added) with one or more values each.
 */
public class CodecConfig {

    private final Map<String, String> names = new LinkedHashMap<String, String>();
    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    /** Adds a value to the field, after any it has. */
    public void add(String name, String value) {
        String k = key(name);
        if (!this.values.containsKey(k)) {
            this.names.put(k, name);
            this.values.put(k, new ArrayList<String>());
        }
        this.values.get(k).add(value);
    }

    /** Adds every field of the other header set. */
    public void add(CodecConfig other) {
        for (Map.Entry<String, List<String>> entry : other.values.entrySet()) {
            String name = other.names.get(entry.getKey());
            for (String value : entry.getValue()) {
                add(name, value);
            }
        }
    }

    /** Makes the value the field's only one. */
    public void set(String name, String value) {
        String k = key(name);
        this.values.remove(k);
        this.names.remove(k);
        add(name, value);
    }

    public void put(String name, String value) {
        set(name, value);
    }

    public void setHeaderValue(String name, String value) {
        set(name, value);
    }

    public void set_Item(String name, String value) {
        set(name, value);
    }

    /** The field's values joined by commas, or null when it is not there. */
    public String get_Item(String name) {
        List<String> list = this.values.get(key(name));
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String value : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public String get(String name) {
        return get_Item(name);
    }

    /**
     * The field's values, or null when it is not there. With split, a value
     * holding several comma-separated parts gives each part.
     */
    public String[] getHeaderValues(String name, boolean split) {
        List<String> list = this.values.get(key(name));
        if (list == null) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        for (String value : list) {
            if (split) {
                for (String part : value.split(",")) {
                    result.add(part.trim());
                }
            } else {
                result.add(value);
            }
        }
        return result.toArray(new String[0]);
    }

    /** Takes the field and all its values out. */
    public void remove(String name) {
        String k = key(name);
        this.values.remove(k);
        this.names.remove(k);
    }

    public void clear() {
        this.names.clear();
        this.values.clear();
    }

    /** The fields as an HTTP header block: a "Name: value" line each, then an empty line. */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : this.values.entrySet()) {
            sb.append(this.names.get(entry.getKey())).append(": ").append(get_Item(entry.getKey())).append("\r\n");
        }
        return sb.append("\r\n").toString();
    }
}
