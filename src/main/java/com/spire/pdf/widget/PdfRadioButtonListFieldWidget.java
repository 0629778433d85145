/*
 * Models a radio-button group field whose buttons are PdfRadioButtonWidgetItem objects made by
 * createItem. No selected index is stored. findSelectedIndex recomputes it on each call, so
 * getSelectedIndex, getSelectedItem, getSelectedValue and draw each scan the items. selectIndex
 * and applyValue update the checked state through updateCheckedState and then write the chosen
 * value as a name into the field dictionary. draw paints each kid as Checked or Unchecked
 * according to the item's isSelected.
 */
package com.spire.pdf.widget;

import com.spire.pdf.fields.PdfCheckBoxStyle;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.packages.GlyphTable2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.RadioCheckState;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

/**
 * radio button list field widget.
 */
public class PdfRadioButtonListFieldWidget extends PdfStateFieldWidget {
    private static final String DEFAULT_VALUE = "";

    public PdfRadioButtonListFieldWidget(PdfDictionary5 widget,
                                         PdfDocumentWriter2 context) {

        // A new radio item collection is given to the base class; getWidgetWidgetItems later casts
        // the base collection back to this type.
        super(widget, context, new PdfRadioButtonWidgetWidgetItemCollection());

    }

    private void applyValue(String value){
        // A null value is rejected before any state or dictionary is changed.
        if (value == null) {
            throw new NullPointerException(GlyphTable2.decodeString(""));
        }
        this.updateCheckedState(null, value, true);
        // The same value is written as a name under two dictionary keys.
        getDictionary2().setName("", value);
        getDictionary2().setName("", value);
    }
    /**
     * For each item, compares a name found through lookupInherited from the item's dictionary with
     * a name stored directly in that dictionary. The first item where both exist and match wins;
     * otherwise the result is -1.
     */
    private int findSelectedIndex()
    {
        int index = -1;
        PdfRadioButtonWidgetWidgetItemCollection items = getWidgetWidgetItems();
        for (int idx = 0, count = items.getCount(); idx < count; idx++)
        {
            PdfRadioButtonWidgetItem item = items.get(idx);
            PdfDictionary5 widget = item.getFieldDictionary();
            PdfName value = TypeUtil.cast(PdfFieldWidget.lookupInherited(widget, getDocument3(), ""), PdfName.class);

            if (widget.containsKey("")){
                if (value != null) {
                    PdfName itemName = TypeUtil.cast(getDocument3().resolveObject(
                            widget.get("")), PdfName.class);
                    if (StringUtils2.equalsNullSafe(itemName.getName(), value.getName())) {
                        index = idx;
                        break;
                    }
                }
            }
        }
        return index;
    }

    private void selectIndex(int index) {
        // Nothing happens when the requested index is already the selected one.
        if (this.getSelectedIndex() != index) {
            PdfRadioButtonWidgetItem item = getWidgetWidgetItems().get(index);
            // The item's on-state name, resolved from its own dictionary, is passed as the checked
            // value.
            this.updateCheckedState( item, resolveOnState(item.getFieldDictionary(),getDocument3()), true);
            item.setCheckedState(true);
            // The item's value is written as a name under the same two keys that applyValue uses.
            this.getDictionary2().setName("", item.getValue());
            this.getDictionary2().setName("", item.getValue());
        }
    }

    @Override
    public PdfStateWidgetItem createItem(int objNumber, PdfDictionary5 dic) {
        return new PdfRadioButtonWidgetItem(this, objNumber,dic);
    }

    /**
     * get the button style.
     *
     * @return The button style.
     */
    @Override
    public PdfCheckBoxStyle getButtonStyle() {
        return super.getButtonStyle();
    }

    /**
     * Gets index of the selected item.
     *
     * @return Selected index.
     */
    public int getSelectedIndex() {
        return this.findSelectedIndex();
    }

    /**
     * Gets the selected item.
     *
     * @return Selected item
     */
    public PdfRadioButtonWidgetItem getSelectedItem() {
        // Returns null when no item is selected instead of indexing with -1.
        int index = this.getSelectedIndex();
        if (index < 0) {
            return null;
        }
        return this.getWidgetWidgetItems().get(index);
    }

    /**
     * Gets the selected value.
     *
     * @return The selected value.
     */
    public String getSelectedValue() {
        int index = this.getSelectedIndex();
        // Returns null when nothing is selected.
        return (index > -1)
                ? this.getWidgetWidgetItems().get(index).getValue()
                : null;
    }

    /**
     * Gets the widget value.
     *
     * @return The value.
     */
    public String getValue() {
        // Uses getIndex, not the selected index, to choose the item.
        int index = this.getIndex();
        return this.getWidgetWidgetItems().get(index).getValue();
    }

    /**
     * Gets the items.
     */
    public PdfRadioButtonWidgetWidgetItemCollection getWidgetWidgetItems() {
        return TypeUtil.cast( super.getWidgetItems(), PdfRadioButtonWidgetWidgetItemCollection.class);
    }

    /**
     * Sets the widget value.
     *
     * @param value The widget value.
     */
    public void setCheckedValue(String value) {
        this.applyValue(value);
    }

    @Override
    public void draw() {
        super.draw();
        PdfArray2 kids = getKids();
        if (kids != null) {
            int index = 0;
            // index is incremented before drawState and copied into i by the loop update, so each
            // kid is painted once, in order.
            for (int i = 0; i < kids.size(); i = index) {
                PdfRadioButtonWidgetItem widget = getWidgetWidgetItems().get(index);
                RadioCheckState state = widget.isSelected()
                        ? RadioCheckState.Checked
                        : RadioCheckState.Unchecked;
                PdfCanvas canvas = widget.getPage().getCanvas();
                index++;
                this.drawState(canvas, state, widget);
            }
        } else {
            // A field without kids is shown as Checked only when the selected index equals
            // getIndex.
            RadioCheckState state = (this.getSelectedIndex() == this.getIndex())
                    ? RadioCheckState.Checked
                    : RadioCheckState.Unchecked;

            this.drawState(this.getPage().getCanvas(), state, null);
        }
    }

    /**
     * Renames the value of the item at getIndex through that item's setValue.
     */
    public void setSelectedValue(String value) {
        this.getWidgetWidgetItems()
                .get(this.getIndex()).setValue(value);
    }

    public void setSelectedIndex(int index) {
        this.selectIndex(index);
    }
}
