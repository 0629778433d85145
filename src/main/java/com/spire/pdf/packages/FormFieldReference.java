package com.spire.pdf.packages;

/**
 * Points at one record of a metafile's content: the content that holds it and
 * the record's index there.
 */
public class FormFieldReference {
    public final ContentContext content;
    public final int index;

    public FormFieldReference(ContentContext content, int index) {
        this.content = content;
        this.index = index;
    }
}
