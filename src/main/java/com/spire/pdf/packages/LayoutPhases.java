package com.spire.pdf.packages;

/**
 * The passes the layout engine runs over a page's content before it cuts the content into
 * regions: the words joined into lines, the lines gathered into paragraph chains, the chains
 * split where their parts do not hold together, and the content put in reading order.
 */
public final class LayoutPhases {
    private LayoutPhases() {
    }

    /** Joins the words of the content into lines, pass after pass until nothing more joins. */
    public static void prepare(WordGroupList content) {
        PathSimplifier2.optimize(content);
    }

    /** Gathers the lines that follow each other at even gaps into paragraph chains. */
    public static void prepareNodes(WordGroupList content) {
        ElementMerger.mergeAll(content);
    }

    /** Splits the chains whose parts do not hold together into the paragraphs they make. */
    public static void finish(WordGroupList content) {
        PathSimplifier.splitPaths(content, new LayoutFilter());
        content.pruneEmptyGroups();
    }

    /** Puts the content in reading order: top to bottom, left to right on one height. */
    public static void normalize(WordGroupList content) {
        content.appendAll(new GroupSorter(content).sortedItems());
    }
}
