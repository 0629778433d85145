package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

/**
 * A password field of an XFA form.
 */
public class XfaPasswordField extends XfaField {
    public XfaPasswordField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }
}
