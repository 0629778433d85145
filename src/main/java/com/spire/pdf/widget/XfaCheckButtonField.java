package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A check button field of an XFA form, with the values its states stand for
 * (on, then off).
 */
public class XfaCheckButtonField extends XfaField {
    public XfaCheckButtonField(XFAForm form, String name, String fieldType, List<String> checkValues) {
        super(form, name, fieldType);
    }
}
