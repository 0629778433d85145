package com.spire.pdf.packages;

/**
 * The pen an EMR_EXTCREATEPEN record (ImageBlockRecord) creates, as it is kept in the record's
 * object slot: its style and width, the brush it strokes with (whose colour it takes), its dash
 * entries and the bitmap it was given. Selected, it strokes as the player's pen does.
 */
public class ImagePayload extends GradientRef {
    private final int width;
    private final int height;
    private final ImageData3 shader;
    private final int[] values;
    private final BmpImage2 image;

    public ImagePayload(int width, int height, ImageData3 shader, int[] values, BmpImage2 image) {
        super(GradientRef.createOffset(width & 0xFF, height), shader.type == ImageData3.STYLE_NULL ? null : shader.value);
        this.width = width;
        this.height = height;
        this.shader = shader;
        this.values = values;
        this.image = image;
    }
}
