package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

/**
 * A numeric field of an XFA form whose format is an integer.
 */
public class XfaNumericField extends XfaField {
    public XfaNumericField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }
}
