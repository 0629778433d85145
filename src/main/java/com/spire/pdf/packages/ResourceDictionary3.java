package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The resources a page's content names: fonts, colour spaces, shadings, XObjects and the
 * layouts made for them, each kept under its resource name.
 */
public class ResourceDictionary3 {
    private final Map<String, Object> items = new LinkedHashMap<String, Object>();

    public ResourceDictionary3() {
    }

    /**
     * Returns the resource under a name, or null when none is kept.
     */
    public Object get(String name) {
        return items.get(name);
    }

    public boolean containsKey(String name) {
        return items.containsKey(name);
    }

    public boolean contains(String name) {
        return containsKey(name);
    }

    /**
     * Keeps a resource under a name, replacing the one kept there.
     */
    public void put(String name, Object resource) {
        items.put(name, resource);
    }

    public void add(String name, Object resource) {
        put(name, resource);
    }

    public void remove(String name) {
        items.remove(name);
    }

    /**
     * Adds the resources of another dictionary whose names this one doesn't hold yet.
     */
    public void merge(ResourceDictionary3 other) {
        if (other == null || other == this) {
            return;
        }
        for (Map.Entry<String, Object> entry : other.items.entrySet()) {
            if (!items.containsKey(entry.getKey())) {
                items.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void addChildResources(ResourceDictionary3 child) {
        merge(child);
    }

    /**
     * Falls back to the resources of the page an XObject is drawn on: keeps those of the page's
     * names this dictionary doesn't hold, as a form's own resources are merged with the page's.
     */
    public void setPageResources(ResourceDictionary3 pageResources) {
        merge(pageResources);
    }

    public Map<String, Object> getItems() {
        return items;
    }
}
