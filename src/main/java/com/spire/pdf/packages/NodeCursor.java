package com.spire.pdf.packages;

/**
 * Walks the nodes below a root in document order, forward or back, giving those that its
 * filter accepts (the DOM's node iterator).
 */
public interface NodeCursor {

    /** The next accepted node, or null past the last. */
    XmlNode2 nextMatching();

    /** The previous accepted node, or null before the first. */
    XmlNode2 previousMatching();

    /** Which kinds of node it shows, as the DOM's show flags. */
    int getDepth();

    NodeFilter getFilter();

    XmlNode2 getRoot();

    /** Whether it also gives the nodes below entity references. */
    boolean isRecursive();

    /** Lets go of the tree; later steps are refused. */
    void dispose();
}
