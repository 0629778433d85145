package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The resources a page's content can name, gathered from the page and the forms it draws: each
 * name with the resource (font decoder, form or image) it stands for. The first resource given
 * a name keeps it, so the page's own resources come before those of nested forms.
 */
public class PdfKeyLookup {
    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();

    public void add(String name, Object resource) {
        if (!entries.containsKey(name)) {
            entries.put(name, resource);
        }
    }

    public boolean containsKey(String name) {
        return entries.containsKey(name);
    }

    /** The resource of the name, or null. */
    public Object get(String name) {
        return entries.get(name);
    }

    public Object getItem(String name) {
        return get(name);
    }

    public Object getValue(String name) {
        return get(name);
    }
}
