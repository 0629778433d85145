package com.spire.pdf.packages;

/**
 * The blur of a glow: the items, drawn with the glow's wide pen, blurred over a radius of the
 * effect's size (in pixels) and painted in the pen's colour, as {@link BlurFilter} blurs drawn
 * content for an effect's resources.
 */
public class SizedEffect {
    private final ResourceProvider2 resources;
    private float size;

    public SizedEffect(ResourceProvider2 resources) {
        this.resources = resources;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public PdfContentNode applyEffect(PdfContentNode items) {
        BlurFilter blur = new BlurFilter(this.resources);
        blur.setKernel(MathUtil2.createKernel(Math.round(this.size)));
        Color3 tint = penColorOf(items);
        if (tint != null) {
            blur.setTintColor(tint);
        }
        return blur.applyFilter(items);
    }

    /** The colour of the first pen the items are drawn with, or null where none has one. */
    private static Color3 penColorOf(PdfContentNode items) {
        for (ContainerOp child : items.getChildren()) {
            DrawItem item = TypeUtil.tryCast(child, DrawItem.class);
            if (item != null && item.getPen() != null && item.getPen().getColor() != null) {
                return item.getPen().getColor();
            }
        }
        return null;
    }
}
