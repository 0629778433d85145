/*
 * Base for segments tied to an ObjectWriterContext owner, with one integer level that setLevel
 * writes and both getDepth and getLevel read. Subclasses supply validity, leaf status, withNames
 * and child collection. getNull returns one shared EmptyWriter whose owner is null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public abstract class AbstractSegment2 {
    public static EmptyWriter NULL_INSTANCE = new EmptyWriter(null);
    public ObjectWriterContext owner;
    private int level;

    public AbstractSegment2(final ObjectWriterContext owner) {
        this.owner = owner;
    }

    public static EmptyWriter getNull() {
        return AbstractSegment2.NULL_INSTANCE;
    }

    public int getDepth() {
        return this.level;
    }

    public abstract boolean isValid();

    public abstract AbstractSegment2 withNames(final String p0, final String p1);

    public abstract void collectChildren(final ArrayList p0);

    public ObjectWriterContext getOwner() {
        return this.owner;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public abstract boolean isLeaf();

    public int getLevel() {
        return this.level;
    }
}
