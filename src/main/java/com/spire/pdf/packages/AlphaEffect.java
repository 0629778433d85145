package com.spire.pdf.packages;

/**
 * A paint that fills with an image: the image's encoded bytes, how it repeats
 * (0 tile, 1 tile flipped across, 2 tile flipped down, 3 tile flipped both ways,
 * 4 no repeat), the transform that places it, the bounds of the image within it
 * (empty for the whole image), its opacity (the lowest float while none is set)
 * and the colours it remaps, in pairs of old and new.
 */
public class AlphaEffect extends DefaultRule {
    private final byte[] imageData;
    private int wrapMode;
    private AffineMatrix8 transform = new AffineMatrix8();
    private PdfRectangle2 bounds = PdfRectangle2.EMPTY;
    private float opacity = -3.4028235E38F;
    private Color3[] remapColors;

    public AlphaEffect(byte[] imageData) {
        this(imageData, 0);
    }

    public AlphaEffect(byte[] imageData, int wrapMode) {
        super(GStateData.Type.TEXTURE);
        this.imageData = imageData;
        this.wrapMode = wrapMode;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public byte[] getData() {
        return imageData;
    }

    public byte[] getBytes() {
        return imageData;
    }

    public byte[] getSource() {
        return imageData;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public int getStyle() {
        return wrapMode;
    }

    public void setCapStyle(int wrapMode) {
        this.wrapMode = wrapMode;
    }

    public AffineMatrix8 getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix8 transform) {
        this.transform = transform;
    }

    public AffineMatrix8 getMatrix() {
        return transform;
    }

    public void setMatrix(AffineMatrix8 matrix) {
        this.transform = matrix;
    }

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    public void setBounds(RectF2 rect) {
        this.bounds = new PdfRectangle2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public float getOpacity() {
        return opacity;
    }

    public void setAlpha(float opacity) {
        this.opacity = opacity;
    }

    public Color3[] getRemapColors() {
        return remapColors;
    }
}
