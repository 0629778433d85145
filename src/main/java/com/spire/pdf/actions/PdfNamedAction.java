package com.spire.pdf.actions;

import com.spire.pdf.packages.PdfName;

/**
 * 
 * Represents the predefined named actions.
 *
 */
public class PdfNamedAction extends PdfAction {

    private PdfActionDestination destination;

    /**
     * 
     * Initializes a new instance of the PdfNamedAction class.
     *
     * @param destination {@link PdfActionDestination}
     */
    public PdfNamedAction(PdfActionDestination destination) {
        this.destination = PdfActionDestination.NextPage;
        setDestination(destination);
    }

    /**
     * 
     * Gets the destination.
     *
     * @return Returns the destination of this action.
     */
    public PdfActionDestination getDestination() {
        return destination;
    }

    public void setDestination(PdfActionDestination value) {
        if (destination != value) {
            destination = value;
            getDictionary().setName("",
                    destination.getName());

        }
    }

    /**
     * Initializes the dictionary. <seealso cref="PdfAction.initDictionary()"/>
     */
    @Override
    public void initDictionary() {
        super.initDictionary();
        if (destination == null) {
            destination = PdfActionDestination.NextPage;
        }
        getDictionary().setProperty("",
                new PdfName("Named"));
        getDictionary().setProperty("",
                new PdfName(destination.getName()));
    }

}
