package com.spire.pdf.packages;

/**
 * Applies a {@link ScaledOperation}: what the content node draws, scaled by the operation's
 * factor about the centre of its bounds, as {@link RotateEffect} turns it about that centre.
 */
public final class OperationProcessor {
    private OperationProcessor() {
    }

    public static PdfContentNode process(PdfContentNode content, ScaledOperation operation, EffectMode mode) {
        PdfRectangle2 box = new ContentStateTracker().computeMatrix(content);
        Point4 center = new Point4(box.getLeft() + box.getWidth() / 2.0f, box.getTop() + box.getHeight() / 2.0f);
        float scale = (float) operation.getScale();
        PdfContentNode scaled = new PdfContentNode();
        scaled.setExtraData(new AffineMatrix8());
        scaled.getExtraData().setTranslation(-center.getX(), -center.getY(), 1);
        scaled.getExtraData().scale(scale, scale, 1);
        scaled.getExtraData().setTranslation(center.getX(), center.getY(), 1);
        scaled.addChild(content);
        return scaled;
    }
}
