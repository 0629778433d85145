package com.spire.pdf.packages;

import com.spire.pdf.PdfSection;

/**
 * Set on a section's page tree dictionary by the section: hands each change of the page tree
 * to the section.
 */
public class TransitionCallback extends ObservableBinding {

    public final PdfSection section;

    public TransitionCallback(PdfSection section) {
        this.section = section;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        PdfSection.handlePagesChanged(section, sender, holder);
    }
}
