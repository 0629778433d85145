/*
 * A list box form field painted from its items and selected indices. drawInto and flatten both
 * paint with FormFieldPainter, using a GraphicsStyle built from the field's brushes, pen, border
 * and tab index. Each falls back to a default font when none is set. flatten draws either the
 * widget's normal appearance or a newly painted template onto the page canvas at the field's
 * bounds. setMultiSelect keeps the multiSelect field and the MultiSelect flag in the field flags
 * in step.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.PdfFormAlignment;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

import java.util.EnumSet;

public class PdfListBoxField extends PdfListField
{

    /**
     * Mirrors the MultiSelect field flag; it changes only through setMultiSelect, which updates
     * both.
     */
    private boolean multiSelect;

    /**
     * Starts single-select; the constructor does not touch the field flags.
     */
    public PdfListBoxField(PdfPageBase pdfpagebase, String s) throws Exception
    {
        super(pdfpagebase, s);
        multiSelect = false;
    }

    /**
     * The base drawing is done first, then the items are painted over it. The rectangle starts at
     * the origin with the field's size because drawing happens in template coordinates. Without a
     * font, 12-point Times Roman is used, and painting errors are printed without ending the call.
     */
    @Override
    public void drawInto(PdfTemplate pdftemplate)
    {
        super.drawInto(pdftemplate);
        GraphicsStyle graphicsstyle = new GraphicsStyle(
                                                        new PdfRectangle2(Point4.origin(), SizeVector.fromSizeF(getSize())),
                                                        getBackBrush(),
                                                        getForeBrush(),
                                                        getBorderPen(),
                                                        getBorderStyle(),
                                                        getBorderWidth(),
                                                        getShadowBrush(),
                                                        getTabIndex());
        PdfFontBase pdffontbase = getFont();
        if (pdffontbase == null)
        {
            pdffontbase = new PdfFont(PdfFontFamily.Times_Roman, 12F);
        }
        try {
            FormFieldPainter.drawListBoxItems(pdftemplate.getGraphics(), graphicsstyle, getItems(), getSelectedIndices(), pdffontbase, getStringFormat());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedIndices2(int ai[])
    {
        super.setSelectedIndices(ai);
    }

    public boolean getMultiSelect()
    {
        return multiSelect;
    }

    /**
     * Converts through the numeric value, so it relies on both alignment enums using the same
     * numbers.
     */
    public PdfFormAlignment getPdfFormFieldTextAlignment()
    {
        return PdfFormAlignment.fromValue(super.getTextAlignment().getValue());
    }

    @Override
    public boolean getRequired()
    {
        return super.getRequired();
    }

    /**
     * After the base flatten, the widget's normal appearance is drawn at the field's location when
     * one exists. Otherwise the items are painted into a template the size of the bounds, using
     * the document's default font when none is set. That template is drawn at the bounds' location
     * and size. Errors in each step are printed, and the remaining steps still run.
     */
    @Override
    public void flatten()
    {
        super.flatten();
        if (getWidget().getAppearance() != null)
        {
            try {
                getPage().getCanvas().drawTemplate(getAppearance().getNormal(), getLocation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            PdfRectangle2 pdfrectangle = PdfRectangle2.fromBounds(getBounds()).Clone();
            // The template has its own coordinates, so painting starts at the origin; the page
            // position is applied when the template is drawn.
            pdfrectangle.setLocation(Point4.origin());
            PdfFontBase pdffontbase = getFont();
            if (pdffontbase == null)
            {
                pdffontbase = PdfNewDocument.getDefaultFont();
            }
            GraphicsStyle graphicsstyle = new GraphicsStyle(
                                                            pdfrectangle,
                                                            getBackBrush(),
                                                            getForeBrush(),
                                                            getBorderPen(),
                                                            getBorderStyle(),
                                                            getBorderWidth(),
                                                            getShadowBrush(),
                                                            getTabIndex());
            PdfTemplate pdftemplate = null;
            PdfTemplate pdftemplate1 = null;
            try {
                pdftemplate = new PdfTemplate(SizeVector.toSizeF(pdfrectangle.getSize()));
                pdftemplate1 = pdftemplate;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                FormFieldPainter.drawListBoxItems(pdftemplate.getGraphics(), graphicsstyle, getItems(), getSelectedIndices(), pdffontbase, getStringFormat());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getPage().getCanvas().drawTemplate(pdftemplate1, Point4.toPointF(PdfRectangle2.fromBounds(getBounds()).getLocation()), SizeVector.toSizeF(pdfrectangle.getSize()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setFont(PdfFontBase pdffontbase)
    {
        super.setFont(pdffontbase);
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it edits a clone of the flag set and
     * passes it to setFlags, so the set returned by getFlags is not changed in place.
     */
    public void setMultiSelect(boolean flag)
    {
        if (multiSelect != flag)
        {
            multiSelect = flag;
            if (multiSelect)
            {
                EnumSet<FieldFlags> temp = getFlags().clone();
                temp.add(FieldFlags.MultiSelect);
                setFlags(temp);
            }
            else
            {
                EnumSet<FieldFlags> temp = getFlags().clone();
                temp.remove(FieldFlags.MultiSelect);
                setFlags(temp);
            }
        }
    }

    @Override
    public void setRequired(boolean flag)
    {
        super.setRequired(flag);
    }

    /**
     * Replaces the whole selection with this one index; passing 2 gives the array {2}.
     */
    public void setSelectedIndex(int i)
    {
        super.setSelectedIndices(new int[]{
            i
        });
    }

    /**
     * Mapped to PdfTextAlignment through the shared numeric value, the reverse of
     * getPdfFormFieldTextAlignment.
     */
    public void setTextAlignment(PdfFormAlignment pdfformfieldtextalignment)
    {
        super.setTextAlignment(PdfTextAlignment.fromValue(pdfformfieldtextalignment.getValue()));
    }

    @Override
    public PdfFontBase getFont()
    {
        return super.getFont();
    }

    @Override
    public void draw()
    {
        super.draw();
    }
}
