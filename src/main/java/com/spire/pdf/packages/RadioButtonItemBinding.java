/*
 * Binds one radio button list item and forwards each applied value to
 * PdfRadioButtonListItem.dispatchEvent together with that item.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfRadioButtonListItem;

public class RadioButtonItemBinding extends EventHandlerList {

    public RadioButtonItemBinding(PdfRadioButtonListItem item) {
        super();
        this.item = item;
    }

    public final PdfRadioButtonListItem item;

    @Override
    public void applyValue(Object beh, Callback2 expr) {
        PdfRadioButtonListItem.dispatchEvent(item, beh, expr);
    }
}
