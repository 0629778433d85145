package com.spire.pdf.widget;

/**
 * A text field of an XFA form. Its value lives in the form's data; the
 * template may give it an initial text.
 */
public class XfaTextField extends XfaField {
    private String initialText;

    public XfaTextField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }

    public void setInitialText(String text) {
        this.initialText = text;
    }

    public void setValue(String value) {
        getFieldData().set(getName(), value);
    }
}
