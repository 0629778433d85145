package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerable;

/**
 * The schema objects of one kind (elements, attributes, types, groups ...) by
 * their qualified names, as a schema and its compilation collect them.
 */
public class ConstraintContext {

    private final Hashtable<QName, XsltNode> table = new Hashtable<QName, XsltNode>();

    /** The table's entries, enumerated as dictionary entries. */
    public static IEnumerable getItems(ConstraintContext context) {
        return context.table;
    }

    /** The objects of the table. */
    public java.util.Collection<XsltNode> getItems() {
        return table.values();
    }

    public XsltNode get(QName name) {
        return table.get(name);
    }

    /** Sets the object under its name, replacing the one that stood there. */
    public void put(QName name, XsltNode value) {
        table.put(name, value);
    }

    public Iterable<QName> getNames() {
        return table.keySet();
    }

    public void clear() {
        table.clear();
    }

    public void reset() {
        clear();
    }
}
