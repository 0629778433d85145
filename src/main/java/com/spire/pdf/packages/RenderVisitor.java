package com.spire.pdf.packages;

/**
 * The visitor that walks the element tree of a page onto its canvas: each element it visits pushes
 * its layout onto the visitor's state, draws through a request made from the visitor's context and
 * hands back its content, wrapped under the visitor's tag. Where a style element is a container
 * that is visited, its content holds the elements it stands for.
 */
public interface RenderVisitor extends RenderContext {

    /** The structure tag the visited elements' content is wrapped under. */
    String getTag();

    /** What a container element holds: the collection of the elements it stands for. */
    Content getContent();
}
