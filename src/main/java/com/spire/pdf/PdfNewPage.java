package com.spire.pdf;

import android.util.SizeF;

import com.spire.pdf.packages.ObservableBinding;
import com.spire.pdf.packages.PageTemplateBinding;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;

import java.util.List;

/**
 * A page of a document being made. Its size and margins are those of the section it belongs
 * to; what is drawn on it is finished by the bindings on its draw event, told when its page
 * dictionary is written.
 */
public class PdfNewPage extends PdfPageBase {

    /** The objects of the document the page belongs to, once it is added to one. */
    public PdfDocumentWriter2 documentStore;
    public PdfDocumentWriter2 objectSource;

    /** Told, with the sink, before the page is written. */
    public final List<ObservableBinding> drawListeners;

    /** Draws the templates of the page's section before the page is written, while attached. */
    private final ObservableBinding templateBinding = new PageTemplateBinding(this);

    public PdfNewPage() {
        super(new PdfDictionary5());
        getPageDictionary().setItem("Type", new PdfName("Page"));
        this.drawListeners = getPageDictionary().handlers;
    }

    /** The section the page is added to is its Parent, the page tree node it inherits from; a removed page has none. */
    @Override
    public void setSection(PdfSection value) {
        super.setSection(value);
        if (value != null) {
            getPageDictionary().setItem("Parent", new PdfReference2(value));
        } else {
            getPageDictionary().remove("Parent");
        }
    }

    /** The size of the page: that of its section's page settings. */
    @Override
    public SizeF getSize() {
        return section.getPageSettings().getSize();
    }

    /** The left and top margins of the page's section. */
    @Override
    public Point4 getMargins2() {
        PdfPageSettings settings = section.getPageSettings();
        return new Point4(settings.getMargins().getLeft(), settings.getMargins().getTop());
    }

    /** Has the section's and document's templates drawn on the page when it is written. */
    public void attachPages() {
        if (!drawListeners.contains(templateBinding)) {
            drawListeners.add(templateBinding);
        }
    }

    /** Stops drawing the templates on the page. */
    public void detachPages() {
        drawListeners.remove(templateBinding);
    }

    /** Draws the background templates on a new first layer and the foreground ones on a new last layer. */
    public void drawTemplates(PdfObjectHolder holder) {
        PdfNewDocument document = TypeUtil.tryCast(holder.getInner().getDocument(), PdfNewDocument.class);
        if (document == null || section == null) {
            return;
        }
        if (section.hasTemplates(document, this, false)) {
            PdfPageLayer background = new PdfPageLayer(this, false);
            getPageLayers().insertLayer(0, background);
            section.drawPageTemplates(this, background, document, false);
        }
        if (section.hasTemplates(document, this, true)) {
            PdfPageLayer foreground = new PdfPageLayer(this, false);
            getPageLayers().addLayerItem(foreground);
            section.drawPageTemplates(this, foreground, document, true);
        }
    }
}
