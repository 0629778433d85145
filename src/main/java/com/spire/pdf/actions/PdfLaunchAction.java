package com.spire.pdf.actions;

import com.spire.pdf.packages.LaunchActionHandler;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfString;

/**
 * Represents an action which launches an application or opens a file (PDF 12.6.4.5): the
 * file is written as the action's file specification when the action is saved.
 */
public class PdfLaunchAction extends PdfAction {

    private String fileName = "";

    /**
     * Initializes a new instance of the PdfLaunchAction class.
     *
     * @param fileName the application or file to be launched
     */
    public PdfLaunchAction(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        this.fileName = fileName;
    }

    private void writeFileSpecification(Object sender, PdfObjectHolder args) {
        getDictionary().setItem("F", new PdfString(this.fileName));
    }

    /** Writes the action's file specification as its dictionary is saved. */
    public static void SCf(PdfLaunchAction action, Object sender, PdfObjectHolder args) {
        action.writeFileSpecification(sender, args);
    }

    @Override
    public void initDictionary() {
        super.initDictionary();
        getDictionary().handlers.add(new LaunchActionHandler(this));
        getDictionary().setItem("", new PdfName("Launch"));
    }
}
