package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

/**
 * A field of an XFA form whose user interface is the default one.
 */
public class XfaPlainField extends XfaField {
    public XfaPlainField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }
}
