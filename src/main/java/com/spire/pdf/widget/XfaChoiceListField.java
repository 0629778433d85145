package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A choice list field of an XFA form: the values it offers, whether more than
 * one may be chosen, and the XML of its items as the template gives them.
 */
public class XfaChoiceListField extends XfaField {
    private String itemsXml;

    public XfaChoiceListField(XFAForm form, String name, String fieldType, List<String> items, boolean multiSelect) {
        super(form, name, fieldType);
    }

    public void setItemsXml(String itemsXml) {
        this.itemsXml = itemsXml;
    }
}
