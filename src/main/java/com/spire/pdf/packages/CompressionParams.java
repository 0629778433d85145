/*
 * Holds image compression settings: a version code, predictor, compression level, optimized flag
 * and bit depth, on top of base metadata that includes a page size. The defaults are version 2,
 * predictor 0, level 6 and depth 8, which pass validate. The copy constructor duplicates all of
 * these, and setCompressionLevel enforces the range 0 to 9. validate checks that the bit depth is
 * one the current version code allows.
 */
package com.spire.pdf.packages;

public class CompressionParams extends TiffMetadataBase {
	private int version = 2;
    private int predictor = 0;

    private int compressionLevel = 6;

    private boolean optimized;

    private byte bitDepth = 8;

    public CompressionParams() {
    }

    /**
     * super(other) runs first so the base fields are copied before the page size is read back
     * through the accessors.
     */
    public CompressionParams(CompressionParams other) {
        super(other);
        compressionLevel = other.compressionLevel;
        version = other.getVersion();
        setPredictor(other.predictor);
        optimized = other.optimized;
        setPageSize(other.getPageSize());
        setBitDepth(other.getBitDepth());
    }

    public void setVersion(int value) {
        version = value;
    }

    public void setBitDepth(byte bitDepth) {
        this.bitDepth = bitDepth;
    }

    public int getPredictor() {
        return predictor;
    }

    public int getVersion() {
        return version;
    }

    public void setPredictor(int value) {
        predictor = value;
    }

    public int getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * A bad value throws before assignment, so the stored level stays as it was. For example, 10
     * or -1 throws and 9 is kept.
     */
    public void setCompressionLevel(int compressionLevel) {
        if (compressionLevel > 9 || compressionLevel < 0)
            throw new CalendarException("", GroupParameterSpec.decodeString(""));
        
        this.compressionLevel = compressionLevel;
    }

    public boolean isOptimized() {
        return optimized;
    }

    public void setOptimized(boolean optimized) {
        this.optimized = optimized;
    }

    public byte getBitDepth() {
        return bitDepth;
    }

    /**
     * Version codes 0 and 3 accept depths 1, 2, 4 or 8, and codes 2, 4 and 6 accept only 8. For
     * example, version 3 with depth 4 passes, version 2 with depth 4 throws ImageFormatException,
     * and version 5 throws CalendarException whatever the depth.
     */
    public void validate() {
        switch (getVersion()) {
            case 0:
                if (TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 1 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 2 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 4 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 8)
                    throw new ImageFormatException(DecodingWrapper.decodeString(""));
                break;
            case 2:
                if (TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 8)
                    throw new ImageFormatException(GroupParameterSpec.decodeString(""));
                break;
            case 3:
                if (TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 1 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 2 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 4 && TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 8)
                    throw new ImageFormatException(DecodingWrapper.decodeString(""));
                break;
            case 4:
                if (TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 8)
                    throw new ImageFormatException(GroupParameterSpec.decodeString(""));
                break;
            case 6:
                if (TypeUtil.convertToInt(Byte.valueOf(bitDepth), 6) != 8)
                    throw new ImageFormatException(DecodingWrapper.decodeString(""));
                break;
            default:
                throw new CalendarException();
        }
    }
}
