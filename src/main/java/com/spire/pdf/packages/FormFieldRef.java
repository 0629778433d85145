package com.spire.pdf.packages;

/**
 * Points at an end-of-page record of a metafile fragment.
 */
public class FormFieldRef extends FormFieldReference {
    public FormFieldRef(ContentContext content, int index) {
        super(content, index);
    }
}
