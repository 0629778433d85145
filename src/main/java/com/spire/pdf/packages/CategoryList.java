package com.spire.pdf.packages;

/**
 * A script table of an OpenType layout table's script list (the record a ScriptList entry points
 * at): its header holds two 16-bit fields, the offset of the script's default language system and
 * the number of its language-system records.
 */
public class CategoryList extends RecordItem {

    public CategoryList(AnnotationSettings data, boolean lazy) {
        super(data, 0, lazy);
    }

    /** The header's two fields: default language-system offset and language-system count. */
    @Override
    public int getKind() {
        return 2;
    }
}
