/*
 * Keeps SourceInput objects by name in a Hashtable and attaches each newly stored one to the
 * owning NodeContext. The first object stored for a name stays, and later ones for that name are
 * neither stored nor attached.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;

public class NamedObjectTable2 {
    private Hashtable table = new Hashtable();
    private NodeContext owner;

    public NamedObjectTable2(NodeContext parent) {
        this.owner = parent;
    }

    public ICollection getKeys() {
        return this.table.getKeys();
    }

    public void addIfAbsent(String name, SourceInput obj) {
        if (this.table.get_Item(name) == null) {
            obj.attachTo(this.owner);
            this.table.addItem(name, obj);
        }
    }

    public SourceInput find(String name) {
        Object entry = this.table.get_Item(name);
        // Returns null both for an unknown name and for an entry that is not a SourceInput.
        return entry instanceof SourceInput ? (SourceInput) entry : null;
    }

    public ICollection getValues() {
        return this.table.getValues();
    }
}
