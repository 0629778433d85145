/*
 * Holds mutable per-entry state: position numbers, a name, a value, and a name list and name-keyed
 * map that both start empty. The public constructor ignores its second argument and only forwards
 * the owner.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexedEntry2 {
    public int index;
    public int length;
    public int offset;
    public HashMap<String, ParseOptions2> entries;
    public ArrayList<String> names;
    public String name;
    public GenericSearch value;
    public final EntryOwner owner;

    private IndexedEntry2(EntryOwner contextMenu) {
        this.owner = contextMenu;
        this.names = new ArrayList();
        this.entries = new HashMap();
    }

    public IndexedEntry2(EntryOwner listContext, ContextClassLoaderAction contextClassLoaderAction) {
        this(listContext);
    }
}
