/*
 * Mutable holder of image layout parameters, filled either from a CompressionParams by the first
 * constructor or member by member through setters, with no validation. The value set by setWidth
 * selects a per-pixel component count in getComponentCount. The byte held in flags is multiplied
 * by that count in computeSize and getRowBytes to derive byte sizes.
 */
package com.spire.pdf.packages;

public class ImageParams {
    private double scaleX;
    private int mode;
    private int bitDepth;
    private byte flags;
    private boolean enabled;
    private long length;
    private boolean sized;
    private byte status;
    private int width;
    private double scaleY;
    private long offset;
    private int index;
    private int count;
    private boolean dirty;

    private ColorPalette target;

    public ImageParams(CompressionParams settings) {
        // The width field takes the settings' version value and flags takes its bit depth; both
        // feed the size arithmetic below.
        setWidth(settings.getVersion());
        mode = settings.getCompressionLevel();
        setHasSize(settings.getPageSize() != null);
        // Scale values are copied only when a page size is present. Otherwise they stay 0 and
        // hasSize reports false.
        if (settings.getPageSize() != null) {
            scaleX = settings.getPageSize().getValueX();
            scaleY = settings.getPageSize().getValueY();
        }
        status = TypeUtil.toByte(settings.isOptimized() ? 1 : 0, 9);
        target = settings.getPalette();
        index = settings.getPredictor();
        setFlags(settings.getBitDepth());
    }

    public ImageParams() {
        count = 0;
        bitDepth = 0;
    }

    
    public void setWidth(int value) {
        width = value;

    }
    
    public void setStatus(byte value) {
        status = value;

    }
    
    public void setFlags(byte value) {
        flags = value;

    }

    public long getOffset() {
        return offset;

    }

    public int getCount() {
        return count;

    }

    public ColorPalette getTarget() {
        return target;

    }

    public void setTarget(ColorPalette value) {
        target = value;

    }



    public int getWidth() {
        return width;

    }

    public long getLength() {
        return length;

    }
    
    public void setCount(int value) {
        count = value;

    }
    public void setLength(long value) {
        length = value;
    }
    
    public int getIndex() {
        return index;

    }

    public double getScaleY() {
        return scaleY;
    }
    
    public int getMode() {
        return mode;
    }
    public void setMode(int value) {
        mode = value;

    }

    public void setOffset(long value) {
        offset = value;
    }

    public void setScaleY(double value) {
        scaleY = value;
    }

    // Number of components per pixel for each supported mode.
    public int getComponentCount() {

        // Any value other than 0, 2, 3, 4 or 6 throws CalendarException, so every size computation
        // needs one of these first.
        switch (getWidth()) {
        case 0:
        case 3:
            return 1;
        case 2:
            return 3;
        case 4:
            return 2;
        case 6:
            return 4;
        }

        throw new CalendarException();
    }

    public byte getStatus() {
        return status;

    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public void setDirty(boolean value) {
        dirty = value;

    }

    public int computeSize(int pixels) {
        // Bits per row are rounded up to whole bytes. For example, flags 1, width value 0 (one
        // component) and 10 pixels give 10 bits, which is 1.25 bytes and rounds up to 2.
        return TypeUtil.toInt32(PdfMath.ceil(TypeUtil.toInt32(
                getFlags(), 6) * getComponentCount() * pixels / 8.0),
                14);
    }
    
    public void setIndex(int value) {
        index = value;
    }

    public void setHasSize(boolean value) {
        this.sized = value;
    }

    public boolean hasSize() {
        return sized;
    }

    public boolean isDirty() {
        return dirty;
    }

    public byte getFlags() {
        return flags;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDepth(int value) {
        bitDepth = value;
    }
    

    
    public int getDepth() {
        return bitDepth;

    }

    public int getRowBytes() {
        // Bytes per pixel, rounded down by the shift. Flags 8 with four components gives 32 >> 3 =
        // 4, while flags 1 with one component gives 0.
        return (TypeUtil.toInt32(getFlags(), 6) * getComponentCount()) >> 3;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setEnabled(boolean value) {
        enabled = value;


    
    }
}
