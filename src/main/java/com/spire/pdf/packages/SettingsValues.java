package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of a block of settings by position: those set on the block itself, then, for a
 * position it does not set, those of its sources, the latest added first.
 */
public class SettingsValues {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();
    private final List<SettingsSource> sources = new ArrayList<SettingsSource>();

    public void addSource(SettingsSource source) {
        sources.add(0, source);
    }

    public void setRaw(int position, Object value) {
        values.put(position, value);
    }

    public Object getRaw(int position) {
        if (values.containsKey(position)) {
            return values.get(position);
        }
        for (SettingsSource source : sources) {
            Object value = source.getRaw(position);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
