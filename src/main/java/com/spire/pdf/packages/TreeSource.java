package com.spire.pdf.packages;

/**
 * The rules of a grammar, numbered from 0: each is the list of the alternatives
 * that its state may go on with.
 */
public interface TreeSource {

    /** The number of rules. */
    int getCount();

    /** The rule at the given index. */
    ChildList getChild(int index);
}
