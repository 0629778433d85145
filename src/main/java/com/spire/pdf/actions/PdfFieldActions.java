package com.spire.pdf.actions;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ActionSet;
import com.spire.pdf.packages.PdfObject3;

/**
 * The additional actions of a form field. A field and its widget share one actions
 * dictionary: the events of the widget annotation and those of the field are entries of the
 * same dictionary, so the field's actions stand for the dictionary of its widget's actions.
 */
public class PdfFieldActions implements IPdfWrapper {

    private final ActionSet annotationActions;

    public PdfFieldActions(ActionSet annotationActions) {
        this.annotationActions = annotationActions == null ? new ActionSet() : annotationActions;
    }

    @Override
    public PdfObject3 getElement() {
        return annotationActions.getElement();
    }
}
