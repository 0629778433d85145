/*
 * Models a check-box form field whose checked state is kept in a list of state widget items, one
 * per widget. initItems resolves each kid dictionary, or the field's own widget when there are no
 * kids, and passes it with the matching item to setItemState. drawAppearance turns each item's
 * checked flag into a RadioCheckState and draws that state on the item's page. getChecked and
 * setChecked work through the item at getIndex(), and a change made by setChecked refreshes the
 * owning form.
 */
package com.spire.pdf.widget;

import android.graphics.RectF;

import com.spire.pdf.fields.PdfField;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.RadioCheckState;
import com.spire.pdf.packages.StateWidgetItemList;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.WidgetItem;

public class PdfCheckBoxWidgetFieldWidget extends PdfStateFieldWidget {

    public PdfCheckBoxWidgetFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 crossTable)
    {
        // The item list is supplied to the base class here and read back by getItemList through a
        // cast to StateWidgetItemList.
        super(dictionary, crossTable, new StateWidgetItemList());
    }

    @Override
    public PdfStateWidgetItem createWidgetItem(int index, PdfDictionary5 dictionary) {
        return new WidgetItem(this, index, dictionary);
    }

    public StateWidgetItemList getItemList()
    {
        return TypeUtil.cast(super.getWidgetItems(), StateWidgetItemList.class);
    }

    @Override
    public RectF getBounds()
    {
        return super.getBounds();
    }


    private static final String CHECKED_KEY = "4";

    /**
     * Reports the state of the item at getIndex(); with no items the result is false rather than
     * an error.
     */
    public boolean getChecked()
    {
        if (getItemList().getCount() > 0)
        {
            return getItemList().get(getIndex()).getChecked();
        }
        return false;
    }

    @Override
    public void drawAppearance()
    {
        // The base appearance is drawn before the state marks.
        super.drawAppearance();
        PdfArray2 array = null;
        try {
            // A failure while reading the kids is printed and then treated like a field without
            // kids, so the single-widget branch draws instead.
            array = getKids();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (array != null){
            // One state drawing per kid widget
            int index = 0;
            for (int i = 0; i < array.size(); i++)
            {
                // Kid i is drawn with item i, so the item list must hold at least as many items as
                // the kids array.
                WidgetItem item = getItemList().get(index);
                index += 1;
                RadioCheckState state = null;
                try {
                    state = item.getChecked() ? RadioCheckState.CHECKED : RadioCheckState.UNCHECKED;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each state is drawn on the canvas of the item's own page; an exception is
                // printed and the loop moves on to the next kid.
                try {
                    drawState(item.getPage().getCanvas(), state, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            RadioCheckState state = null;
            try {
                state = getChecked() ? RadioCheckState.CHECKED : RadioCheckState.UNCHECKED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Without kids the field is its own widget, so its own page canvas is used and no
                // item is passed.
                drawState(getPage().getCanvas(), state, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setChecked(boolean value)
    {
        // Nothing happens when the state already matches or the READ_ONLY flag is set, so a
        // read-only box never changes and no refresh is triggered.
        if (getChecked() != value && !getFlags().contains(FieldFlags.READ_ONLY))
        {
            if (getItemList().getCount() > 0)
                getItemList().get(getIndex()).setChecked(value);

            // Unchecking also calls clearChecked with false; checking changes only the current
            // item.
            if (!value)
                clearChecked(value);

            // After a change, the owning form is reached by casting this field to PdfField and is
            // refreshed with true.
            TypeUtil.cast(this, PdfField.class).getForm().refresh(true);
        }
    }

    @Override
    public void initItems()
    {
        super.initItems();

        // Each kid dictionary is resolved through the document and passed to setItemState together
        // with the item at the same position.
        PdfArray2 array = getKids();
        if (array != null)
        {
            int index = 0;
            for (int i = 0; i < array.size(); i++)
            {
                PdfDictionary5 dictionary = TypeUtil.cast(getDocument3().resolveObject(array.getItem(index)), PdfDictionary5.class);
                StateWidgetItemList itemList = getItemList();
                WidgetItem item = itemList.get(index);
                index += 1;
                setItemState(dictionary, item);
            }
        }
        else
        {
            // A field without kids is resolved as its own widget dictionary and passed with no
            // item.
            PdfDictionary5 dictionary = resolveWidget(getDictionary2(), getDocument3());
            setItemState(dictionary, null);
        }
    }
}
