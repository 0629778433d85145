package com.spire.pdf.packages;

/**
 * Turns what a content node draws about the centre of its bounds by an angle (in radians, as
 * setRotation takes it). A rotation is none of the effects that are numbered: its kind is 0.
 */
public class RotateEffect extends EffectBase {
    private double rotation;

    public RotateEffect(ResourceProvider2 provider) {
        super(provider, ResolutionUnit.DEFAULT);
    }

    public void setRotation(double radians) {
        this.rotation = radians;
    }

    @Override
    public int getEffectType() {
        return 0;
    }

    @Override
    public boolean isApplicable() {
        return rotation != 0;
    }

    @Override
    public PdfContentNode apply(PdfContentNode node) {
        PdfRectangle2 box = getBoundsCalculator().computeMatrix(node);
        Point4 center = new Point4(box.getLeft() + box.getWidth() / 2.0f, box.getTop() + box.getHeight() / 2.0f);
        PdfContentNode rotated = new PdfContentNode();
        rotated.setExtraData(new AffineMatrix8());
        rotated.getExtraData().rotateAround((float) Math.toDegrees(rotation), center);
        rotated.addChild(node);
        return rotated;
    }
}
