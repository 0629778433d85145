package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of an exported document: its rows, how it is aligned, and whether
 * it stands inside another block, which makes it a nested table.
 */
public class GroupState implements Visitable {

    private final List<Object> rows = new ArrayList<Object>();
    private short alignment;
    private boolean nested;

    public List<Object> getRows() {
        return rows;
    }

    /** The rows, to which the builder adds each row it ends. */
    public List<Object> getList() {
        return rows;
    }

    public short getAlignment() {
        return alignment;
    }

    public boolean isNested() {
        return nested;
    }

    /** Marks the table as standing inside another block. */
    public void setSelected(boolean nested) {
        this.nested = nested;
    }

    public void accept(Visitor visitor) {
        visitor.visitGroupState(this);
    }
}
