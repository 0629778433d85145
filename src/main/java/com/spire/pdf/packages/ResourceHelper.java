package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Attaches the effects that go with a picture to the image drawn from it.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /**
     * Hands the image filters among {@code resources} to {@code image}, after those it already has,
     * in their order.
     */
    public static void attachResources(PdfImage2 image, ArrayList resources, GraphicsContext4 graphics) {
        java.util.ArrayList<EmptyListener> filters = new java.util.ArrayList<EmptyListener>();
        if (image.getFilters() != null) {
            for (EmptyListener filter : image.getFilters()) {
                filters.add(filter);
            }
        }
        for (int i = 0; i < resources.size(); i++) {
            if (resources.get_Item(i) instanceof EmptyListener) {
                filters.add((EmptyListener)resources.get_Item(i));
            }
        }
        if (!filters.isEmpty()) {
            image.setFilters(filters.toArray(new EmptyListener[filters.size()]));
        }
    }
}
