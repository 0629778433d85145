package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

/**
 * A signature field of an XFA form.
 */
public class XfaSignatureField extends XfaField {
    public XfaSignatureField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }
}
