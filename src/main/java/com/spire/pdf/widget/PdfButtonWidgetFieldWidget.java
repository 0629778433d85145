package com.spire.pdf.widget;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A push button of a loaded form: it holds no value, and its widget keeps the appearance
 * and actions it was read with.
 */
public class PdfButtonWidgetFieldWidget extends PdfStyledFieldWidget {

    public PdfButtonWidgetFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }
}
