/*
 * Describes a path as a layout element that either fills it as a clip region or strokes it as an
 * outline. The constructor copies the path's clip bounds and caches four extents as floats. The
 * ascent, descent and advance getters are built from those cached values, so later changes to the
 * path do not change them. Equality and hashing depend on the path, the level and, for equality
 * only, the clip flag.
 */
package com.spire.pdf.packages;

public final class ClipRegion2 extends PathElement
{
    private GraphicsCanvas path;
    private boolean clip;
    private ClipBounds matrix;
    private float heightExtent;
    private float offsetX;
    private float offsetY;
    private float widthExtent;

    /**
     * Value for the clip argument that makes draw stroke the path.
     */
    public static final boolean DISABLED = false;

    /**
     * Value for the clip argument that makes draw fill the path.
     */
    public static final boolean ENABLED = true;

    public ClipRegion2(GraphicsCanvas path, int level, boolean clip) {
        super(level);
        this.path = path;
        this.clip = clip;
        // Read once here; the extents below are fixed copies taken from these bounds.
        this.matrix = this.path.getClipPath();
        heightExtent = (float) matrix.getHeightExtent();
        offsetX = (float) matrix.getOffsetX();
        offsetY = (float) matrix.getOffsetY();
        widthExtent = (float) matrix.getWidthExtent();
    }

    @Override
    public ClipBounds getBounds() {
        return (ClipBounds) matrix.clone();
    }

    /*
     * 判断两个ClipRegion是否等同
     */

    public boolean isEquivalentTo(ClipRegion2 other) {
        boolean result = false;
        if (other != null) {
            if (other == this) {
                result = true;
            } else if (clip == other.clip && getLevel() == other.getLevel() && path.equals(other.path)) {
                result = true;
            }
        }

        return result;
    }


    @Override
    public float getDescent() {
        // For example, widthExtent 10 and offsetX -3 give 7; a result below zero is raised to 0.
        return Math.max(0f, widthExtent + offsetX);
    }



    @Override
    public boolean equals(Object o) {
        boolean result = false;

        try {
            // A null argument reaches isEquivalentTo and gives false; an argument of another type
            // throws here and also gives false.
            result = isEquivalentTo((ClipRegion2) o);
        } catch (ClassCastException e) {
        }

        return result;
    }


    @Override
    public int hashCode() {
        // The clip flag is left out, which is consistent with equals because equal objects always
        // share path and level.
        HashBuilder builder = new HashBuilder();
        builder.append(path.hashCode());
        builder.append(getLevel());
        return builder.hashCode();
    }

    @Override
    public float getAscent() {
        // With offsetX -3 this gives 3; any positive offsetX gives 0.
        return Math.max(0f, -offsetX);
    }


    @Override
    public void draw(FontMetrics metrics, float x, float y) {
        AffineMatrix3 xyAMTransform =AffineMatrix3.getTranslateInstance(x,y);
        Transformer savedTransformer;
        if (clip) {
            savedTransformer = metrics.getTransformer();
            // Filling uses an identity transform so only the x/y translation applies; the saved
            // transformer is restored right after so later drawing is unaffected.
            metrics.setTransformer(new IdentityTransformer());
            metrics.fillShape(xyAMTransform.createTransformedShape(path));
            metrics.setTransformer(savedTransformer);
        } else {
            metrics.drawShape(xyAMTransform.createTransformedShape(path));
        }

    }


    @Override
    public float getAdvance() {
        return Math.max(0f, heightExtent + offsetY);
    }

}
