package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

/**
 * A glyph of a font: its outline as path segments, its bounding box, its horizontal and vertical
 * metrics in font units, the units per em they are given in, the point it is placed at, and the
 * record of the font data it was read from. It also holds the way back to hidden strings, which
 * stay hidden: each decode method hands back the text it is given, as it is.
 */
public class Glyph {

    /** The outline; a composite glyph builds its own from its components. */
    protected PostScriptPathHolder pathHolder = new PostScriptPathHolder();

    private BoundingBox bounds;
    private GlyphRecord record = GlyphRecord.NONE;
    private GlyphErrorCode errorCode = GlyphErrorCode.NONE;
    private double advanceWidth;
    private double advanceHeight;
    private double leftSideBearing;
    private double topSideBearing;
    private int unitsPerEm;
    private double offsetX;
    private double offsetY;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public PostScriptPathHolder getPathHolder() {
        return pathHolder;
    }

    /** The segments of the outline. */
    public PathSegmentCollection getPath() {
        return getPathHolder().getPathSegments();
    }

    public PathSegmentCollection getOutline() {
        return getPath();
    }

    public PathSegmentCollection getContent() {
        return getPath();
    }

    public PathSegmentCollection getContainer() {
        return getPath();
    }

    /** Moves every point of the outline through the matrix. */
    public void applyMatrix(AffineMatrix7 matrix) {
        for (Object segment : getPath()) {
            ((FontRenderer) segment).setTextStyle(matrix);
        }
    }

    /** Places the glyph at the point. */
    public void setPosition(double x, double y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public BoundingBox getBoundingBox() {
        return bounds;
    }

    public void setBounds(BoundingBox bounds) {
        this.bounds = bounds;
    }

    public GlyphRecord getRecord() {
        return record;
    }

    public void setRecord(GlyphRecord record) {
        this.record = record;
    }

    public void setErrorCode(GlyphErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public double getAdvanceWidth() {
        return advanceWidth;
    }

    public void setAdvanceWidth(double advanceWidth) {
        this.advanceWidth = advanceWidth;
    }

    /** The advance width, under the name the font writers use. */
    public double getWidth() {
        return advanceWidth;
    }

    public void setWidth(double width) {
        this.advanceWidth = width;
    }

    /** The advance width a charstring gives when it sets none of its own. */
    public void setDefaultWidth(double width) {
        this.advanceWidth = width;
    }

    public void setAdvanceHeight(double advanceHeight) {
        this.advanceHeight = advanceHeight;
    }

    public double getLeftSideBearing() {
        return leftSideBearing;
    }

    public void setLeftSideBearing(double leftSideBearing) {
        this.leftSideBearing = leftSideBearing;
    }

    public void setTopSideBearing(double topSideBearing) {
        this.topSideBearing = topSideBearing;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    public void setUnitsPerEm(int unitsPerEm) {
        this.unitsPerEm = unitsPerEm;
    }
}
