/*
 * A signature form field that holds an optional PdfSignature and links it into the document when
 * updateFlags runs. On a PdfNewPage it stores a reference to the signature's writer in the field
 * dictionary. On a PdfPageWidget it builds a SignatureWriter, and with a certificate it also
 * queues helper elements on the catalog and field dictionary and links the writer from the widget
 * dictionary. Images are drawn into the widget's normal appearance, and draw() stamps that
 * appearance onto the page canvas at the field location. Two static helpers let outside code run
 * the private security and permission handlers for a given field.
 */
package com.spire.pdf.fields;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.packages.SignatureFieldAction;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.SignatureFieldSetter;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SignatureWriter;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.security.PdfSignature;

public class PdfSignatureField extends PdfSignatureAppearanceField {

    /**
     * May stay null; updateFlags then does only the superclass work. Whichever of the constructor
     * or setSignature set it last before updateFlags is the one linked.
     */
    private PdfSignature signature;

    public PdfSignatureField()
    {
        super();
    }

    public PdfSignatureField(PdfPageBase page, String text)
    {
        super(page, text);
    }

    public PdfSignatureField(PdfPageBase page, String text, PdfSignature signature)
    {
        super(page, text);
        this.signature = signature;
    }

    /**
     * Copies the security handler of the page's document into the field dictionary, finding the
     * document through the page type. Other page types leave the dictionary untouched; sender and
     * args are never read.
     */
    private void handleChange(Object sender, PdfObjectHolder args)
    {
        if (this != null && this.getPage() instanceof PdfNewPage)
        {
            getDictionary2().setSecurityHandler(((PdfNewPage) this.getPage()).getDocument().getSecurity().getSecurityHandler());
        }
        else if (this != null && this.getPage() instanceof PdfPageWidget)
        {
            getDictionary2().setSecurityHandler(((PdfPageWidget) this.getPage()).getDocument().getSecurity().getSecurityHandler());
        }
    }

    public static void applySecurityTo(PdfSignatureField field, Object sender, PdfObjectHolder args)
    {
        field.handleChange(sender, args);
    }

    private void drawImageInRect(PdfImage image, PdfRectangle2 bounds)
    {
        getAppearance().getNormal().getGraphics().drawImage(image, PdfRectangle2.toRectF(bounds));
    }

    /**
     * Only acts for a certified signature. It casts the page to PdfPageWidget without a type
     * check, so it expects a loaded page.
     */
    private void addPermissions(Object sender, PdfObjectHolder args)
    {
        if (signature.isCertificated())

        {
            // The catalog entry is dereferenced first, so an indirect reference yields the
            // dictionary it points at.
            PdfDictionary5 perms = TypeUtil.castTo(PdfDocumentWriter2.dereference(((PdfPageWidget)this.getPage()).getDocument().getCatalog().get("Perms")), PdfDictionary5.class);
            if (perms == null)
            {
                perms = new PdfDictionary5();
                // A missing Perms dictionary is created with the writer reference already in it
                // and then stored in the catalog.
                perms.put("", new PdfReference2(signature.signatureWriter));

                ((PdfPageWidget)this.getPage()).getDocument().getCatalog().put("Perms", perms);
            }
            else
            {
                // An existing entry is kept; the writer reference is only added when none is
                // present.
                if (!perms.contains(""))

                    perms.set("", new PdfReference2(signature.signatureWriter));
            }
        }
    }

    private void drawImageAtPoint(PdfImage image, Point4 location, SizeVector size)
    {

        getAppearance().getNormal().getGraphics().drawImage(image, Point4.toPointF(location), SizeVector.toSizeF(size));
    }

    public static void addPermissionsTo(PdfSignatureField field, Object sender, PdfObjectHolder args)
    {
        field.addPermissions(sender, args);
    }

    public PdfSignature getSignature()
    {
        return signature;
    }

    /**
     * Delegates to the widget's getOrCreateAppearance, so every drawImage overload writes into the
     * widget's normal appearance graphics.
     */
    @Override
    public PdfAppearance getAppearance()
    {
        return getWidget().getOrCreateAppearance();
    }

    @Override
    public void updateFlags()
    {
        super.updateFlags();

        if (signature != null)
        {


            // For a new page only the writer reference is stored; no writer is built here.
            if (this.getPage() instanceof PdfNewPage) {
                getDictionary2().put("", new PdfReference2(signature.signatureWriter));
            }
            //handle digital signature
            else if (this.getPage() instanceof PdfPageWidget) {

                try {
                    // Without a certificate the writer is built and not kept, so any effect comes
                    // from its constructor.
                    if (signature.getCertificate() == null) {
                        new SignatureWriter(((PdfPageWidget)this.getPage()).getDocument(), signature);
                    } else {
                        ((PdfPageWidget)this.getPage()).getDocument().getCatalog().elementList.add(new SignatureFieldAction(this));
                        getDictionary2().elementList.add(new SignatureFieldSetter(this));

                        SignatureWriter sw = new SignatureWriter(((PdfPageWidget)this.getPage()).getDocument(), signature, signature.getCertificate());
                        ((PdfPageWidget)this.getPage()).getDocument().getMetadataStore().add(sw.getElement());
                        sw.getElement().setLevel(-1);
                        getWidget().getDictionary().set("", new PdfReference2(sw));
                        getWidget().getDictionary().set("", new PdfNumber2(0));
                        sw.setIndirect(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
    }

    public void drawImage(PdfImage image, float x, float y)
    {
        getAppearance().getNormal().getGraphics().drawImage(image, x, y);
    }

    /**
     * Converts the Android point and size to the library's own types and draws through
     * drawImageAtPoint.
     */
    public void drawImage(PdfImage image, PointF location, SizeF size)
    {
        drawImageAtPoint(image,  Point4.fromPointF(location),  SizeVector.fromSizeF(size));
    }

    /**
     * Converts the Android rectangle and draws through drawImageInRect.
     */
    public void drawImage(PdfImage image, RectF bounds)
    {
        drawImageInRect(image,  PdfRectangle2.fromRectF(bounds));
    }

    public void setSignature(PdfSignature value)
    {
        signature = value;
    }

    @Override
    public void draw()
    {
        super.draw();

        // Tests the widget's existing appearance rather than calling getAppearance, so drawing
        // never creates an empty appearance just to stamp it.
        if(this.getWidget().getAppearance()!=null) {
            try {
                getPage().getCanvas().drawTemplate(getAppearance().getNormal(), this.getLocation());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerListener()
    {
        // The superclass registration runs first, then one name entry is set on the field
        // dictionary.
        super.registerListener();
        getDictionary2().set("", new PdfName(""));
    }
}
