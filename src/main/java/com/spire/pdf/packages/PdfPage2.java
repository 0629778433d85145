package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The document a graphics processor draws a page's content into: the page containers it makes,
 * in order, and the size of the page it was told.
 */
public class PdfPage2 implements Document3 {
    private final List<ClipHandler> handlers = new ArrayList<ClipHandler>();
    private PageInfo pageInfo;

    /** The page containers, as the processor adds them. */
    public List getClipList() {
        return handlers;
    }

    public List<ClipHandler> getHandlers() {
        return handlers;
    }

    @Override
    public void setPageInfo(PageInfo info) {
        this.pageInfo = info;
    }

    @Override
    public OperatorKind getOperatorKind() {
        return OperatorKind.PS;
    }

    /** The page document offers the page size it was told, and itself where asked for its own type. */
    @Override
    public Object getService(Class serviceType) {
        if (serviceType == SizeSettings.class && pageInfo != null) {
            return pageInfo.getSize();
        }
        return serviceType.isInstance(this) ? this : null;
    }
}
