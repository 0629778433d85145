/*
 * Base class for items that carry a colour format, a set of rectangles and a list of tags. The
 * static part sorts a colour model and its raster into a small integer format code. It also passes
 * reader creation and support checks to the SerialStore singleton. Subclasses supply the callback,
 * depth, length, colour model, refresh, release and duplicate. The base keeps the rectangle sink
 * in items, which addItem creates on first use and then extends, calling onItemsChanged after each
 * real change.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public abstract class AbstractPdfItem implements VersionedItem {
    /**
     * The private *_MASK_* constants hold the same values as the literal channel masks that
     * detectColorFormat compares against; for example, RED_MASK_555 is 0x7C00 and GREEN_MASK_565
     * is 0x7E0.
     */
    private static final int GREEN_MASK_565 = 2016;
    public static final int CODE_ZERO = 0;
    public static final int CODE_THREE_A = 3;
    public static final int CODE_TWO_A = 2;
    public static final int CODE_TWO_B = 2;
    public static final int CODE_THREE_B = 3;
    private static final int ARGB_ALPHA_MASK = 0xFF000000;
    private static final int RED_MASK_888 = 16711680;
    private static final int BLUE_MASK_888 = 255;
    public static final int CODE_THREE_C = 3;
    public static final int CODE_FOUR = 4;
    private static final int GREEN_MASK_888 = 65280;
    public static final int CODE_FIVE = 5;
    private static final int GREEN_MASK_BGR = 65280;
    public static final int CODE_ONE_A = 1;
    private static final int RED_MASK_565 = 63488;
    private static final int RED_MASK_BGR = 255;
    private static final int GREEN_MASK_555 = 992;
    public static final int CODE_ONE_B = 1;
    private static final int BLUE_MASK_565 = 31;
    private static final int RED_MASK_555 = 31744;
    private static final int BLUE_MASK_555 = 31;
    private static final int BLUE_MASK_BGR = 16711680;
    public static final int CODE_TWO_C = 2;
    public static final int CODE_ONE_C = 1;
    public int index;
    public int count;
    public PixelSink items;
    public int version = 1;
    /**
     * hasTag looks entries up with equals; duplicates are kept until clearTags empties the list.
     */
    private final ArrayList<Object> tags = new ArrayList<>();

    /**
     * Returns whatever reader the shared SerialStore creates for the sampler.
     */
    public static AbstractPdfItem createFrom(Sampler colorScheme) {
        return SerialStore.getInstance().createReader(colorScheme);
    }

    public static boolean canHandle(IndexedImage lut) {
        boolean supported = SerialStore.getInstance().isSupported(lut);
        return supported;
    }

    /**
     * Returns 0 (CODE_ZERO) when no case matches. Only colour space types 5 and 6 are examined,
     * and under type 5 the model's concrete class picks the branch: bit-field masks, an indexed
     * palette or per-component samples.
     */
    public static int detectColorFormat(ColorModel cm, BlockCallback raster) {
        int colorFormat = CODE_ZERO;
        int dataType = cm.getDataType();
        boolean hasAlpha = cm.isAlpha();
        PixelArrayFactory colorSpace = cm.getColorSpace();
        int spaceType = colorSpace.getColorSpaceType();
        SampleModel sampleModel = raster.getSampleModel();
        if (spaceType == 5) {
            if (cm instanceof BitfieldColorModel) {
                BitfieldColorModel bitfieldCm = (BitfieldColorModel) cm;

                // Masks are matched exactly. Data type 1 accepts 5-5-5 (code 9, only without
                // alpha) and 5-6-5 (code 8, alpha unchecked). Data type 3 accepts red in the high
                // byte (code 1 when opaque, 3 or 2 with a 0xFF000000 alpha mask) or red in the low
                // byte (code 4, only without alpha).
                switch (dataType) {
                    case 1: {
                        if (bitfieldCm.getRedMask() == 0x7C00 &&
                                bitfieldCm.getGreenMask() == 0x3E0 &&
                                bitfieldCm.getBlueMask() == 0x1F &&
                                !hasAlpha) {
                            colorFormat = 9;
                        } else if (bitfieldCm.getRedMask() == 0xF800 &&
                                bitfieldCm.getGreenMask() == 0x7E0 &&
                                bitfieldCm.getBlueMask() == 0x1F) {
                            colorFormat = 8;
                        }
                        break;
                    }
                    case 3: {
                        if (bitfieldCm.getRedMask() == 0xFF0000 &&
                                bitfieldCm.getGreenMask() == 0xFF00 &&
                                bitfieldCm.getBlueMask() == 0xFF) {
                            if (!hasAlpha) {
                                colorFormat = 1;
                            } else if (bitfieldCm.getAlphaMask() == 0xFF000000) {
                                if (bitfieldCm.isPremultiplied()) {
                                    colorFormat = 3;
                                } else {
                                    colorFormat = 2;
                                }
                            }
                        } else if (bitfieldCm.getRedMask() == 255 &&
                                bitfieldCm.getGreenMask() == 0xFF00 &&
                                bitfieldCm.getBlueMask() == 0xFF0000 &&
                                !hasAlpha) {
                            colorFormat = 4;
                        }
                        break;
                    }
                }
            } else if (cm instanceof IndexedImage) {
                IndexedImage icm = (IndexedImage) cm;
                int pixelSize = icm.getPixelSize();
                // Palettes are classified only for data type 0: packed samples of at most 4 bits
                // without alpha give 12; otherwise a pixel size of exactly 8 gives 13.
                if (dataType == 0) {
                    if (sampleModel instanceof PackedPixelSampleModel && !hasAlpha &&
                            pixelSize < 5) {
                        colorFormat = 12;
                    } else if (pixelSize == 8) {
                        colorFormat = 13;
                    }
                }
            } else if (cm instanceof ColorSpaceRgb) {
                ColorSpaceRgb direct = (ColorSpaceRgb) cm;
                if (dataType == 0 &&
                        sampleModel instanceof ComponentSampleModel) {
                    int[] offsets = ((ComponentSampleModel) sampleModel).getBandOffsets();
                    int[] masks = direct.getSampleMasks();
                    boolean flag = true;
                    // The loop stops at the first band that fails. For four bands the only
                    // accepted offsets are {3, 2, 1, 0}, and for three bands {2, 1, 0}.
                    for (int ii = 0; ii < masks.length; ii++) {
                        if (masks[ii] != 8 || offsets[ii] != offsets.length - 1 - ii) {
                            flag = false;
                            break;
                        }
                    }
                    // every component is 8 bits wide and stored in reverse band order
                    if (flag) {
                        // Code 5 without alpha, 7 for premultiplied alpha, 6 for straight alpha.
                        if (!direct.isAlpha()) {
                            colorFormat = 5;
                        } else if (direct.isPremultiplied()) {
                            colorFormat = 7;
                        } else {
                            colorFormat = 6;
                        }
                    }
                }
            }
        } else if (spaceType == 6 && cm instanceof ColorSpaceRgb && cm.getNumElements() == 1) {
            int[] sampleMask = cm.getSampleMasks();
            if (dataType == 0 && sampleMask[0] == 8) {
                colorFormat = 10;
            } else if (dataType == 1 && sampleMask[0] == 16) {
                colorFormat = 11;
            }
        }
        return colorFormat;
    }

    /**
     * isEnabled and isValid report true, getData returns null and onLoad does nothing, until a
     * subclass overrides them.
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract BlockCallback getCallback();

    public abstract int getDepth();

    public Object getData() {
        return null;
    }

    public abstract long getLength();

    public abstract ColorModel getColorModel();

    public void onLoad() {
    }

    public abstract void refresh();

    public abstract void release();

    public abstract AbstractPdfItem duplicate();

    public boolean isValid() {
        return true;
    }

    public int getCount() {
        return this.count;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Null until the first addItem; after that the sink's table itself is returned.
     */
    public int[] getIntItems() {
        return this.items == null ? null : items.table;
    }

    /**
     * The first rectangle creates the sink. Later, a rectangle is skipped only when the sink holds
     * exactly one rectangle that is sameAs it; once two or more are held, a duplicate is still
     * added.
     */
    public void addItem(IntRect rect) {
        if (this.items == null) {
            this.items = new PixelSink(rect);
        } else {
            IntRect[] rects = this.items.getRects();
            if (rects.length != 1 ||
                    !rects[0].sameAs(rect)) {
                this.items.addRect(rect);
            } else {
                // Nothing changed, so onItemsChanged is not called.
                return;
            }
        }

        this.onItemsChanged();
    }

    public void onItemsChanged() {
    }

    /**
     * Drops the sink without calling onItemsChanged; the next addItem starts a new one.
     */
    public void clearItems() {
        this.items = null;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public final void clearTags() {
        this.tags.clear();
    }

    public final void addTag(Object tag) {
        this.tags.add(tag);
    }

    public final boolean hasTag(Object tag) {
        return this.tags.contains(tag);
    }

    /**
     * release also runs here, so it can be reached after an explicit call to release as well.
     */
    @Override
    public void finalize() throws Throwable {
        this.release();
    }
}
