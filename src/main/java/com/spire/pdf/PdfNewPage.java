package com.spire.pdf;

import android.util.SizeF;

import com.spire.pdf.packages.ObservableBinding;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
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

    public PdfNewPage() {
        super(new PdfDictionary5());
        getPageDictionary().setItem("Type", new PdfName("Page"));
        this.drawListeners = getPageDictionary().handlers;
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
}
