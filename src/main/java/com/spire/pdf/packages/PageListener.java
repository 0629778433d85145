/*
 * Callback interface for page events such as zoom, scale, page change, open, close, addition and
 * selection range, each given the ImageWriter it concerns.
 */
package com.spire.pdf.packages;

import java.util.EventListener;

public interface PageListener extends EventListener  {

    void onZoomChanged(ImageWriter page, float zoom);

    void onPageChanged(ImageWriter page, int pageIdx);

    void onPageOpened(ImageWriter page);

    void onPageClosed(ImageWriter page);

    void onSelectionChanged(ImageWriter page, int start, int end);

    void onScaleChanged(ImageWriter page, float scale);

    void onPageAdded(ImageWriter page);
}
