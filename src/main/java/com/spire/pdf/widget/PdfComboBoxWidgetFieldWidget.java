/*
 * Extends the choice field for combo boxes, whose appearance shows one line of text rather than a
 * list. The constructor wraps every kid widget in a PdfFieldWidgetItem. initItems then builds a
 * template appearance for each kid, or for the field itself, using drawItemText. drawItemText
 * reads a text-settings string and the stored value, finds the option whose value matches, and
 * writes that option's display text into the template's content stream. drawAppearance draws the
 * selected text onto the page, once per kid when there are several kids. getAscentOffset scales a
 * 12pt font so the widest candidate text fits inside the borders, and the editable state is read
 * and set through the field flags.
 */
package com.spire.pdf.widget;

import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FloatUtils;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfContentParser;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfElementCollection;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfSink;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.WidgetAppearance;

import java.util.EnumSet;
import java.util.Iterator;

public class PdfComboBoxWidgetFieldWidget extends PdfChoiceWidgetFieldWidget {

    /**
     * Holds one PdfFieldWidgetItem per kid, in kid order, as built by the constructor; it stays
     * empty when the field has no kids.
     */
    private PdfElementCollection itemList;

    public PdfComboBoxWidgetFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 crossTable)
    {
        super(dictionary, crossTable);
        PdfArray2 array = getKids();

        itemList = new PdfElementCollection();
        if (array != null)
        {
            int index = 0;
            for (int i = 0; i < array.size(); i++) {
                // Kids are resolved through the crossTable passed in, and each item records its
                // position as its index.
                PdfDictionary5 dic = TypeUtil.cast(crossTable.resolveObject(array.getItem(index)), PdfDictionary5.class);
                PdfFieldWidgetItem item = new PdfFieldWidgetItem(this, index, dic);
                index+=1;
                itemList.addElement(item);
            }
        }
    }

    private void setItemAppearance(PdfDictionary5 widgetDictionary, PdfFieldWidgetItem item)
    {
        // Nothing is written for a missing widget dictionary or for a read-only field.
        if (widgetDictionary != null && !getReadOnly())
        {
            PdfDictionary5 normalAP;
            // The nested appearance dictionary is reused when present; otherwise a new one is
            // created and stored on the widget.
            if (widgetDictionary.containsKey(""))
            {
                normalAP = TypeUtil.cast(getDocument3().resolveObject(widgetDictionary.getObject("")), PdfDictionary5.class);
            }
            else
            {
                normalAP = new PdfDictionary5();
                widgetDictionary.put("", normalAP);
            }

            // Drop the previous appearance before adding the new one
            if (normalAP.containsKey(""))
                normalAP.remove("");

            if (item == null)
                PdfRectangle2.fromRectF(getBounds());
            else
                item.getRawBounds();
            // The template always takes the size of the field's bounds, including for kid items.
            PdfTemplate appearance = new PdfTemplate(SizeVector.toSizeF(PdfRectangle2.fromRectF(getBounds()).getSize()));
            drawItemText(appearance.getGraphics(), item);

            // The drawn template is stored by reference in the nested dictionary.
            normalAP.put("", new PdfReference2(appearance));
        }
    }

    private void drawItemText(PdfCanvas canvas, PdfFieldWidgetItem item)
    {
        PdfDictionary5 widgetDictionary;
        // A null item means the field is its own widget, so the field's dictionary is read;
        // otherwise the item's field dictionary is used.
        if (item == null)
            widgetDictionary = getDictionary2();
        else
            widgetDictionary = item.getFieldDictionary();

        PdfDictionary5 acroFormDictionary = getFormWidget().getDictionary();
        PdfRectangle2 bounds = new PdfRectangle2(new Point4(0,0), SizeVector.fromSizeF(canvas.getSize()));
        // The string entry is looked up through the Parent chain and falls back to the form
        // dictionary when no ancestor holds it.
        PdfString da = TypeUtil.cast(widgetDictionary.getInheritedObject("", "Parent"), PdfString.class);
        if (da == null)
            da = acroFormDictionary.getPdfString("");
        PdfNumber2 ff = TypeUtil.cast(widgetDictionary.getInheritedObject("", "Parent"), PdfNumber2.class);
        if (ff == null)
            ff = new PdfNumber2(acroFormDictionary.getInt(""));
        // Vertical text offset read from the second operand of the matching operator
        float offset = 0;
        if (da != null)
        {
            // Every token of the string is scanned and the last matching operator wins, so its
            // second operand must parse as a float.
            Iterator iterator = new PdfContentParser(da.getBytes()).parseTokens().iterator();
            while (iterator.hasNext()) {
                ContentOperator2 token =  (ContentOperator2) iterator.next();
                if ("".equals(token.getOperatorName()))
                    offset = FloatUtils.parseFloatWith(token.getOperands()[1], CultureInfo.getCachedInvariant());
            }
        }
        PdfObject3 obj = widgetDictionary.getObject("");
        // An array value is reduced to its first element, or to nothing when the array is empty.
        if (TypeUtil.cast(obj, PdfArray2.class) != null)
        {
            if (TypeUtil.cast(obj, PdfArray2.class).size() > 0)
                obj = TypeUtil.cast(obj, PdfArray2.class).getItem(0);
            else
                obj = null;
        }
        PdfString label = new PdfString("");
        if (obj != null)
        {
            String value = "";
            if (obj instanceof PdfString)
                value = TypeUtil.cast(obj, PdfString.class).getText();
            // The value text comes either from a direct string or from a reference that points at
            // a string.
            if ((obj instanceof PdfReference2) && (TypeUtil.cast(obj, PdfReference2.class).getObject() instanceof PdfString))
                value = TypeUtil.cast(TypeUtil.cast(obj, PdfReference2.class).getObject(), PdfString.class).getText();
            PdfListWidgetItemCollection items = createItems();
            // The label is the display text of the option whose value equals the stored value; if
            // several options match, the last one wins, and if none matches the label stays empty.
            for (PdfListWidgetItem pdfListWidgetItem : (Iterable<PdfListWidgetItem>) items) {
                if(pdfListWidgetItem.getValue().equals(value)) {
                    label = new PdfString(pdfListWidgetItem.getText());
                }
            }
        }
        canvas.getContentStream().setFontName("");
        canvas.getContentStream().beginText();
        canvas.getContentStream().setClipRect(bounds);
        canvas.getContentStream().setStrokeEnabled(false);
        // The graphics state is saved after the text block begins and restored after it ends.
        canvas.getContentStream().saveState();
        if (da != null)
        {
            PdfSink pdfSink = TypeUtil.cast(canvas.getContentStream(), PdfSink.class);
            pdfSink.setData(da.getBytes());
        }
        PdfSink p = TypeUtil.cast(canvas.getContentStream(), PdfSink.class);
        p.setTitle("\r\n");
        if (!StringUtils2.isNullOrEmpty(label.getText()))
        {
            // Only a non-empty label is moved by the offset and shown; otherwise the text block
            // stays empty.
            canvas.getContentStream().moveText(0,offset);
            canvas.getContentStream().showText(label);
        }
        canvas.getContentStream().endText();
        canvas.getContentStream().restoreState();
        canvas.getContentStream().endPath();
    }

    private void drawItem(PdfCanvas canvas, PdfFieldWidgetItem item)
    {
        WidgetAppearance[] appearances = {null};
        initItemRef(appearances, item);
        WidgetAppearance value = appearances[0];
        value.background.setLocation(Point4.origin());

        GraphicsStyle graphicsStyle = new GraphicsStyle(value.background, value.brush, value.backBrush, value.pen, value.borderStyle, value.borderWidth, value.textBrush, value.rotation);
        FormFieldPainter.drawBackgroundOnly(canvas, graphicsStyle);
    }



    public PdfElementCollection getItemList()
    {
        return itemList;
    }

    public int getSelectedIndex()
    {
        // Returns the first stored index, which is -1 when nothing is selected.
        return readSelectedIndexes()[0];
    }

    @Override
    public String getSelectedValue()
    {
        // Follows the same first-value rule as the base class, so at least one value must be
        // present.
        return getSelectedValues()[0];
    }

    @Override
    public RectF getBounds()
    {
        return super.getBounds();
    }

    @Override
    public PdfFontBase getFont()
    {
        return super.getFont();
    }

    @Override
    public void setFont(PdfFontBase value)
    {
        super.setFont(value);
    }

    @Override
    public float getAscentOffset(PdfFontFamily family)
    {
        // Scales a 12pt font so the widest text fits the inner field width
        List<Float> widths = new List<Float>();
        // Selected items are measured when there are any; otherwise every option is measured.
        if (getSelectedItem().getCount() != 0)
        {
            Iterator iterator = getSelectedItem().iterator();
            while (iterator.hasNext()) {
                PdfListWidgetItem i = (PdfListWidgetItem) iterator.next();

                SizeF measure = new PdfFont(family, 12f).measureString(i.getText());
                widths.add(measure.getWidth());
            }
        }
        else
        {
            int index = 0;
            // super.createItems() rebuilds the option collection both for the loop bound check and
            // for each item fetched.
            for (int i = 0; i < super.createItems().getCount(); i++) {
                PdfListWidgetItem item = super.createItems().get(index);
                index += 1;
                PdfFont font = new PdfFont(family, 12f);
                SizeF measureString = font.measureString(item.getText());
                widths.add(measureString.getWidth());
            }
        }

        // After sorting, the last width is the widest; at least one text must have been measured,
        // or the final lookup has no element to return.
        widths.sort();


        // Example: a field 100 wide with border width 1 leaves 100 - 4 = 96, and a widest text of
        // 48 at 12pt gives 12 * 96 / 48 = 24.
        return 12f * (PdfRectangle2.fromRectF(getBounds()).getSize().getWidth() - 4f * getBorderWidth()) / widths.get_Item(widths.size() - 1);

    }

    public boolean isEditable()
    {
        return getFlags().contains(FieldFlags.EDIT);
    }

    @Override
    public void drawAppearance()
    {
        super.drawAppearance();
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(getBounds());

        bounds.setLocation(Point4.origin());
        String value = "";
        // The text shown is that of the first selected option; with no selection, the stored
        // string entry is used as it is, or empty text when the entry is absent.
        if (getSelectedIndex() != -1)
        {
            PdfListWidgetItemCollection items = getSelectedItem();
            PdfListWidgetItem item = items.get(0);
            value = item.getText();
        }
        else
        {
            if (getDictionary2().containsKey(""))
            {
                PdfString s = TypeUtil.cast(getDictionary2().getObject(""), PdfString.class);
                value = s.getText();
            }
        }

        PdfTemplate appearance = new PdfTemplate(SizeVector.toSizeF(bounds.getSize()));
        PdfArray2 kids = getKids();

        // Per-item drawing happens only with more than one kid; a single kid goes to the
        // field-level branch below.
        if (kids != null && kids.size() > 1)
        {
            int index = 0;
            for (int i = 0; i < kids.size(); i++) {
                PdfFieldWidgetItem item = TypeUtil.cast(getItemList().getElement(index), PdfFieldWidgetItem.class);
                index += 1;
                // Each kid gets its own template of the item's size, and the template is drawn at
                // the item's raw bounds location on the item's page.
                PdfTemplate template = new PdfTemplate(item.getSize());
                RectF2 r = item.getRawBounds().Clone();
                r.setLocation(Point4.origin());
                drawItemText(template.getGraphics(), item);
                // The value is drawn with the item's font, background brush and string format,
                // inside the item rectangle moved to the origin.
                template.getGraphics().drawString(value, item.getFont(), item.getBackgroundBrush(), RectF2.toRectF(r), item.getStringFormat());
                item.getPage().getCanvas().drawTemplate(template, Point4.toPointF(item.getRawBounds().getLocation()));
            }
        }
        else
        {

            // The field-level template uses the field's size and is placed at the field's bounds
            // location on its page.
            drawItemText(appearance.getGraphics(), null);
            appearance.getGraphics().drawString(value, getFont(), getForeBrush(), PdfRectangle2.toRectF(bounds), getStringFormat());
            getPage().getCanvas().drawTemplate(appearance, Point4.toPointF(PdfRectangle2.fromRectF(getBounds()).getLocation()));

        }
    }

    @Override
    public void setSelectedIndex(int value)
    {
        // Goes straight to applySelectedIndexes, which applies the same count and range checks.
        applySelectedIndexes(new int[]{value});
    }

    @Override
    public void setSelectedValue(String value)
    {
        setSelectedValues(new String[]{value});
    }

    public void setEditable(boolean value)
    {
        if (value)
        {
            // Clones the flag set before adding or removing EDIT, in the same way as
            // setCommitOnSelChange.
            EnumSet<FieldFlags> flags = getFlags().clone();
            flags.add(FieldFlags.EDIT);
            setFlags2(flags);
        }
        else
        {
            EnumSet<FieldFlags> flags = getFlags().clone();
            flags.remove(FieldFlags.EDIT);
            setFlags2(flags);
        }
    }

    @Override
    public void initItems()
    {
        super.initItems();
        // Each kid widget is paired with the item at the same position; without kids, the field's
        // own resolved widget gets an appearance with no item.
        PdfArray2 arrow = getKids();
        if (arrow != null)
        {
            int index = 0;
            for (int i = 0; i < arrow.size(); i++) {
                PdfDictionary5 widgetDictionary = TypeUtil.cast(getDocument3().resolveObject(arrow.getItem(index)), PdfDictionary5.class);
                PdfElementCollection list = getItemList();
                PdfFieldWidgetItem item = list.getElement(index);
                index += 1;
                setItemAppearance(widgetDictionary, item);
            }
        }
        else
        {
            PdfDictionary5 widgetDictionary = resolveWidget(getDictionary2(), getDocument3());
            setItemAppearance(widgetDictionary, null);
        }
    }




}
