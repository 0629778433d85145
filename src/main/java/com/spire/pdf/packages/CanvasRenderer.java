/*
 * Builds a vertically mirrored, shifted image copy of a page as effect type 7. apply clones the
 * page and hands it to transformPage. transformPage scales the clone and lets cropSection keep the
 * band below the first (1 − heightRatio) share of its height. renderTile rasterizes that band with
 * gradient levels taken from the highlight and shadow settings. transformPage then flips the
 * single resulting image about the bounds' center and shifts it along y by the band height plus
 * baselineOffset. A rotation is added only when the provider's font set kind is 2 and the angle is
 * nonzero.
 */
package com.spire.pdf.packages;

public class CanvasRenderer extends EffectBase {
    /**
     * Rotation in degrees; apply truncates it to an int before converting.
     */
    private double angle;
    /**
     * Extra y shift added after the band-height translation in transformPage.
     */
    private double baselineOffset;
    private Angle startMarker = new Angle();

    /**
     * Default mode 7 is one of the three modes (6, 7, 8) for which apply does any work.
     */
    private int mode = 7;

    private Angle endMarker = new Angle();
    private Angle midpoint = new Angle();

    private CoordinateValue upperBound = new CoordinateValue(100000.0d);

    private CoordinateValue lowerBound = new CoordinateValue(100000.0d);

    private boolean enabled = true;
    /**
     * Shadow and highlight are read as ratios and scaled to 0–255 for the gradient in renderTile;
     * highlight is the first argument, shadow the second.
     */
    private CoordinateValue shadowLevel = new CoordinateValue(0.0d);
    private CoordinateValue highlightLevel = new CoordinateValue(100000.0d);
    /**
     * Share of the page height kept by cropSection and used for the y shift in transformPage.
     */
    private CoordinateValue heightRatio = new CoordinateValue(100000.0d);
    private CoordinateValue minimum = new CoordinateValue(0.0d);
    private Angle threshold = new Angle(5400000.0d);

    public CanvasRenderer(ResourceProvider2 system) {
        this(system, ResolutionUnit.DEFAULT);
    }

    public CanvasRenderer(ResourceProvider2 system, ResolutionUnit coordinate) {
        super(system, coordinate);
    }

    /**
     * Rasterizes the part of page inside rect into a bitmap of rect's size (via MathUtil2.toInt),
     * applies the gradient at the given bit depth and returns the encoded bytes. It sets a
     * translation on the page's own transform, so the node passed in is changed.
     */
    private byte[] renderTile(PdfRectangle2 rect, PdfContentNode page, int bitdepth) throws Exception {
        int width = MathUtil2.toInt(rect.getWidth());
        int height = MathUtil2.toInt(rect.getHeight());
        if (page.getExtraData() == null) {
            page.setExtraData(new AffineMatrix8());
        }
        // Moves rect's corner to the bitmap origin, so a rect at (20, 150) draws the content at
        // that point into pixel (0, 0).
        page.getExtraData().setTranslation(-rect.getX(), -rect.getY(), 1);
        PdfBitmap2 bmp = new PdfBitmap2(width, height);
        try {
            BitmapCanvas canvas = new BitmapCanvas(bmp);
            try {
                new PageContentRenderer2().renderElement(page, canvas.getGraphics());
            } finally {
                // The canvas is closed before RenderCanvas wraps the bitmap; the bitmap itself is
                // closed only after its bytes are taken.
                if (canvas != null) {
                    canvas.close();
                }
            }
            RenderCanvas renderCanvas = new RenderCanvas(bmp);
            // The (int) casts truncate, so a ratio of 0.5 gives 127, not 128.
            renderCanvas.applyGradient((int) (getHighlightLevel().getRatio() * 255.0d), (int) (getShadowLevel().getRatio() * 255.0d), bitdepth);
            return renderCanvas.toByteArray();
        } finally {
            if (bmp != null) {
                bmp.close();
            }
        }
    }

    /**
     * Returns a new node holding one image of the band that starts (1 − heightRatio) × height
     * below the bounds' y and runs to their end. For example, height 200 and ratio 0.25 give a
     * band from y + 150 with height 50. If rendering throws, the trace is printed and the node
     * comes back empty.
     */
    private PdfContentNode cropSection(PdfContentNode page) {
        byte[] imageBytes;
        PdfRectangle2 mediabox = getBoundsCalculator().computeMatrix(page);
        float cropHeight = mediabox.getHeight() * ((float) (1.0d - getHeightRatio().getRatio()));
        PdfRectangle2 cropbox = new PdfRectangle2(mediabox.getX(), mediabox.getY() + cropHeight, mediabox.getWidth(), mediabox.getHeight() - cropHeight);
        byte[] imageBytes2 = null;
        try {
            imageBytes = renderTile(cropbox, page, 1);
        } catch (Exception e) {
            e.printStackTrace();
            imageBytes = null;
        }
        byte[] imageBytes3 = imageBytes;
        PdfContentNode deskewPage = new PdfContentNode();
        if (imageBytes != null) {
            // The image's size comes from the encoded bytes, not from the band, and it is placed
            // at the bounds' origin rather than at the band's.
            KeyType imageInfo = ImageFormatReader.readImageInfo(imageBytes3);
            SizeVector imageSize = new SizeVector((float) imageInfo.getWidth(), (float) imageInfo.getHeight());
            imageBytes2 = imageBytes3;
            PdfImage2 image = new PdfImage2(new Point4(mediabox.getX(), mediabox.getY()), imageSize, imageBytes2);
            deskewPage.addElement(image);
        }
        return deskewPage;
    }

    public CoordinateValue getMinimum() {
        return this.minimum;
    }

    public void setHighlightLevel(CoordinateValue value) {
        this.highlightLevel = value;
    }

    public void setHeightRatio(CoordinateValue value) {
        this.heightRatio = value;
    }

    public void setUpperBound(CoordinateValue value) {
        this.upperBound = value;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public CoordinateValue getHighlightLevel() {
        return this.highlightLevel;
    }

    public void setBaselineOffset(double yShift) {
        this.baselineOffset = yShift;
    }

    public double getBaselineOffset() {
        return this.baselineOffset;
    }

    public CoordinateValue getLowerBound() {
        return this.lowerBound;
    }

    public void setThreshold(Angle angle) {
        this.threshold = angle;
    }

    @Override
    public int getEffectType() {
        return 7;
    }

    @Override
    public boolean isApplicable() {
        return true;
    }

    public CoordinateValue getHeightRatio() {
        return this.heightRatio;
    }

    @Override
    public PdfContentNode apply(PdfContentNode page) {
        // Other modes return the page unchanged and uncloned.
        if (getMode() == 7 || getMode() == 6 || getMode() == 8) {
            // Works on a clone, since transformPage and renderTile change the node they get.
            page = transformPage((PdfContentNode) page.cloneNode(), ResolutionUnit.DEFAULT);
            // Rotation is added only for font set kind 2 with a nonzero angle; every other case
            // returns the transformed page.
            if (this.provider.getFontSet().getKind() != 2 || AngleUtils.isZero(getAngle())) {
                if (!AngleUtils.isZero(getAngle())) {
                    return page;
                }
                return page;
            }
            RotateEffect tr = new RotateEffect(this.provider);
            // The angle is truncated to whole degrees, so 30.7 rotates by 30.
            tr.setRotation(MathUtil2.fromDegrees((int) getAngle()));
            page = tr.apply(page);
        }
        return page;
    }

    /**
     * Callers that pass their own node here get that node's transform scaled.
     */
    public PdfContentNode transformPage(PdfContentNode page, ResolutionUnit coordinate) {
        PdfRectangle2 box = new ContentStateTracker().computeMatrix(page);
        // Scale is REFERENCE over the given unit: equal values give 1, and a unit twice REFERENCE
        // gives 0.5.
        float scale = (float) (((double) ResolutionUnit.REFERENCE.getValue()) / coordinate.getValue());
        if (page.getExtraData() == null) {
            page.setExtraData(new AffineMatrix8());
        }
        page.getExtraData().scale(scale, scale, 1);
        PdfContentNode deskewPage = cropSection(page);
        // The fresh transform first undoes the scale, then mirrors y about the center of the
        // original bounds by moving the center to the origin, flipping and moving back.
        deskewPage.setExtraData(new AffineMatrix8());
        deskewPage.getExtraData().setScale(1.0f / scale, 1.0f / scale);
        Point4 center = new Point4(box.getLeft() + (box.getWidth() / 2.0f), box.getTop() + (box.getHeight() / 2.0f));
        deskewPage.getExtraData().setTranslation(-center.getX(), -center.getY(), 1);
        deskewPage.getExtraData().scale(1.0f, -1.0f, 1);
        deskewPage.getExtraData().setTranslation(center.getX(), center.getY(), 1);
        // The final y shift is the kept band's height plus baselineOffset; height 200, ratio 0.25
        // and offset 4 give 54.
        float f = box.getHeight() * ((float) getHeightRatio().getRatio());
        deskewPage.getExtraData().setTranslation(0.0f, f + ((float) getBaselineOffset()), 1);
        return deskewPage;
    }

    public Angle getEndMarker() {
        return this.endMarker;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    public Angle getStartMarker() {
        return this.startMarker;
    }

    public double getAngle() {
        return this.angle;
    }

    public void setMode(int mode2) {
        this.mode = mode2;
    }

    public CoordinateValue getUpperBound() {
        return this.upperBound;
    }

    public CoordinateValue getShadowLevel() {
        return this.shadowLevel;
    }

    public void setShadowLevel(CoordinateValue value) {
        this.shadowLevel = value;
    }

    public Angle getThreshold() {
        return this.threshold;
    }

    public void setEndMarker(Angle angle) {
        this.endMarker = angle;
    }

    public void setLowerBound(CoordinateValue lowerBound2) {
        this.lowerBound = lowerBound2;
    }

    public void setMinimum(CoordinateValue minimum2) {
        this.minimum = minimum2;
    }

    public Angle getMidpoint() {
        return this.midpoint;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setStartMarker(Angle angle) {
        this.startMarker = angle;
    }

    public void setMidpoint(Angle angle) {
        this.midpoint = angle;
    }
}
