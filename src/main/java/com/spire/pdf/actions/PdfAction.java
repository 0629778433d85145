/*
 * Wraps a PdfDictionary5 that holds an action's entries. The constructor creates the dictionary
 * and then calls initDictionary, which subclasses override to add their own entries after the base
 * Type entry. setNextAction chains a following action by storing a reference to it under Next.
 */
package com.spire.pdf.actions;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.CumulativeTable;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;

/**
 * 
 * Represents the base class for interactive actions.
 *
 */
public abstract class PdfAction implements IPdfWrapper {

    private PdfAction nextAction;
    private PdfDictionary5 dictionary;

    /**
     * Initializes a new instance of the PdfAction class.
     */
    public PdfAction() {
        nextAction = null;
        dictionary = new PdfDictionary5();

        // Called last so the dictionary already exists. An override runs before the subclass
        // constructor body, so it cannot rely on fields that body sets.
        initDictionary();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Alias
    @Deprecated
    public PdfObject3 getWrappedElement() {
        return dictionary;
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    /**
     * Gets the wrapper dictionary.
     */
    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    /**
     * Gets or sets next action to be executed.
     */
    public PdfAction getNextAction() {
        return nextAction;
    }

    public void setNextAction(PdfAction value) {
        if (value == null) {
            throw new NullPointerException(CumulativeTable.decode(""));
        }

        // Compared by identity, so passing the current action again leaves the Next entry
        // untouched.
        if (nextAction != value) {
            nextAction = value;
            getDictionary().putEntry("Next",
                    new PdfReference2(nextAction));
        }
    }

    /**
     * Initializes dictionary.
     */
    public void initDictionary() {
        getDictionary().setProperty(
                "Type",
                new PdfName("Action"));
    }

}
