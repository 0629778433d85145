package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;

/**
 * Set on a section's page while the section is attached: just before the page is written,
 * draws the templates of its section and document on the page.
 */
public class PageTemplateBinding extends ObservableBinding {

    public final PdfNewPage page;

    public PageTemplateBinding(PdfNewPage page) {
        this.page = page;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        page.drawTemplates(holder);
    }
}
