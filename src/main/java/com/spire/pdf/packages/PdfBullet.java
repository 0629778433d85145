/*
 * A list bullet that is an image, a template or text. Its text is either the caller's string in a
 * given font or a fixed symbol chosen by bullet type. drawOn renders the bullet into a new
 * template the size of bounds, then draws that template on the canvas at the given point;
 * drawOnPage does the same on a page's canvas. The image, text and template setters reject null
 * and also switch the type to match, so the latest such setter decides what is drawn unless
 * setBulletType changes it. bounds must be set before drawing.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfTemplate;

public class PdfBullet extends BulletBase {
    private PdfFontBase font;
    private PdfImage image;
    /**
     * Size of the template that drawOn renders into; null until setBounds is called.
     */
    private SizeVector bounds;
    private String text;
    private PdfTemplate template;
    /**
     * Selects which content drawOn uses and which string getBulletText returns.
     */
    private BulletType bulletType;

    public PdfBullet(PdfImage pdfImage) {
        setImage(pdfImage);
        this.bulletType = BulletType.IMAGE;
    }

    public PdfBullet(PdfTemplate pdfTemplate) {
        setTemplate(pdfTemplate);
        this.bulletType = BulletType.TEMPLATE;
    }

    /**
     * Sets only the type; image, template, text and font stay null.
     */
    public PdfBullet(BulletType bulletType) {
        this.bulletType = bulletType;
    }

    public PdfBullet(String text, PdfFontBase pdfFontBase) {
        // The font is set first; setText then sets the type to TEXT, and the constructor sets it
        // to TEXT again.
        setFont(pdfFontBase);
        setText(text);
        this.bulletType = BulletType.TEXT;
    }

    public void setBounds(SizeVector sizeVector) {
        this.bounds = sizeVector;
    }

    public PdfImage getImage() {
        return this.image;
    }

    public PdfFontBase getFont() {
        return this.font;
    }

    // Renders the bullet into a template of the bullet's size, then places it at the given point
    public void drawOn(PdfCanvas pdfCanvas, Point4 point4, PdfBrush pdfBrush, PdfPen pdfPen) throws Exception {
        PdfTemplate bulletTemplate = new PdfTemplate(SizeVector.toSizeF(this.bounds));
        switch (bulletType) {
            case IMAGE:
                // Insets the image by 1 on each side: with bounds of 20 by 10 it is drawn at (1,1)
                // with size 18 by 8.
                bulletTemplate.getGraphics().drawImage(this.image, 1.0f, 1.0f, this.bounds.getWidth() - 2.0f, this.bounds.getHeight() - 2.0f);
                break;
            case TEMPLATE:
                // Stretches the template from the origin to fill the whole bullet size.
                bulletTemplate = new PdfTemplate(SizeVector.toSizeF(this.bounds));
                bulletTemplate.getGraphics().drawTemplate(this.template, Point4.toPointF(Point4.origin()), SizeVector.toSizeF(this.bounds));
                break;
            // Text and symbol types, and any other type, draw getBulletText() in the bullet's
            // font.
            default:
                Point4 origin = Point4.origin();
                // Shifts the text start by the pen width on both axes; for example, a pen width of
                // 2 starts the text at (2,2).
                if (pdfPen != null) {
                    origin.setX(origin.getX() + pdfPen.getWidth());
                    origin.setY(origin.getY() + pdfPen.getWidth());
                }
                bulletTemplate.getGraphics().drawString(getBulletText(), this.font, pdfPen, pdfBrush, Point4.toPointF(origin));
                break;
        }
        // Places the finished template on the target canvas at point4.
        pdfCanvas.drawTemplate(bulletTemplate, Point4.toPointF(point4));
    }

    public String getBulletText() {
        // TEXT returns the stored text and DASH, DISC, CIRCLE and SQUARE return their own fixed
        // strings; IMAGE, TEMPLATE and any other type return the empty string.
        BulletType bulletType = this.bulletType;
        String bulletText = "";
        switch (bulletType) {
            case TEXT:
                bulletText = this.text;
                break;
            case DASH:
                bulletText = "]";
                break;
            case DISC:
                bulletText = "";
                break;
            case CIRCLE:
                bulletText = "";
                break;
            case SQUARE:
                bulletText = "";
                break;
        }
        return bulletText;
    }

    public void setImage(PdfImage pdfImage) {
        // Rejects null with NullPointerException; a non-null image also makes this an IMAGE
        // bullet.
        if (pdfImage != null) {
            this.image = pdfImage;
            bulletType = BulletType.IMAGE;
            return;
        }
        throw new NullPointerException("image");
    }

    public SizeVector getBounds() {
        return this.bounds;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String str) {
        // Rejects null with NullPointerException; a non-null string also makes this a TEXT bullet.
        if (str != null) {
            this.text = str;
            bulletType = BulletType.TEXT;
            return;
        }
        throw new NullPointerException("text");
    }

    public PdfTemplate getTemplate() {
        return this.template;
    }

    public void setFont(PdfFontBase pdfFontBase) {
        this.font = pdfFontBase;
    }

    public BulletType getBulletType() {
        return this.bulletType;
    }

    public void setTemplate(PdfTemplate pdfTemplate) {
        // Rejects null with NullPointerException; a non-null template also makes this a TEMPLATE
        // bullet.
        if (pdfTemplate != null) {
            this.template = pdfTemplate;
            bulletType = BulletType.TEMPLATE;
            return;
        }
        throw new NullPointerException(BulletMessages.decodeString(""));
    }

    public void drawOnPage(PdfNewPage pdfNewPage, Point4 point4, PdfBrush pdfBrush, PdfPen pdfPen) throws Exception {
        drawOn(pdfNewPage.getCanvas(), point4, pdfBrush, pdfPen);
    }

    public void setBulletType(BulletType bulletType) {
        // Changes the type without touching the stored image, text or template.
        this.bulletType = bulletType;
    }
}
