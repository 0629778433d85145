package com.spire.pdf.packages;

import android.util.SizeF;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;

/**
 * Builds the node a text run of a content session is drawn as on its page: a group that holds a
 * copy of the run and is clipped to the page's area, so that the run is drawn as the page shows it
 * and the session's run stays as it was.
 */
public class ContainerOpBuilder {

    private final PdfPageBase page;

    /** The run keeps its own font and resource: of the document, page and resources, the page's area is what the node takes. */
    public ContainerOpBuilder(PdfDocumentBase document, PdfPageBase page, PdfPageResources resources, ResourceProvider provider) {
        this.page = page;
    }

    public ContainerOp build(PdfTextRun view) {
        PdfContentNode group = new PdfContentNode();
        group.addChild(view.deepCopy());
        if (page != null) {
            SizeF size = page.getSize();
            group.setParentRef(DrawItem.fromBounds(new PdfRectangle2(0, 0, size.getWidth(), size.getHeight())));
        }
        return group;
    }
}
