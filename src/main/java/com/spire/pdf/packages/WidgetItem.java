package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfCheckBoxWidgetFieldWidget;
import com.spire.pdf.widget.PdfStateFieldWidget;
import com.spire.pdf.widget.PdfStateWidgetItem;

/**
 * One widget of a check box field read from a document. The widget is checked while its
 * appearance state (/AS) is its "on" state rather than Off; checking it turns the field's value
 * to that state, and with it every widget of the field whose "on" state that is.
 */
public class WidgetItem extends PdfStateWidgetItem {

    private static final String OFF = "Off";

    public WidgetItem(PdfCheckBoxWidgetFieldWidget field, int index, PdfDictionary5 dictionary) {
        super(field, index, dictionary);
    }

    public boolean getChecked() {
        PdfName state = TypeUtil.cast(getContext().resolveObject(getFieldDictionary().get("AS")), PdfName.class);
        return state != null && !OFF.equals(state.getName());
    }

    public void setChecked(boolean value) {
        PdfStateFieldWidget field = TypeUtil.cast(getStyledWidget(), PdfStateFieldWidget.class);
        String onState = PdfStateFieldWidget.resolveOnState(getFieldDictionary(), getContext());
        if (value && onState != null) {
            field.getDictionary2().setItem("V", new PdfName(onState));
            field.updateCheckedState(null, onState, true);
        } else {
            getFieldDictionary().setItem("AS", new PdfName(OFF));
            field.setRefreshNeeded(true);
        }
    }
}
