package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The numbering definitions of a word-processing document (its numbering part): the abstract
 * numbering definitions and the numbering instances, in the order the document defines them, each
 * written as an element of the part. A document with none writes no numbering part.
 */
public class NumberingDefinitions implements AnnotationSource {
    private final ArrayList<AnnotationSource> definitions = new ArrayList<AnnotationSource>();

    public boolean isEmpty() {
        return definitions.isEmpty();
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList<Attribute2> list = new ArrayList<Attribute2>();
        for (AnnotationSource definition : definitions) {
            msArrayList.add(list, new Attribute2("", definition));
        }
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    /** The part's element carries no attributes of its own. */
    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }
}
