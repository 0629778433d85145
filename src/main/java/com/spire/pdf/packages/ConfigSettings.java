package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * What the drawing operators of a charstring have put down so far: the points, lines, curves and
 * closes in the order they came, so that a close can find the point its figure started at.
 */
public class ConfigSettings {
    private final Items items = new Items();
    private ConfigContext context;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigContext context) {
        this.context = context;
    }

    public Items getItems() {
        return items;
    }

    /** The items in the order they were put down. */
    public static class Items extends ArrayList<Object> {
        public Object getWrapper(int index) {
            return get(index);
        }
    }
}
