/*
 * Keeps at most one KeyedValue per ListKind key in a Hashtable, using each item's getKey() as its
 * key. Every adding method funnels into put, which replaces any item already stored under that
 * key. Removal and membership checks go by key alone.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public class ItemRegistry
{
    private java.util.Hashtable<ListKind, KeyedValue> items = new java.util.Hashtable<ListKind, KeyedValue>();

    public KeyedValue find(ListKind key)
    {
        return items.get(key);
    }

    public boolean remove(KeyedValue item)
    {
        // Removes whatever is stored under this item's key, even a different item, and reports
        // whether anything was there.
        return items.remove(item.getKey()) != null;
    }

    public void put(KeyedValue item)
    {
        if (items.containsKey(item.getKey()))
            items.put(item.getKey(), item);
        else
            items.put(item.getKey(), item);
    }

    public void add(KeyedValue item)
    {
        put(item);
    }

    public void addItem(KeyedValue item)
    {
        put(item);
    }

    public void register(KeyedValue item)
    {
        put(item);
    }

    public int count()
    {
        return items.size();
    }

    public int size()
    {
        return items.size();
    }

    public void clear()
    {
        items.clear();
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public Collection<KeyedValue> values()
    {
        return items.values();
    }

    public boolean containsItem(KeyedValue item)
    {
        return items.containsKey(item.getKey());
    }
}
