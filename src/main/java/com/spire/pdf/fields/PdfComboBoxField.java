/*
 * Implements a combo box form field on top of the list field. It keeps the Edit and Combo flags in
 * the field dictionary and exposes one selection through the list field's array-based selection
 * API. Drawing has two paths. If the widget already has an appearance, its normal template is
 * stamped at the field location. Otherwise a template of the field's size is built from a painted
 * background plus the selected item's text, and placed at the bounds origin on the page canvas.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.IComboBoxField;
import com.spire.pdf.packages.PdfFormAlignment;

import java.util.EnumSet;

/**
 * Represents a combo box in a PDF form.
 */
public class PdfComboBoxField extends PdfListField implements IComboBoxField {
    /**
     * Tracks the editable state on its own; setEditable compares against this field, not against
     * the current flags.
     */
    private boolean editable = false;
    /**
     * Initializes a new instance of the PdfComboBoxField class.
     */
    public PdfComboBoxField() {
    }
    /**
     * Initializes a new instance of the PdfComboBoxField class.
     *
     * @param page The page.
     * @param name The name.
     */
    public PdfComboBoxField(PdfPageBase page, String name) throws Exception {
        super(page, name);
    }
    /**
     * Gets a value indicating whether combo box is editable.
     *
     * @return true if editable; otherwise, false.
     */
    @Override
    public boolean getEditable() {
        return editable;
    }
    /**
     * Sets a value indicating whether this combo box is editable.
     *
     * @param value Whether combo box should be editable.
     */
    @Override
    public void setEditable(boolean value) {
        if (editable != value) {
            editable = value;
            if (editable) {
                // The flag set is cloned before changing it because setFlags writes the dictionary
                // only when it receives a different set object; mutating and passing back the same
                // set would skip that write.
                EnumSet<FieldFlags> s = getFlags().clone();
                s.add(FieldFlags.Edit);
                setFlags(s);
            } else {
                EnumSet<FieldFlags> s = getFlags().clone();
                s.remove(FieldFlags.Edit);
                setFlags(s);
            }
        }
    }
    /**
     * Gets or sets the horizontal alignment of the form field text.
     *
     * @return The horizontal alignment of the form field text.
     */
    public PdfFormAlignment getTextAlign() {
        // Alignment is converted through its text form between PdfTextAlignment and
        // PdfFormAlignment in both directions.
        return PdfFormAlignment.fromTextAlignment(super.getTextAlignment().getText());
    }
    public void setTextAlign(PdfFormAlignment value) {
        super.setTextAlignment(PdfTextAlignment.fromText(value.getText()));
    }
    @Override
    public int getSelectedIndex() {
        // A combo box has one selection, so only the first entry of the list field's index array
        // is returned.
        return super.getSelectedIndices()[0];
    }
    @Override
    public void setSelectedIndex(int value) {
        // Wraps the index in a one-element array, which replaces any earlier multi-selection.
        super.setSelectedIndices(new int[]{value});
    }
    @Override
    public String getSelectedValue() {
        return super.getSelectedValues()[0];
    }
    @Override
    public void setSelectedValue(String value) {
        super.setSelectedValues(new String[]{value});
    }
    /**
     * Gets the font.
     *
     * @return The font.
     */
    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }
    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }
    @Override
    public boolean getRequired() {
        return super.getRequired();
    }
    @Override
    public void setRequired(boolean value) {
        super.setRequired(value);
    }
    @Override
    public void registerListener() {
        super.registerListener();
        // Registration happens inside every PdfField constructor, so each combo box carries the
        // Combo flag; the clone is needed for the same reason as in setEditable.
        EnumSet<FieldFlags> s = getFlags().clone();
        s.add(FieldFlags.Combo);
        setFlags(s);
    }
    @Override
    public void drawAppearance(PdfTemplate template) {
        // After the list field's own drawing, only the background, border and shadow are painted,
        // in a rectangle at the origin with the field size; no text is drawn here.
        super.drawAppearance(template);
        GraphicsStyle info =
                new GraphicsStyle(
                        new PdfRectangle2(Point4.origin(), SizeVector.fromSizeF(getSize())),
                        getBackBrush(),
                        getForeBrush(),
                        getBorderPen(),
                        getBorderStyle(),
                        getBorderWidth(),
                        getShadowBrush(),
                        getTabIndex());
        try {
            FormFieldPainter.drawBackgroundOnly(template.getGraphics(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void draw() {
        super.draw();
        // An existing appearance is reused as is: its normal template goes onto the page at the
        // field location.
        if (getWidget().getAppearance() != null) {
            try {
                getPage().getCanvas().drawTemplate(
                        getAppearance().getNormal(), getLocation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The bounds are cloned and moved to the origin so the template is drawn in its own
            // coordinates; the page position is applied only when the template is placed.
            PdfRectangle2 rect =
                    PdfRectangle2.fromRectF(getBounds()).Clone();
            rect.applyLocation(Point4.origin());
            PdfFontBase font = getFont();
            // Without a font set on the field, the document-wide default font is used for the
            // text.
            if (font == null)
                font = PdfNewDocument.getDefaultFont();
            GraphicsStyle info =
                    new GraphicsStyle(
                            rect,
                            getBackBrush(),
                            getForeBrush(),
                            getBorderPen(),
                            getBorderStyle(),
                            getBorderWidth(),
                            getShadowBrush(),
                            getTabIndex());
            PdfTemplate template = null;
            try {
                template = new PdfTemplate(
                        SizeVector.toSizeF(rect.getSize()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays empty when nothing is selected (index -1); otherwise it shows the first
            // selected item's value.
            String text = "";
            if (getSelectedIndex() != -1)
                text = getSelectedItems()[0].getValue();
            try {
                FormFieldPainter.drawBackgroundOnly(
                        template.getGraphics(), info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The text is laid out inside the rectangle's text bounds with the field's string
                // format.
                template.getGraphics().drawString(text,
                        font,
                        getForeBrush(),
                        PdfRectangle2.toRectF(PdfRectangle2.getTextBounds(rect)),
                        getStringFormat());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The template is placed at the bounds' origin on the page and keeps the
                // rectangle's size.
                getPage().getCanvas().drawTemplate(
                        template,
                        Point4.toPointF(PdfRectangle2.fromRectF(getBounds()).getOrigin()),
                        SizeVector.toSizeF(rect.getSize()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
