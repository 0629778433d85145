package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Strings kept by string keys, as the .NET NameValueCollection keeps them: a key (matched
 * without regard to case, and which may be null) holds one or more values, and keys keep the
 * order they were first added in.
 */
public class NameValueCollection {
    private final Map<String, String> names = new LinkedHashMap<String, String>();
    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    public NameValueCollection() {
    }

    public NameValueCollection(int capacity) {
    }

    private static String keyOf(String name) {
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    /** Adds a value under the key, after any it holds. */
    public void add(String name, String value) {
        String key = keyOf(name);
        if (!values.containsKey(key)) {
            names.put(key, name);
            values.put(key, new ArrayList<String>());
        }
        if (value != null) {
            values.get(key).add(value);
        }
    }

    /** Makes the value the key's only one. */
    public void set(String name, String value) {
        String key = keyOf(name);
        List<String> held = values.get(key);
        if (held != null) {
            held.clear();
        }
        add(name, value);
    }

    /** The key's values joined by commas, or null when the key holds none. */
    public String get(String name) {
        List<String> list = values.get(keyOf(name));
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            joined.append(',').append(list.get(i));
        }
        return joined.toString();
    }

    /** The keys as they were first given, in that order. */
    public IEnumerable<String> getKeys() {
        final List<String> keys = new ArrayList<String>(names.values());
        return new IEnumerable<String>() {
            @Override
            public IEnumerator<String> iterator() {
                final Iterator<String> it = keys.iterator();
                return new IEnumerator<String>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public String next() {
                        return it.next();
                    }
                };
            }
        };
    }
}
