package com.spire.pdf.widget;

import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfWidgetAnnotation;
import com.spire.pdf.security.PdfSignature;

/**
 * A signature field of a loaded form. A field that holds a signature value has a
 * {@link PdfSignature}, which the form names and binds to its document; an empty one has none.
 */
public class PdfSignatureFieldWidget extends PdfStyledFieldWidget {

    private PdfSignature signature;
    private PdfWidgetAnnotation widget;

    public PdfSignatureFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }

    /** The field's signature, or null while the field is not signed. */
    public PdfSignature getSignature() {
        if (signature == null && getDictionary2().containsKey("V")) {
            signature = new PdfSignature();
        }
        return signature;
    }

    /** The widget annotation that shows the field on its page. */
    public PdfWidgetAnnotation getWidget() {
        if (widget == null) {
            widget = new PdfWidgetAnnotation(resolveWidget(getDictionary2(), getDocument3()));
        }
        return widget;
    }

    /** Makes the given template the normal appearance of the field's widget. */
    public void updateAppearance(PdfTemplate normal) {
        PdfDictionary5 appearance = new PdfDictionary5();
        appearance.setItem("N", new PdfReference2(normal));
        resolveWidget(getDictionary2(), getDocument3()).setItem("AP", appearance);
    }
}
