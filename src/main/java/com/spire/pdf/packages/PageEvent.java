package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;

/**
 * The change event of one page: the page it belongs to and the handlers added to it.
 */
public class PageEvent extends Event<PageEventArgs> {
    public final PdfPageBase source;

    public PageEvent(PdfPageBase source) {
        this.source = source;
    }
}
