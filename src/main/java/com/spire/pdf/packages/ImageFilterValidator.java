package com.spire.pdf.packages;

/**
 * Brings the effects of an image's filters into its pixels before the image is drawn as a bitmap:
 * each filter is told of the drawn bitmap ({@link EmptyListener#onFinished}) and gathers its
 * effect there (a colour matrix, a colour key), which then reaches the pixels; the image's data
 * become the result, and the filters, spent, are taken off the image. Vector content made from
 * the image meets its filters path by path instead ({@link FilterUtil}).
 */
public final class ImageFilterValidator {
    private ImageFilterValidator() {
    }

    public static void validate(PdfImage2 image, EmptyListener[] filters) throws Exception {
        if (filters == null || filters.length == 0) {
            return;
        }
        PdfBitmap2 bitmap = new PdfBitmap2(image.getBytes());
        try {
            RenderCanvas canvas = new RenderCanvas(bitmap);
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] != null) {
                    filters[i].onFinished(canvas);
                }
            }
            canvas.flush();
            image.setRawData(canvas.getBytes());
            image.setFilters(null);
        } finally {
            bitmap.close();
        }
    }
}
