/*
 * Lattice node that keeps a name and answers queries about other names by checking for a match.
 */
package com.spire.pdf.packages;

public class NameFilterNode
        extends LatticeType {
    private String name;

    public NameFilterNode(NodeContext context, String name) {
        super(context);
        this.name = name;
    }

    public String getName() { return this.name; }

    @Override
    public LatticeType withName(String name) {
        // A null-safe match with the stored name gives the context's top element; any other name
        // gives its bottom.
        return StringUtils2.equalsNullSafe(name, getName()) ? getContext().top() : getContext().bottom();
    }
}
