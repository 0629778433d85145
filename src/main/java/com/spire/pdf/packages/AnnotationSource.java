package com.spire.pdf.packages;

/**
 * A node of a written document part: the items its element holds (child elements, each with
 * its value or the node that writes it) and the namespaced attributes the element is written with.
 */
public interface AnnotationSource {
    /** The items the element holds, in order; a node that holds none gives none. */
    default Attribute2[] getNodes() {
        return new Attribute2[0];
    }

    /** The attributes the element is written with. */
    Attribute2[] getAttributes();
}
