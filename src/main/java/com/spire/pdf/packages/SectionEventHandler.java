/*
 * Binding that, when applied, clears a section's transition handler through PdfSection for the
 * given object and holder; exceptions are printed and not rethrown.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfSection;

public class SectionEventHandler extends ObservableBinding {
    public final PdfSection section;

    public SectionEventHandler(PdfSection section) {
        this.section = section;
    }

    @Override
    public void apply(Object obj, PdfObjectHolder holder) {
        try {
            PdfSection.clearTransitionHandler(this.section, obj, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
