package com.spire.pdf.widget;

/**
 * A field of an XFA form: its name in the form's data, the kind of its user
 * interface, and the form whose data holds its value.
 */
public class XfaField {
    private final XFAForm form;
    private final String name;
    /** Whether a subclass has read its typed value from the data yet. */
    protected boolean valueParsed;

    public XfaField(XFAForm form, String name, String fieldType) {
        this.form = form;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** The form whose data the field's value is read from and written to. */
    public XFAForm getFieldData() {
        return this.form;
    }
}
