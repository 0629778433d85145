package com.spire.pdf.packages;

/**
 * A handler of a data table's change events: it is told the sender and the
 * context of each change. The handlers name the call {@link #visit}, {@link #write}
 * or {@link #writeValue}; each name hands on to the next until it reaches the
 * one a handler overrides.
 */
public abstract class Visitor3 {

    public void visit(Object sender, Context4 context) {
        write(sender, context);
    }

    public void write(Object sender, Context4 context) {
        writeValue(sender, context);
    }

    public void writeValue(Object sender, Context4 context) {
        visit(sender, context);
    }
}
