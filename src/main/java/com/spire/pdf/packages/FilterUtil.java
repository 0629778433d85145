package com.spire.pdf.packages;

/**
 * Runs an image's filters over the content made for it: each filter is told of every path of
 * the content, in drawing order, and may rewrite its pen and brush.
 */
public final class FilterUtil {

    private FilterUtil() {
    }

    public static void applyFilters(PdfContentNode content, final EmptyListener[] filters) {
        if (content == null || filters == null || filters.length == 0) {
            return;
        }
        content.accept(new ElementVisitor() {
            @Override
            public void visitDrawItem(DrawItem path) {
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] != null) {
                        filters[i].onStarted(path);
                    }
                }
            }
        });
    }
}
