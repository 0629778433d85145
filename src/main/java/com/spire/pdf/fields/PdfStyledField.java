/*
 * An abstract base for text-styled form fields with one PdfWidgetAnnotation child, linked as the
 * only Kids entry of the field dictionary, with the field set as its parent. Beyond colors,
 * border, bounds, location, size and highlight mode, it keeps a font, fore brush, text alignment
 * and string format, each rebuilt when its setter changes the widget. The no-argument constructor
 * runs registerListener itself; both constructors end with initDefaults, which fills only values
 * still null and creates the actions. draw() calls flatten(), flatten() calls drawField(), and
 * drawField() removes the widget from the page. A font reaches the form's default resources
 * through onFormAttached.
 */
package com.spire.pdf.fields;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationFlags;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfDashStyle;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfPens;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfWidgetAnnotation;
import com.spire.pdf.packages.PdfDictionary5;

public abstract class PdfStyledField extends PdfField {
    private PdfFieldActions actions;
    private PdfBrush backBrush;
    /**
     * Null until setFont; getFont returns it raw, while getFontOrDefault falls back to the
     * document default font.
     */
    private PdfFontBase font;
    private  PdfBrush foreBrush;
    private  boolean visible = true;
    private PdfPen borderPen;
    private PdfTemplate template;
    /**
     * Amount subtracted from each RGB channel of the back color to get the shadow color.
     */
    private static final byte SHADOW_OFFSET = 0x40;
    private PdfBrush shadowBrush;
    /**
     * Vertical alignment is always Middle; only the horizontal alignment follows the widget.
     */
    private PdfStringFormat stringFormat;

    /**
     * The field's single kid, referenced from Kids and pointing back to this field as its parent.
     */
    private PdfWidgetAnnotation widget;

    public PdfStyledField()
    {
        super();
        // registerListener runs before initDefaults so the widget exists. The brushes and pen it
        // builds are non-null, so initDefaults keeps them and in this path only creates the
        // actions.
        registerListener();
        initDefaults();
    }

    public PdfStyledField(PdfPageBase page, String text)
    {
        super(page, text);
        // getWidget() must already return a widget here, because addAnnotation writes into the
        // annotation's dictionary.
        addAnnotation(page, getWidget());
        initDefaults();
    }

    private void applyLocation(Point4 value)
    {
        widget.setLocation(Point4.toPointF(value));
    }


    private void applySize(SizeVector value)
    {
        widget.setSizeVector(value);
    }

    private SizeVector currentSize()
    {
        return SizeVector.fromSizeF(widget.getSize());
    }

    private void initDefaults()
    {

        if (backBrush == null)
        {
            backBrush = new PdfSolidBrush(new PdfRGBColor(0xffc0c0c0 ));
        }

        if (foreBrush == null)
        {
            foreBrush = new PdfSolidBrush(new PdfRGBColor(0xff000000));
        }

        if (borderPen == null)
        {
            borderPen = PdfPens.getBlack();
        }

        if (actions == null)
        {
            // Called for its side effect: getActions creates the actions and stores them under AA.
            this.getActions();
        }
    }

    private void updateBrushes()
    {

        this.backBrush = new PdfSolidBrush(widget.getAdditionalInfo().getBackColor());

        PdfRGBColor shadow = new PdfRGBColor(widget.getAdditionalInfo().getBackColor());
        // Masking with 0xff treats each channel as 0 to 255, and the result is clamped at zero. A
        // channel of 100 becomes 36, and one of 30 becomes 0.
        shadow.setR((byte) ((shadow.getR()&0xff) - SHADOW_OFFSET >= 0 ? (shadow.getR()&0xff) - SHADOW_OFFSET : 0));
        shadow.setG((byte) ((shadow.getG()&0xff) - SHADOW_OFFSET >= 0 ? (shadow.getG()&0xff) - SHADOW_OFFSET : 0));
        shadow.setB((byte) ((shadow.getB()&0xff) - SHADOW_OFFSET >= 0 ? (shadow.getB()&0xff) - SHADOW_OFFSET : 0));
        this.shadowBrush = new PdfSolidBrush(shadow);
    }

    private Point4 currentLocation()
    {
        return Point4.fromPointF(widget.getLocation());
    }

    private void updatePen()
    {
        float borderWidth = widget.getBorderInfo().getWidth();

        borderPen = new PdfPen(widget.getAdditionalInfo().getBorderColor(), borderWidth);

        if (this.getWidget().getBorderInfo().getStyle() == PdfBorderStyle.Dashed)
        {
            borderPen.setDashStyle(PdfDashStyle.Custom);
            // The dash length is 3 divided by the border width: width 1 gives 3, width 3 gives 1.
            // A zero width gives an infinite length under float division.
            float[] fs = {3f / borderWidth};
            borderPen.setDashPattern(fs);

        }
    }

    private PdfRGBColor currentBorderColor()
    {
        return widget.getAdditionalInfo().getBorderColor();
    }

    private void applyBounds(PdfRectangle2 value)
    {

        // The rectangle is stored as given first; for a loaded page fitRectangleToPage then
        // replaces it with the flipped one.
        widget.setRectangle(PdfRectangle2.toRectF(value));

        fitRectangleToPage(getPage(), value);

    }


    private  PdfRectangle2 currentBounds()
    {
        PdfRectangle2 rect = PdfRectangle2.fromRectF(widget.getRectangle());
        return toPageRectangle(getPage(), rect);
    }

    // Flips the rectangle into the page's bottom-up coordinates for loaded pages.
    public void fitRectangleToPage(PdfPageBase page, PdfRectangle2 bounds)
    {

        // Example: page height 600, y 40 and height 20 is stored at y 600 - 60 = 540. Other page
        // types keep what applyBounds set.
        if(page instanceof PdfPageWidget)
        {
            Point4 loc = new Point4(bounds.getX(), SizeVector.fromSizeF(page.getSize()).getHeight() - (bounds.getY() + bounds.getHeight()));
            bounds = new PdfRectangle2(loc, bounds.getSize());
            getWidget().setRectangle(PdfRectangle2.toRectF(bounds));
        }

    }

    public  PdfTemplate getTemplate()
    {
        return template;
    }

    public PdfRectangle2 toPageRectangle(PdfPageBase page, PdfRectangle2 bounds)
    {

        // Inverse of the flip in fitRectangleToPage: a stored y of 540 with height 20 on a
        // 600-high page reads back as 40.
        if(page instanceof PdfPageWidget)
        {
            Point4 loc = new Point4(bounds.getX(), SizeVector.fromSizeF(page.getSize()).getHeight() - (bounds.getY() + bounds.getHeight()));
            bounds = new PdfRectangle2(loc, bounds.getSize());
        }
        return bounds;
    }

    /**
     * A new page drops the annotation from its collection. A loaded page resolves its Annots
     * array, removes the reference and writes the array straight back under Annots.
     */
    public void removeAnnotation(PdfPageBase page, PdfAnnotation annotation)
    {

        PdfNewPage ldocPage =TypeUtil.castTo(page, PdfNewPage.class);
        if(ldocPage != null)
        {

            ldocPage.getAnnotations().remove(annotation);

        }
        else
        {

            PdfPageWidget widget = TypeUtil.castTo(page, PdfPageWidget.class);
            PdfDictionary5 pageDict = widget.getPageDictionary();
            PdfArray2 annots;
            if (pageDict.contains("Annots"))
            {
                // Annots may be an indirect object, so it is resolved before use.
                annots = TypeUtil.castTo(widget.getObjectResolver().resolveObject(pageDict.get("Annots")), PdfArray2.class);
            }
            else
            {
                annots = new PdfArray2();
            }

            annotation.getDictionary().set("", new PdfReference2(widget));
            annots.remove(new PdfReference2(annotation));
            page.getPageDictionary().set("Annots", annots);
        }
    }

    public PdfStringFormat getStringFormat()
    {
        return stringFormat;
    }


    public PdfBrush getShadowBrush()
    {
        return shadowBrush;
    }


    public PdfPen getBorderPen()
    {
        return borderPen;
    }

    public PdfFontBase getFontOrDefault()
    {
        return (font == null ) ? PdfNewDocument.getDefaultFont() : font;
    }
    /**
     Gets the actions.
     */
    public PdfFieldActions getActions()
    {
        // If building the actions throws, the error is printed and null is stored under AA and
        // returned. The next call tries again, since actions is still null.
        if (actions == null)
        {

            try {
                actions = new PdfFieldActions(getWidget().getActions());
            } catch (Exception e) {
                e.printStackTrace();
            }
            getDictionary2().putEntry("AA", actions);
        }

        return actions;
    }

    public PdfRGBColor getBackColor()
    {
        return widget.getAdditionalInfo().getBackColor();
    }


    public PdfBorderStyle getBorderStyle()
    {
        return this.getWidget().getBorderInfo().getStyle();
    }

    public float getBorderWidth()
    {
        return widget.getBorderInfo().getWidth();
    }

    public RectF getBounds()
    {
        return PdfRectangle2.toRectF(currentBounds());
    }

    public PdfRGBColor getForeColor()
    {
        return widget.getPopup().getForeColor();
    }

    public PdfHighlightMode getHighlightMode()
    {
        return widget.getHighlightMode();
    }

    public PointF getLocation()
    {
        return Point4.toPointF(currentLocation());
    }


    public SizeF getSize()
    {
        return SizeVector.toSizeF(currentSize());
    }

    public PdfTextAlignment getTextAlignment()
    {
        return this.getWidget().getAlignment();
    }

    public boolean getVisible()
    {
        return visible;
    }

    public PdfWidgetAnnotation getWidget()
    {
        return widget;
    }

    public PdfBrush getForeBrush()
    {
        return foreBrush;
    }

    public PdfBrush getBackBrush() {
        return backBrush;
    }

    @Override
    public void draw()
    {
        // Drawing goes through flatten(), so overriding flatten or drawField changes what draw()
        // does.
        flatten();
    }

    /** Draws the field on its page in place of its widget; subclasses add what the field shows. */
    public void flatten()
    {
        drawField();
    }

    /** Takes the field's widget off its page, so that what is drawn there stands in its place. */
    public void drawField()
    {
        try {
            removeAnnotation(this.getPage(), this.getWidget());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFormAttached()
    {

        // Acts only when the field has both a form and a font. setFont calls it again on each new
        // font, so a font set before the form is attached is applied when this runs later.
        if ((getForm() != null) && (font != null))
        {

            PdfName fontSymbol = null;
            try {
                // The font is registered in the form's default resources under a resource name. If
                // that throws, the error is printed and fontSymbol is still null when its value is
                // read below.
                fontSymbol = getForm().getDefaultResources().resourceNameFor(font);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The widget's popup carries the resource name and point size as the field's default
            // text font.
            widget.getPopup().setFontName(fontSymbol.getValue());
            widget.getPopup().setFontSize(font.getSize());
        }
    }

    /**
     * Mirrors removeAnnotation but appends. A loaded page without Annots gets a new array, so the
     * first annotation creates the key.
     */
    public void addAnnotation(PdfPageBase page, PdfAnnotation annotation)
    {
        PdfNewPage ldocPage =TypeUtil.castTo(page, PdfNewPage.class);
        if(ldocPage != null)
        {

            ldocPage.getAnnotations().add(annotation);

        }
        else
        {

            PdfPageWidget widget = TypeUtil.castTo(page, PdfPageWidget.class);
            PdfDictionary5 pageDict = widget.getPageDictionary();
            PdfArray2 annots;
            if (pageDict.contains("Annots"))
            {
                annots = TypeUtil.castTo(widget.getObjectResolver().resolveObject(pageDict.get("Annots")), PdfArray2.class);
            }
            else
            {
                annots = new PdfArray2();
            }

            annotation.getDictionary().set("", new PdfReference2(widget));
            annots.add(new PdfReference2(annotation));
            page.getPageDictionary().set("Annots", annots);
        }
    }

    public void setBackColor(PdfRGBColor value)
    {
        widget.getAdditionalInfo().setBackColor(value);
        updateBrushes();
    }


    public void setBorderColor(PdfRGBColor value)
    {
        widget.getAdditionalInfo().setBorderColor(value);
        updatePen();
    }


    public void setBorderStyle(PdfBorderStyle value)
    {
        getWidget().getBorderInfo().setStyle(value);
        updatePen();
    }


    public void setBorderWidth(float value)
    {
        // An unchanged width skips the pen rebuild; the color and style setters always rebuild.
        if (widget.getBorderInfo().getWidth() != value)
        {

            widget.getBorderInfo().setWidth(value);
            updatePen();
        }
    }


    public void setBounds(RectF value)
    {
        applyBounds(PdfRectangle2.fromRectF(value));
    }


    public void setFont(PdfFontBase value)
    {
        // A null font is rejected with a NullPointerException. Passing the font already set does
        // nothing, so onFormAttached does not rerun.
        if (value == null)

            throw new NullPointerException("Font");
        else if (font != value)

        {
            font = value;
            this.onFormAttached();
        }
    }


    public void setForeColor(PdfRGBColor value)
    {

        // The popup color and the fore brush change together, so getForeColor and getForeBrush
        // agree.
        widget.getPopup().setForeColor(value);
        foreBrush = new PdfSolidBrush(value);
    }


    public void setHighlightMode(PdfHighlightMode value)
    {

        widget.setHighlightMode(value);

    }

    public void setLocation(PointF value)
    {
        applyLocation(Point4.fromPointF(value));
    }


    public void setSize(SizeF value)
    {
        applySize(SizeVector.fromSizeF(value));
    }


    public void setTextAlignment(PdfTextAlignment value)
    {
        // An unchanged alignment keeps the current string format; a new one rebuilds it with
        // Middle vertical alignment.
        if (this.getWidget().getAlignment() != value)
        {
            this.getWidget().setAlignment(value);
            stringFormat = new PdfStringFormat(value, PdfVerticalAlignment.Middle);
        }
    }


    public void setVisible(boolean value)
    {
        // Only hiding is acted on: the Hidden flag is set and visible cleared. setVisible(true)
        // never clears the flag.
        if (visible != value)

        {
            if (!value)

            {
                visible = value;
                widget.setFlags(PdfAnnotationFlags.Hidden);
            }
        }
    }

    public PdfFontBase getFont()
    {
        return font;
    }


    @Override
    public void registerListener()
    {

        super.registerListener();

        // Each call makes a fresh widget, not built over the field dictionary, and the Kids entry
        // below is replaced to point at it.
        widget = new PdfWidgetAnnotation();

        widget.setParentField(this);
        // The fore brush and string format are read from the new widget's defaults, then updatePen
        // and updateBrushes derive the pen and brushes from it.
        foreBrush = new PdfSolidBrush(widget.getPopup().getForeColor());

        stringFormat = new PdfStringFormat(getWidget().getAlignment(), PdfVerticalAlignment.Middle);

        this.updatePen();

        this.updateBrushes();
        PdfArray2 arr = new PdfArray2();
        arr.add(new PdfReference2(widget));
        // Kids ends up with a single reference, to this widget.
        getDictionary2().set("Kids",new PdfArray2(arr));
        getWidget().getPopup().setFontName(PdfString.decode(""));
    }
}
