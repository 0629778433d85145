/*
 * Represents a list-box form field read from an existing PDF dictionary and renders its options,
 * either straight onto page canvases or into new appearance streams. The constructor wraps each
 * entry of the kids array in a ListItemWidget, so kid i and list item i share a position that draw
 * and updateAppearance rely on when they walk the kids. Both paths end in drawItem: draw calls it
 * directly, and updateAppearance calls it through buildItemAppearance. drawItem builds a
 * GraphicsStyle from the item's appearance and hands the option texts and selected indexes to
 * FormFieldPainter. getAscentOffset derives a font size at which the widest option fits the field
 * width.
 */
package com.spire.pdf.widget;

import android.graphics.RectF;

import com.spire.pdf.fields.PdfListFieldItem;
import com.spire.pdf.fields.PdfListFieldItemCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.ByteSource2;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.PdfSink;
import com.spire.pdf.packages.ImageTypeKind;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.XObjectRenderer;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfItemCollection;
import com.spire.pdf.packages.WidgetAppearance;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.ListItemWidget;
import com.spire.pdf.packages.ConstantStrings;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

import java.util.EnumSet;

/**
 * List-box field widget.
 */
public class PdfListBoxWidgetFieldWidget extends PdfChoiceWidgetFieldWidget {
    /**
     * Initializes a new instance of the PdfListBoxWidgetFieldWidget class.
     *
     * @param dictionary Dictionary.
     * @param context    Context.
     */
    public PdfListBoxWidgetFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 context) {
        // The base constructor runs first so that getKids can read the field dictionary.
        super(dictionary, context);
        // A field with no kids array keeps an empty listItems collection, and later code then
        // falls back to the field's own bounds and widget.
        PdfArray2 kids = getKids();
        this.listItems = new PdfItemCollection();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++)
            {
                // Kids may be indirect references, so each one is resolved through the context
                // before the cast; position i goes to the item with it.
                PdfDictionary5 itemDictionary = TypeUtil.cast(context.resolveObject(kids.getItem(i)), PdfDictionary5.class);
                ListItemWidget item = new ListItemWidget(this, i, itemDictionary);
                this.listItems.appendItem(item);
            }
        }
    }

    /**
     * Draw.
     *
     * @param g Graphics.
     */
    private void drawItem(PdfCanvas g, PdfFieldWidgetItem widgetItem) {
        // One-element array used as an out-parameter that initItemRef fills in slot 0.
        WidgetAppearance appearance[] = {null};
        this.initItemRef(appearance, widgetItem);
        // The background is moved to the origin because drawing goes into a template whose space
        // starts at the widget corner; callers place the template at the bounds location.
        appearance[0].background.setLocation(new Point4(0, 0));
        // Widget items are converted to field items, and the selected indexes are passed so the
        // painter can mark the chosen rows.
        FormFieldPainter.drawListBoxItems(g, new GraphicsStyle(appearance[0].background, appearance[0].brush, appearance[0].backBrush, appearance[0].pen, appearance[0].borderStyle, appearance[0].borderWidth, appearance[0].textBrush, appearance[0].rotation, this.getFlatten(), ImageTypeKind.Default), this.toFieldItems(this.getValues()), this.getSelectedIndexs(),
                appearance[0].font, appearance[0].stringFormat);
    }

    /**
     * Redraws one widget's appearance into a new template and stores a reference to it in the
     * widget's appearance dictionary. It returns without changes if the widget dictionary is null,
     * if a required key is missing, or if the appearance dictionary does not resolve.
     */
    private void buildItemAppearance(
            PdfDictionary5 widgetDictionary,
            PdfFieldWidgetItem widgetItem) {
        if (widgetDictionary == null) {
            return;
        }

        if (!widgetDictionary.containsKey("")) {
            return;
        }

        PdfDictionary5 appearanceDictionary = TypeUtil.cast(getDocument3().resolveObject(widgetDictionary.get("")), PdfDictionary5.class);
        if (appearanceDictionary == null) {
            return;
        }

        if (!appearanceDictionary.containsKey("")) {
            return;
        }

        PdfDictionary5 normalAppearance = null;
        // The entry may be an indirect reference or an inline dictionary; both cases yield a
        // dictionary.
        if (appearanceDictionary.get("") instanceof PdfReference2) {
            normalAppearance = TypeUtil.cast(TypeUtil.cast(appearanceDictionary.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
        } else {
            normalAppearance = TypeUtil.cast(appearanceDictionary.get(""), PdfDictionary5.class);
        }
        new XObjectRenderer(normalAppearance, ByteSource2.create().toString());
        PdfStream pdfStream = TypeUtil.cast(normalAppearance, PdfStream.class);
        // Filters are applied before the buffer is read, so the text search below works on decoded
        // content bytes.
        pdfStream.applyFilters();
        PdfRectangle2 rect;
        // A null widget item means the field is its own widget, so the field bounds size the
        // template.
        if (widgetItem == null) {
            rect = PdfRectangle2.fromRectF(this.getBounds());
        } else {
            rect = PdfRectangle2.fromRectF(widgetItem.getBounds());
        }
        PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(rect.getSize()), false);
        String string = CodePageEncoding.asciiEncoding().decodeString(pdfStream.getBuffer().toArray());
        ContentWriter2 ctWriter = template.getGraphics().getContentStream();
        // Position of a marker string in the old content; a negative result selects the default
        // frame branch.
        int index = string.indexOf(ConstantStrings.decodeString(""));
        if (index < 0) {
            // With no marker, a default frame is written: a full-size rectangle, then one inset by
            // half a unit per side. For 100 by 20 bounds the inner rectangle is (0.5, -0.5, 99,
            // -19).
            ctWriter.writeStringLine("1");
            ctWriter.writeRectangleOf(new PdfRectangle2(0, 0, rect.getWidth(), -rect.getHeight()));
            ctWriter.writeFillFlag(false);
            ctWriter.writeLineWithName("0");
            ctWriter.writeRectangleOf(new PdfRectangle2(0.5f, -0.5f, rect.getWidth() - 1.0f, -(rect.getHeight() - 1.0f)));
            ctWriter.writeClosePath();
        } else if (!StringUtils2.isNullOrEmpty(string)) {
            // Old content before the marker is kept and passed to the writer's PdfSink view.
            String prefix = string.substring(0, index);
            if (!StringUtils2.isNullOrEmpty(prefix)) {

                TypeUtil.cast(ctWriter, PdfSink.class).setTitle(prefix);
            }
        }
        ctWriter.writeSetName("");
        template.getGraphics().initTextMatrix();
        // The items are drawn after the text matrix is initialised, so their text starts from a
        // fresh matrix in the template.
        this.drawItem(template.getGraphics(), widgetItem);
        template.getGraphics().getContentStream().writeNewPath();
        // The old entry is removed and replaced with a reference to the new template, and the
        // updated appearance dictionary is written back onto the widget.
        appearanceDictionary.remove("");
        appearanceDictionary.setProperty("", new PdfReference2(template));
        widgetDictionary.setProperty("", appearanceDictionary);
    }

    /**
     * Copies each widget item's text and value, in order, into a new field item collection;
     * getValue returns the text when an item has no value.
     */
    private PdfListFieldItemCollection toFieldItems(
            PdfListWidgetItemCollection listItemCollection) {
        PdfListFieldItemCollection values = new PdfListFieldItemCollection();
        for (PdfListWidgetItem item : (Iterable<PdfListWidgetItem>) listItemCollection) {
            values.add(new PdfListFieldItem(item.getText(), item.getValue()));
        }
        return values;
    }

    /**
     * Collection of widget items.
     */
    private PdfItemCollection listItems;

    public PdfItemCollection getListItems() {
        return this.listItems;
    }

    /**
     * Gets the field bounds.
     */
    @Override
    public RectF getBounds() {
        return super.getBounds();
    }

    /**
     * Gets the value indicating the font used for drawing the item text.
     */
    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }

    /**
     * Computes the font size at which the widest item fits the field width, at most 12.
     */
    @Override
    public float getAscentOffset(PdfFontFamily family) {
        // Each option is measured at size 12, and the size is scaled by the ratio of usable width
        // to the widest text. For a 100-wide field, border width 1 and a widest text of 120, this
        // gives 12 * 96 / 120 = 9.6. A widest text of 48 would give 24, which is capped to 12.
        // With no options the result is 0.
        PdfListWidgetItemCollection itemCollection = this.getValues();
        int count = itemCollection.getCount();
        float ascentOffset = 0;

        if (count > 0) {
            PdfFontBase baseFont = new PdfFont(family, 12);
            float maxWidth = baseFont.measureString(itemCollection.get(0).getText()).getWidth();
            for (int idx = 1; idx < count; idx++) {
                float width = baseFont.measureString(itemCollection.get(idx).getText()).getWidth();
                if (maxWidth <= width) {
                    maxWidth = width;
                }
            }
            PdfRectangle2 rect = PdfRectangle2.fromRectF(this.getBounds());

            float rectWidth = rect.getSize().getWidth();

            // Four border widths are taken off the field width before scaling.
            ascentOffset = (12 * (rectWidth - 4 * this.getBorderWidth())) / maxWidth;

            ascentOffset = (ascentOffset > 12)
                    ? 12
                    : ascentOffset;
        }

        return ascentOffset;
    }

    /**
     * Draw.
     */
    @Override
    public void draw() {
        // The base drawing runs first. The template below is sized to the field bounds and is used
        // only when there is at most one kid.
        super.draw();
        PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(PdfRectangle2.fromRectF(this.getBounds()).getSize()));
        PdfArray2 kids = getKids();
        // With more than one kid, each item is drawn into its own template sized to that item and
        // drawn on that item's page.
        if ((kids != null) && (kids.size() > 1)) {
            // ix takes the previous value of i on each pass, so the loop visits indexes 0 to size
            // minus 1.
            for (int ix = 0, i = 0; i < kids.size(); ix = i) {
                PdfFieldWidgetItem renderItem = TypeUtil.cast(this.getListItems().getItemAt(ix), PdfFieldWidgetItem.class);
                PdfTemplate templateItem = new PdfTemplate(renderItem.getSize());
                drawItem(templateItem.getGraphics(), renderItem);
                renderItem.getPage().getCanvas().drawTemplate(templateItem, Point4.toPointF(PdfRectangle2.fromRectF(this.getBounds()).getLocation()));
                i = ix + 1;
            }
        } else {
            this.drawItem(template.getGraphics(), null);
            this.getPage().getCanvas().drawTemplate(template, Point4.toPointF(PdfRectangle2.fromRectF(this.getBounds()).getLocation()));
        }
    }

    /**
     * Gets a value determining whether multiple items have to be selectable.
     */
    public boolean isMultiSelect() {
        // MultiSelect is read from the field flag set.
        return (getFlags().contains(FieldFlags.MultiSelect));
    }

    /**
     * Gets an index of the first selected item in the list.
     */
    public int getFirstSelectedIndex() {
        // Returns element 0 of the array from readSelectedIndexes.
        return this.readSelectedIndexes()[0];
    }

    /**
     * Sets the value indicating the font used for drawing the item text.
     *
     * @param value The value to set.
     */
    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }

    /**
     * Selects the index in the list.
     *
     * @param index Index.
     */
    @Override
    public void setSelectedIndex(int index) {
        // A single selection is stored as a one-element index array.
        this.applySelectedIndexes(new int[]{index});
    }

    /**
     * Sets a value determining whether multiple items have to be selectable.
     *
     * @param value The value to set.
     */
    public void setMultiSelect(boolean value) {
        if (value) {
            // The flag set is cloned and the changed copy is stored through setFlags2, leaving the
            // set from getFlags unchanged.
            EnumSet<FieldFlags> flagsCopy = this.getFlags().clone();
            flagsCopy.add(FieldFlags.MultiSelect);
            setFlags2(flagsCopy);
        } else {
            EnumSet<FieldFlags> flagsCopy = this.getFlags().clone();
            flagsCopy.remove(FieldFlags.MultiSelect);
            setFlags2(flagsCopy);
        }
    }

    /**
     * Rebuilds appearances after the base update. Each kid's widget dictionary is paired with the
     * list item at the same index; without kids, the field's resolved widget is rebuilt using the
     * field bounds.
     */
    @Override
    public void updateAppearance() {
        super.updateAppearance();
        PdfDictionary5 widgetDic;
        PdfArray2 Kids = getKids();
        if (Kids != null) {
            for (int index = 0, i = 0; i < Kids.size(); index = i) {
                widgetDic = TypeUtil.cast(getDocument3().resolveObject(Kids.getItem(index)), PdfDictionary5.class);
                PdfItemCollection kids = getListItems();
                i = index + 1;
                this.buildItemAppearance(widgetDic, kids.getItemAt(index));
            }
        } else {
            widgetDic = resolveWidget(this.getDictionary2(), this.getDocument3());
            this.buildItemAppearance(widgetDic, null);
        }
    }
}
