package com.spire.pdf.widget;

/**
 * A date and time field of an XFA form, with the picture pattern its template
 * gives for the value.
 */
public class XfaDateTimeField extends XfaField {
    private final String pattern;

    public XfaDateTimeField(XFAForm form, String name, String fieldType, String pattern) {
        super(form, name, fieldType);
        this.pattern = pattern;
    }
}
