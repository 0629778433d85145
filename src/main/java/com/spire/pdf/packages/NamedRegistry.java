/*
 * A named collection of registry entries that belongs to an Annotation3 owner, keyed by each
 * entry's own key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class NamedRegistry {
    private String name;
    private Annotation3 owner;
    private Hashtable entries;

    public NamedRegistry(Annotation3 owner, String name) {
        this.entries = new Hashtable();
        this.owner = owner;
        this.name = name;
    }

    public void addEntry(RegistryEntry entry) {
        // The key comes from entry.getKey(), so entry must not be null.
        this.entries.put(entry.getKey(), entry);
    }

    public String getName() {
        return this.name;
    }

    public Annotation3 getOwner() {
        return this.owner;
    }
}
