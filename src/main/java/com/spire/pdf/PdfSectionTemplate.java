package com.spire.pdf;

/**
 * The page templates of a section, and whether the document's own templates (top, bottom,
 * left, right, stamps) apply to the section's pages as well.
 */
public class PdfSectionTemplate extends PdfDocumentTemplate {
    private boolean applyDocumentTopTemplate = true;
    private boolean applyDocumentBottomTemplate = true;
    private boolean applyDocumentLeftTemplate = true;
    private boolean applyDocumentRightTemplate = true;
    private boolean applyDocumentStamps = true;

    public boolean getApplyDocumentTopTemplate() {
        return applyDocumentTopTemplate;
    }

    public boolean getApplyDocumentBottomTemplate() {
        return applyDocumentBottomTemplate;
    }

    public boolean getApplyDocumentLeftTemplate() {
        return applyDocumentLeftTemplate;
    }

    public boolean getApplyDocumentRightTemplate() {
        return applyDocumentRightTemplate;
    }

    public boolean getApplyDocumentStamps() {
        return applyDocumentStamps;
    }
}
