package com.spire.pdf.actions;

import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.packages.LabelText;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfString;

/**
 * 
 * Go to the destination in the embedded document.
 *
 */
public class PdfEmbeddedGoToAction extends PdfAction {

    private boolean newWindow;
    private String fileName;

    private PdfDestination destination;

    /**
     *  Initializes a new instance of the PdfEmbeddedGoToAction class.
     *
     * @param fileName  Name of the attachment file.
     * @param destination Destination of the embedded document that specifies
     *            how the document is to be displayed on the screen.
     * @param newWindow A flag specifying whether to open the destination
     *            document in a new window.
     */
    public PdfEmbeddedGoToAction(String fileName, PdfDestination destination,
            boolean newWindow) {
        this.fileName =fileName;
        this.destination = destination;
        this.newWindow = newWindow;
        buildDictionary();
    }

    private void buildDictionary() {
        getDictionary().setItem(
                "",
                new PdfName(LabelText.decode("")));
        getDictionary().setItem("NewWindow",
                new PdfBoolean(newWindow));
        PdfArray2 destArray = new PdfArray2();
        destArray.add(new PdfNumber2(destination.getPageNumber()));
        switch (destination.getMode()) {
        case Location:
            destArray.add(new PdfName(""));
            destArray.add(new PdfNumber2(
                    destination.getLocation().x));
            destArray.add(new PdfNumber2(
                    destination.getLocation().y));
            destArray.add(new PdfNumber2(destination.getZoom()));
            break;
        case Fit_To_Page:
            destArray.add(new PdfName(""));
            break;
        default:
            break;
        }
        getDictionary().setItem("", destArray);
        PdfDictionary5 target = new PdfDictionary5();
        target.setItem("", new PdfName(""));
        target.setItem("", new PdfString(fileName));
        getDictionary().setItem("", target);
    }

    /**
     * Gets the destination.
     *
     * @return The destination for the current action.
     */
    public PdfDestination getDestination() {
        return destination;
    }

    /**
     * Sets the new window.
     *
     * @param value A flag specifying whether to open the destination document
     *            in a new window.
     */
    public void setNewWindow(boolean value) {
        newWindow = value;
        getDictionary().setItem("NewWindow", new PdfBoolean(newWindow));
    }

    /**
     * Gets the new window.
     *
     * @return A flag specifying whether to open the destination document in a
     *      new window.
     */
    public boolean isNewWindow() {
        return newWindow;
    }

    /**
     * Gets or sets the name of the attachment file.
     *
     * @return A string representing the attachment file.
     */
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String value) {
        fileName = value;
        buildDictionary();
    }
}
