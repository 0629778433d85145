package com.spire.pdf.packages;

/**
 * A feature table of an OpenType layout table's feature list (the table a feature record points
 * at): the offset of its feature parameters, then the count and the indices of the lookups the
 * feature applies. A feature list builder (NodeListFactory) keeps one under each feature's tag.
 */
public class EntryValue extends AbstractRangeSource {
    public EntryValue(AnnotationSettings data, boolean lazy) {
        super(data);
    }
}
