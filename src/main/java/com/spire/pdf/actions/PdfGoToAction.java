package com.spire.pdf.actions;

import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.packages.PdfName;

/**
 * Goes to a destination in the current document.
 */
public class PdfGoToAction extends PdfAction {

    /**
     * Initializes a new instance of the PdfGoToAction class.
     *
     * @param destination The destination to go to.
     */
    public PdfGoToAction(PdfDestination destination) {
        setDestination(destination);
    }

    public void setDestination(PdfDestination value) {
        getDictionary().setProperty("D", value);
    }

    /**
     * Initializes the dictionary as a go-to action. <seealso cref="PdfAction.initDictionary()"/>
     */
    @Override
    public void initDictionary() {
        super.initDictionary();
        getDictionary().setProperty("", new PdfName("GoTo"));
    }
}
