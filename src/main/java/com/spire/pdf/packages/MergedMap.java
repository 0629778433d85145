package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

/**
 * A symbol table over another one: a child property node's listener, which sees the entries of
 * its parent's table as they stood at the last refresh, under the entries set in it. An entry
 * set here hides the source's entry of that name.
 */
public class MergedMap extends SymbolTable2 {
    private final SymbolTable2 source;
    private Hashtable<String, SymbolEntry> fromSource = new Hashtable<String, SymbolEntry>();

    public MergedMap(SymbolTable2 source) {
        this.source = source;
        refreshFromSource();
    }

    /** Takes a fresh copy of the source's entries. */
    public void refreshFromSource() {
        Hashtable<String, SymbolEntry> entries = new Hashtable<String, SymbolEntry>();
        if (this.source != null) {
            for (SymbolEntry entry : this.source.values()) {
                entries.put(entry.getKey(), entry.copy());
            }
        }
        this.fromSource = entries;
    }

    @Override
    public boolean containsName(String name) {
        return super.containsName(name) || this.fromSource.containsKey(name);
    }

    @Override
    public SymbolEntry lookup(String name) {
        return super.containsName(name) ? super.lookup(name) : this.fromSource.get(name);
    }

    @Override
    public Collection<SymbolEntry> values() {
        Collection<SymbolEntry> all = new ArrayList<SymbolEntry>(super.values());
        for (SymbolEntry entry : this.fromSource.values()) {
            if (!super.containsName(entry.getKey())) {
                all.add(entry);
            }
        }
        return all;
    }
}
