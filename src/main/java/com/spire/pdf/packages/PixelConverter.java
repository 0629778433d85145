/*
 * Converts decoded image samples from one of several source layouts, chosen by `format` 1 to 13,
 * into one shared output image of packed ARGB ints or four bytes per pixel. The constructor copies
 * the layout parameters and the tables its `compressionType` needs (channel bit masks, a palette,
 * or colour and alpha tables), derives the byte scanline step and the channel shifts, and
 * allocates `outputBuffer`. `convertRows` then switches on `format`, walks a rectangle row by row
 * from the source array into `outputBuffer`, and records `transparencyDetected` and
 * `hasAlphaPixels` along the way. `hasAlphaPixels` decides the element type that `allocateOutput`
 * gives format 2, so buffer type and transparency path must agree. After `alignDimensions` changes
 * the size, `allocateOutput` must run before converting again; `releaseBuffers` drops every array,
 * so it comes last.
 */
package com.spire.pdf.packages;

public class PixelConverter {

    /**
     * Only ever set to true, by formats 2, 3, 6 and 7 on their transparency paths and by format 13
     * in mode 2; nothing here clears it, so it accumulates over every `convertRows` call on this
     * instance.
     */
    private boolean transparencyDetected;  // 转换时发现 Alpha 不为 0xFF 的像素
    /**
     * Values outside 1 to 13 make `convertRows` do nothing and leave the constructor's provisional
     * byte buffer in place.
     */
    private int format;                // 像素格式，决定 convertRows 的转换分支
    private int width;                 // 图像宽度
    private int height;                // 图像高度
    private int compressionType;       // 1 位掩码, 2 调色板, 3 颜色表/Alpha表
    private int channelCount;          // 通道数
    private int shiftMode;             // shift 模式：0/1/3 决定 scanlineStride
    private int sampleCount;           // 采样数
    private int sampleBits;            // 每像素位数(格式12)
    /**
     * Counted in elements of the source array: ints for formats 1 and 2 without transparency,
     * shorts for 8, 9 and 11, bytes for 10, 12 and 13. The byte paths of formats 2 to 7 step by
     * `scanlineStride` instead.
     */
    private int sourceStride;          // 源步进
    private int auxValue;              // 辅助参数
    /**
     * Decides whether the constructor reads a fourth mask and derives alpha shift and width;
     * `convertRows` never uses the alpha values.
     */
    private boolean hasAlphaChannel;
    /**
     * Read only by `allocateOutput`, but rewritten by formats 2, 3, 6, 7 and 13 to match the path
     * that ran, so it affects the next allocation, not the current buffer.
     */
    private boolean hasAlphaPixels;    // 为 true 时格式 2 的输出缓冲区为 byte[]
    private int colorMode;             // 颜色模式(格式13): 1=不透明, 2=透明色索引, 其他=按调色板 Alpha
    /**
     * Stays 0 when `shiftMode` is not 0, 1 or 3, so every row of formats 2 to 7 would then read
     * the same source bytes.
     */
    private int scanlineStride;        // 扫描线步进
    private boolean initialized;
    /**
     * Used only for the provisional allocation; `alignDimensions` does not update it.
     */
    private int rowBytes;              // 每行字节数 = width << 2
    /**
     * `convertRows` casts this to the array type its format expects, so a mismatch throws
     * `ClassCastException`.
     */
    private Object outputBuffer;       // 输出缓冲区(byte[]或int[])

    // compressionType == 1: 位掩码格式
    private int[] indexTable;          // 各通道位数(sampleCount 个 int)
    /**
     * Raw masks from `colorMasks`; formats 8 and 9 AND each 16-bit source word with them before
     * shifting.
     */
    private int redMask;
    private int greenMask;
    private int blueMask;
    private int alphaMask;
    private int redShift;              // = countTrailingZeros(redMask)
    private int redBitMask;            // = (1 << 通道位数) - 1, 位宽掩码
    private int greenShift;
    private int greenBitMask;
    private int blueShift;
    private int blueBitMask;
    private int alphaShift;
    private int alphaBitMask;

    // compressionType == 2: 调色板格式
    private int paletteSize;
    /**
     * Compared with an unsigned byte index in format 13 mode 2, so a value outside 0 to 255 never
     * matches.
     */
    private int transparentIndex;      // 透明色索引
    private boolean paletteHasAlpha;
    /**
     * Packed ARGB entries with alpha in bits 24 to 31, looked up by formats 12 and 13.
     */
    private int[] palette;             // 调色板

    // compressionType == 3: 颜色表格式
    private int[] colorTable;          // 颜色表(sampleCount 个 int)
    private int[] alphaTable;          // Alpha表(sampleCount 个 int)

    /**
     * Each array argument is read only in the branch for its `compressionType` and is copied
     * element by element into a new array, so later changes by the caller do not reach this
     * object. The arrays must be at least as long as the counts that index them, or the copy
     * throws `ArrayIndexOutOfBoundsException`.
     */
    public PixelConverter(int format, int width, int height, int compressionType, int channelCount,
                          int param5, int shiftMode, int sampleCount, int sampleBits,
                          int sourceStride, int[] indexTable, int[] colorMasks,
                          int paletteSize, int[] palette, int transparentIndex, boolean hasPaletteAlpha,
                          int[] colorTable, int[] alphaTable, int auxValue,
                          boolean hasAlphaChannel, boolean hasAlphaPixels, int colorMode) {

        this.format = format;
        this.width = width;
        this.height = height;
        this.compressionType = compressionType;
        this.channelCount = channelCount;
        this.shiftMode = shiftMode;
        this.sampleCount = sampleCount;
        this.sampleBits = sampleBits;
        this.sourceStride = sourceStride;
        this.auxValue = auxValue;
        this.hasAlphaChannel = hasAlphaChannel;
        this.hasAlphaPixels = hasAlphaPixels;
        this.colorMode = colorMode;

        // shift模式决定扫描线步进
        if (shiftMode == 0) {
            this.scanlineStride = sourceStride;
        } else if (shiftMode == 1) {
            this.scanlineStride = sourceStride << 1;
        } else if (shiftMode == 3) {
            this.scanlineStride = sourceStride << 2;
        }

        // 根据压缩类型复制参数
        switch (compressionType) {
            case 1:
                // The caller's `indexTable` holds one bit width per channel; the same `idx`
                // counter then keeps running into `colorMasks`, so the first `sampleCount` mask
                // entries are skipped.
                this.indexTable = new int[this.sampleCount];
                int idx = 0;
                for (int i = 0; i < sampleCount; i++)
                    this.indexTable[i] = indexTable[idx++];
                // 掩码从 colorMasks[sampleCount] 开始读取
                this.redMask   = colorMasks[idx++];
                this.greenMask = colorMasks[idx++];
                this.blueMask  = colorMasks[idx++];
                // With alpha, `colorMasks` needs `sampleCount + 4` entries; without it,
                // `sampleCount + 3`.
                if (hasAlphaChannel)
                    this.alphaMask = colorMasks[idx++];
                // Shift：最低有效位数
                this.redShift   = countTrailingZeros(redMask);
                // Bit widths come from the caller's array, which needs at least 3 entries, or 4
                // with alpha. For a red mask of 0xF800 with width 5: shift = 11 and bit mask = (1
                // << 5) - 1 = 31, so a word of 0xF800 yields red 31.
                this.redBitMask  = (1 << indexTable[0]) - 1;
                this.greenShift  = countTrailingZeros(greenMask);
                this.greenBitMask = (1 << indexTable[1]) - 1;
                this.blueShift   = countTrailingZeros(blueMask);
                this.blueBitMask  = (1 << indexTable[2]) - 1;
                if (hasAlphaChannel) {
                    this.alphaShift  = countTrailingZeros(alphaMask);
                    this.alphaBitMask = (1 << indexTable[3]) - 1;
                }
                break;
            case 2:
                this.paletteSize = paletteSize;
                this.transparentIndex = transparentIndex;
                this.paletteHasAlpha = hasPaletteAlpha;
                // With `paletteSize` 0 the palette is empty, and any later lookup by format 12 or
                // 13 throws.
                this.palette = new int[paletteSize];
                int pi = 0;
                for (int i = 0; i < paletteSize; i++)
                    this.palette[i] = palette[pi++];
                break;
            case 3:
                // Both tables are sized by `sampleCount`, so the caller's tables need at least
                // that many entries.
                this.colorTable = new int[sampleCount];
                for (int i = 0; i < sampleCount; i++)
                    this.colorTable[i] = colorTable[i];
                this.alphaTable = new int[sampleCount];
                for (int i = 0; i < sampleCount; i++)
                    this.alphaTable[i] = alphaTable[i];
                break;
            default:
                break;
        }

        this.initialized = true;
        this.rowBytes = width << 2;
        // This byte buffer survives only for a `format` outside 1 to 13, because `allocateOutput`
        // replaces it for every handled format.
        this.outputBuffer = new byte[rowBytes * height];
        // allocateOutput then sets the element type the format needs.
        allocateOutput();
    }

    // ═══════════════════════════════════════════════
    // 转换方法
    // ═══════════════════════════════════════════════

    public void convertRows(Object sourceBuffer, boolean hasTransparency, int x, int y,
                            int width, int height) {
        switch (format) {

            // -----------------------------------------------------------------
            // int 像素，补齐 Alpha 为 0xFF
            // -----------------------------------------------------------------
            case 1: {
                // Offsets count ints, one per pixel: with `y` = 1, `x` = 2 and a source stride of
                // 10, reading starts at int 12.
                int srcStride = sourceStride;
                int dstStride = this.width;
                int srcOffset = y * srcStride + x;
                int dstOffset = y * dstStride + x;
                int[] src = (int[]) sourceBuffer;
                int[] dst = (int[]) outputBuffer;
                int rowCounter = 0;
                while (rowCounter < height) {
                    int currentDst = dstOffset;
                    int currentSrc = srcOffset;
                    int colCounter = 0;
                    while (colCounter < width) {
                        int argb = src[currentSrc++];
                        // Forces the top byte to 0xFF, so 0x00123456 becomes 0xFF123456.
                        int oid = argb | 0xFF000000;
                        dst[currentDst++] = oid;
                        colCounter++;
                    }
                    srcOffset += srcStride;
                    dstOffset += dstStride;
                    rowCounter++;
                }
                break;
            }

            // -----------------------------------------------------------------
            // hasTransparency 时按 Alpha 预乘 (byte[])，否则直接复制 int 像素
            // -----------------------------------------------------------------
            case 2: {
                // This path casts `outputBuffer` to `byte[]`, which `allocateOutput` gives format
                // 2 only when `hasAlphaPixels` was true at that call.
                if (hasTransparency) {
                    int scanPos = scanlineStride;
                    int rStride = this.width << 2;
                    // `+` binds tighter than `<<`, so this is `(x + width) * 4 - 1`, the last byte
                    // of the row's last pixel. With `x` = 2, `width` = 3, `y` = 1 and a step of
                    // 40, it is 40 + 20 - 1 = 59, and the row fills bytes 48 to 59 downward.
                    int pixelOff = y * scanPos + (x + width << 2) - 1;
                    int rOff = y * rStride + (x + width << 2) - 1;

                    byte[] src = (byte[]) sourceBuffer;
                    byte[] dst = (byte[]) outputBuffer;

                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            // The fourth byte of each source pixel is read first and treated as
                            // alpha. Writes mirror reads, so each byte keeps its position within
                            // the pixel.
                            byte a = src[currentSrc--];
                            dst[currentDst--] = a;

                            // Only pixels whose alpha is not 0xFF have their other three bytes
                            // passed with alpha through `PixelMath.premultiply`; opaque pixels are
                            // copied unchanged.
                            if ((a & 0xFF) != 0xFF) {
                                dst[currentDst--] = PixelMath.premultiply(a, src[currentSrc--]);
                                dst[currentDst--] = PixelMath.premultiply(a, src[currentSrc--]);
                                dst[currentDst--] = PixelMath.premultiply(a, src[currentSrc--]);
                                this.transparencyDetected = true;
                            } else {
                                dst[currentDst--] = src[currentSrc--];
                                dst[currentDst--] = src[currentSrc--];
                                dst[currentDst--] = src[currentSrc--];
                            }
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    // Records that the byte layout was produced, so a later `allocateOutput` keeps
                    // the `byte[]` buffer.
                    this.hasAlphaPixels = true;
                } else {
                    // This path needs an `int[]` output, which `allocateOutput` gives format 2
                    // only when `hasAlphaPixels` was false.
                    int srcStride = sourceStride;
                    int dstStride = this.width;
                    int srcOffset = y * srcStride + x;
                    int dstOffset = y * dstStride + x;

                    int[] src = (int[]) sourceBuffer;
                    int[] dst = (int[]) outputBuffer;

                    int rowCounter = 0;
                    while (rowCounter < height) {
                        int currentDst = dstOffset;
                        int currentSrc = srcOffset;
                        int colCounter = 0;
                        while (colCounter < width) {
                            int rgb = src[currentSrc++];
                            dst[currentDst++] = rgb;
                            colCounter++;
                        }
                        srcOffset += srcStride;
                        dstOffset += dstStride;
                        rowCounter++;
                    }
                    this.hasAlphaPixels = false;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 4 字节像素：hasTransparency 时复制，否则按 Alpha 反预乘
            // -----------------------------------------------------------------
            case 3: {
                // Four source bytes per pixel, with rows stepped by `scanlineStride` rather than
                // `sourceStride`.
                int scanPos = scanlineStride;
                int rStride = this.width << 2;
                int pixelOff = y * scanPos + (x + width << 2) - 1;
                int rOff = y * rStride + (x + width << 2) - 1;

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                // Bytes are copied as they are; alpha is only inspected, to set
                // `transparencyDetected`.
                if (hasTransparency) {
                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            byte a = src[currentSrc--];
                            dst[currentDst--] = a;
                            dst[currentDst--] = src[currentSrc--];
                            dst[currentDst--] = src[currentSrc--];
                            dst[currentDst--] = src[currentSrc--];
                            if ((a & 0xFF) != 0xFF) {
                                this.transparencyDetected = true;
                            }
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    this.hasAlphaPixels = true;
                    break;
                }
                // Without transparency, all three colour bytes of every pixel go through
                // `PixelMath.unpremultiply` with the alpha byte, even when alpha is 0xFF.
                while (height > 0) {
                    int currentSrc = pixelOff;
                    int currentDst = rOff;
                    for (int counter = width; counter > 0; counter--) {
                        byte a = src[currentSrc--];
                        dst[currentDst--] = a;
                        dst[currentDst--] = PixelMath.unpremultiply(a, src[currentSrc--]);
                        dst[currentDst--] = PixelMath.unpremultiply(a, src[currentSrc--]);
                        dst[currentDst--] = PixelMath.unpremultiply(a, src[currentSrc--]);
                    }
                    height--;
                    pixelOff += scanPos;
                    rOff += rStride;
                }
                this.hasAlphaPixels = false;
                break;
            }

            // -----------------------------------------------------------------
            // 4 字节像素：调换通道顺序，Alpha 置为 0xFF
            // -----------------------------------------------------------------
            case 4: {
                int scanPos = scanlineStride;
                int rStride = this.width << 2;
                int pixelOff = y * scanPos + (x + width << 2) - 1;
                int rOff = y * rStride + (x + width << 2) - 1;

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                while (height > 0) {
                    int currentSrc = pixelOff;
                    int currentDst = rOff;
                    for (int counter = width; counter > 0; counter--) {
                        // Skips the source's fourth byte, which never reaches the output.
                        currentSrc--; // 跳过末字节
                        dst[currentDst] = (byte) 0xFF;
                        // The three kept bytes are written in reverse order: a source pixel [10,
                        // 20, 30, 40] becomes [30, 20, 10, 255].
                        dst[currentDst - 3] = src[currentSrc--];
                        dst[currentDst - 2] = src[currentSrc--];
                        dst[currentDst - 1] = src[currentSrc--];
                        currentDst -= 4;
                    }
                    height--;
                    pixelOff += scanPos;
                    rOff += rStride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 3 字节像素 → 4 字节像素，Alpha 置为 0xFF
            // -----------------------------------------------------------------
            case 5: {
                int scanPos = scanlineStride;
                int rStride = this.width << 2;
                // Three source bytes per pixel: with `x` = 2 and `width` = 3, the row's last
                // source byte is at 5 * 3 - 1 = 14 past the row start.
                int pixelOff = y * scanPos + (x + width) * 3 - 1;
                int rOff = y * rStride + (x + width << 2) - 1;

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                while (height > 0) {
                    int currentSrc = pixelOff;
                    int currentDst = rOff;
                    for (int counter = width; counter > 0; counter--) {
                        // Source byte order is kept, with 0xFF appended: [10, 20, 30] becomes [10,
                        // 20, 30, 255].
                        dst[currentDst--] = (byte) 0xFF;
                        dst[currentDst--] = src[currentSrc--];
                        dst[currentDst--] = src[currentSrc--];
                        dst[currentDst--] = src[currentSrc--];
                    }
                    height--;
                    pixelOff += scanPos;
                    rOff += rStride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // Alpha 在首字节：移到末字节，hasTransparency 时预乘
            // -----------------------------------------------------------------
            case 6: {
                int scanPos = scanlineStride;
                int rStride = this.width << 2;
                int pixelOff = y * scanPos + (x + width << 2) - 1;
                int rOff = y * rStride + (x + width << 2) - 1;

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                if (hasTransparency) {
                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            // Reading backward, `r`, `g` and `b` are the source's last three bytes
                            // and `a` is its first. The writes below rotate the pixel so [200, 1,
                            // 2, 3] becomes [1, 2, 3, 200].
                            byte r = src[currentSrc--];
                            byte g = src[currentSrc--];
                            byte b = src[currentSrc--];
                            byte a = src[currentSrc--];

                            dst[currentDst--] = a;

                            // Only non-opaque pixels have their three colour bytes passed through
                            // `PixelMath.premultiply`; this also sets `transparencyDetected`.
                            if ((a & 0xFF) != 0xFF) {
                                dst[currentDst--] = PixelMath.premultiply(a, r);
                                dst[currentDst--] = PixelMath.premultiply(a, g);
                                dst[currentDst--] = PixelMath.premultiply(a, b);
                                this.transparencyDetected = true;
                            } else {
                                dst[currentDst--] = r;
                                dst[currentDst--] = g;
                                dst[currentDst--] = b;
                            }
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    this.hasAlphaPixels = true;
                } else {
                    // Without transparency the bytes are only rotated, never scaled.
                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            byte r = src[currentSrc--];
                            byte g = src[currentSrc--];
                            byte b = src[currentSrc--];
                            byte a = src[currentSrc--];
                            dst[currentDst--] = a;
                            dst[currentDst--] = r;
                            dst[currentDst--] = g;
                            dst[currentDst--] = b;
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    this.hasAlphaPixels = false;
                }
                break;
            }

            // -----------------------------------------------------------------
            // Alpha 在首字节：移到末字节，否则按 Alpha 反预乘
            // -----------------------------------------------------------------
            case 7: {
                // Performs the same first-byte-to-last rotation as format 6, but the transparency
                // flag selects between plain copying and `PixelMath.unpremultiply`.
                int scanPos = scanlineStride;
                int rStride = this.width << 2;
                int pixelOff = y * scanPos + (x + width << 2) - 1;
                int rOff = y * rStride + (x + width << 2) - 1;

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                if (hasTransparency) {
                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            byte r = src[currentSrc--];
                            byte g = src[currentSrc--];
                            byte b = src[currentSrc--];
                            byte a = src[currentSrc--];

                            // Here alpha is only inspected; the rotated bytes are copied
                            // unchanged.
                            if ((a & 0xFF) != 0xFF) {
                                this.transparencyDetected = true;
                            }
                            dst[currentDst--] = a;
                            dst[currentDst--] = r;
                            dst[currentDst--] = g;
                            dst[currentDst--] = b;
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    this.hasAlphaPixels = true;
                } else {
                    while (height > 0) {
                        int currentSrc = pixelOff;
                        int currentDst = rOff;
                        for (int counter = width; counter > 0; counter--) {
                            byte r = src[currentSrc--];
                            byte g = src[currentSrc--];
                            byte b = src[currentSrc--];
                            byte a = src[currentSrc--];

                            dst[currentDst--] = a;
                            // Unlike format 3, opaque pixels skip `PixelMath.unpremultiply` and
                            // are copied as they are.
                            if ((a & 0xFF) != 0xFF) {
                                dst[currentDst--] = PixelMath.unpremultiply(a, r);
                                dst[currentDst--] = PixelMath.unpremultiply(a, g);
                                dst[currentDst--] = PixelMath.unpremultiply(a, b);
                            } else {
                                dst[currentDst--] = r;
                                dst[currentDst--] = g;
                                dst[currentDst--] = b;
                            }
                        }
                        height--;
                        pixelOff += scanPos;
                        rOff += rStride;
                    }
                    this.hasAlphaPixels = false;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 16 位掩码像素 → 4 字节像素
            // -----------------------------------------------------------------
            case 8:
            case 9: {
                // Fields are copied into locals before the pixel loop; values come from the
                // `compressionType` 1 branch of the constructor and are 0 if that branch did not
                // run.
                int blueM = blueBitMask;
                int greenM = greenBitMask;
                int redM = redBitMask;
                int redMk = redMask;
                int greenMk = greenMask;
                int blueMk = blueMask;
                int redS = redShift;
                int greenS = greenShift;
                int blueS = blueShift;

                int srcStride = this.sourceStride;
                int dstStride = this.width << 2;
                // Indexes count shorts, one per pixel, while the destination index counts bytes,
                // four per pixel.
                int srcIdx = y * srcStride + x + width - 1;
                int dstIdx = y * dstStride + (x + width << 2) - 1;

                short[] src = (short[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                while (height > 0) {
                    int currentSrcIdx = srcIdx;
                    int currentDstIdx = dstIdx;
                    for (int watch = width; watch > 0; watch--) {
                        short word = src[currentSrcIdx--];
                        // Alpha is always written as 0xFF; `alphaMask` is not consulted here.
                        dst[currentDstIdx--] = (byte) 0xFF;
                        // The short is sign-extended, but the mask clears the high bits. With the
                        // 0xF800 example, a word of 0xF800 gives R = 31, passed to
                        // `PixelMath.unpremultiply` along with the 5-bit mask 31.
                        int R = (word & redMk) >> redS;
                        dst[currentDstIdx--] = PixelMath.unpremultiply(redM, R);
                        int G = (word & greenMk) >> greenS;
                        dst[currentDstIdx--] = PixelMath.unpremultiply(greenM, G);
                        int B = (word & blueMk) >> blueS;
                        // Output bytes in address order are blue, green, red, 0xFF.
                        dst[currentDstIdx--] = PixelMath.unpremultiply(blueM, B);
                    }
                    height--;
                    srcIdx += srcStride;
                    dstIdx += dstStride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 8 位灰度 → 4 字节像素
            // -----------------------------------------------------------------
            case 10: {
                int srcStride = this.sourceStride;
                int dstStride = this.width << 2;
                int srcIdx = y * srcStride + x;
                // This branch walks forward, and the destination starts at byte `x * 4` of row
                // `y`.
                int dstIdx = y * dstStride + (x << 2);

                byte[] src = (byte[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                int currentSrcIdx, currentDstIdx;
                int sc;

                while (height > 0) {
                    currentDstIdx = dstIdx;
                    currentSrcIdx = srcIdx;
                    sc = width;
                    while (sc > 0) {
                        byte gray = src[currentSrcIdx++];
                        dst[currentDstIdx++] = gray;
                        dst[currentDstIdx++] = gray;
                        dst[currentDstIdx++] = gray;
                        // Each gray byte fills the first three bytes, with alpha 0xFF last.
                        dst[currentDstIdx++] = (byte) 0xFF;
                        sc--;
                    }
                    height--;
                    srcIdx += srcStride;
                    dstIdx += dstStride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 16 位灰度 → 4 字节像素
            // -----------------------------------------------------------------
            case 11: {
                int srcStride = this.sourceStride;
                int dstStride = this.width << 2;
                int srcIdx = y * srcStride + x;
                int dstIdx = y * dstStride + (x << 2);

                short[] src = (short[]) sourceBuffer;
                byte[] dst = (byte[]) outputBuffer;

                int currentSrcIdx, currentDstIdx;
                int sc;

                while (height > 0) {
                    currentDstIdx = dstIdx;
                    currentSrcIdx = srcIdx;
                    sc = width;
                    while (sc > 0) {
                        // Dividing the unsigned 16-bit value by 257 maps 0xFFFF to 255 and 0x8080
                        // to 128.
                        int gray16 = (src[currentSrcIdx++] & 0xFFFF) / 0x101;
                        dst[currentDstIdx++] = (byte) gray16;
                        dst[currentDstIdx++] = (byte) gray16;
                        dst[currentDstIdx++] = (byte) gray16;
                        dst[currentDstIdx++] = (byte) 0xFF;
                        sc--;
                    }
                    height--;
                    srcIdx += srcStride;
                    dstIdx += dstStride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 按位打包的调色板索引 → int 像素
            // -----------------------------------------------------------------
            case 12: {
                // Samples are packed most significant bit first, and column `sc` is counted from
                // the start of the source row.
                int bits = sampleBits;
                int[] tbl = palette;
                int stride = sourceStride;
                int dstWidth = this.width;
                int dstIdx = y * dstWidth + x;

                byte[] src = (byte[]) sourceBuffer;
                int[] dst = (int[]) outputBuffer;

                int rowBase = y * stride;
                int sc;

                while (height > 0) {
                    int currentDstIdx = dstIdx;
                    sc = 0;
                    while (sc < width) {
                        int bitOff = sc * bits;
                        // Picks the byte holding the sample. With 2 bits per sample and `sc` = 5,
                        // `bitOff` is 10, so the sample is in byte 1 at shift 8 - 2 - 2 = 4, and
                        // the index is `(packed >> 4) & 3`.
                        int packed = src[rowBase + bitOff / 8];
                        // The shift stays non-negative only while a sample lies within one byte,
                        // as with 1, 2, 4 or 8 bits. At 8 bits the shift is 0 and the mask of 255
                        // also strips the byte's sign extension.
                        int shift = 8 - (bitOff % 8) - bits;
                        int idx = (packed >> shift) & ((1 << bits) - 1);
                        int color = tbl[idx];
                        // Palette alpha is overridden, so every pixel is opaque.
                        dst[currentDstIdx++] = 0xFF000000 | color;
                        sc++;
                    }
                    height--;
                    dstIdx += dstWidth;
                    rowBase += stride;
                }
                break;
            }

            // -----------------------------------------------------------------
            // 字节调色板索引 → int 像素
            // -----------------------------------------------------------------
            case 13: {
                // `colorMode` 1 means opaque, 2 means one transparent index, and any other value
                // uses each palette entry's own alpha.
                int mode = colorMode;
                int[] tbl = palette;
                int trn = transparentIndex;
                int stride = sourceStride;
                // Both walks start at the row's last pixel and move left; the destination row
                // length is `this.width` ints.
                int srcIdx = y * stride + x + width - 1;
                int dstIdx = y * this.width + x + width - 1;

                byte[] src = (byte[]) sourceBuffer;
                int[] dst = (int[]) outputBuffer;

                if (mode == 1) {
                    // 不透明模式
                    while (height > 0) {
                        int currentSrcIdx = srcIdx;
                        int currentDstIdx = dstIdx;
                        for (int cs = width; cs > 0; cs--) {
                            // Masking makes the index unsigned, 0 to 255; an index at or past the
                            // palette length throws `ArrayIndexOutOfBoundsException`.
                            int idx = src[currentSrcIdx--] & 0xFF;
                            int color = tbl[idx] | 0xFF000000;
                            dst[currentDstIdx--] = color;
                        }
                        height--;
                        srcIdx += stride;
                        dstIdx += this.width;
                    }
                } else if (mode == 2) {
                    // 透明色索引模式：该索引输出 0
                    while (height > 0) {
                        int currentSrcIdx = srcIdx;
                        int currentDstIdx = dstIdx;
                        for (int cs = width; cs > 0; cs--) {
                            int idx = src[currentSrcIdx--] & 0xFF;
                            // Matching pixels become 0, that is transparent black, instead of a
                            // palette colour.
                            if (idx != trn) {
                                dst[currentDstIdx--] = tbl[idx] | 0xFF000000;
                            } else {
                                this.transparencyDetected = true;
                                dst[currentDstIdx--] = 0;
                            }
                        }
                        height--;
                        srcIdx += stride;
                        dstIdx += this.width;
                    }
                } else {
                    // Alpha 模式
                    while (height > 0) {
                        int currentSrcIdx = srcIdx;
                        int currentDstIdx = dstIdx;
                        for (int cs = width; cs > 0; cs--) {
                            int idx = src[currentSrcIdx--] & 0xFF;
                            int color = tbl[idx];
                            // Alpha comes from bits 24 to 31 of the palette entry.
                            int a = (color >> 24) & 0xFF;
                            if (hasTransparency) {
                                // With transparency, opaque entries are copied; others have each
                                // colour channel passed with alpha through
                                // `PixelMath.premultiply`, and the results are masked back to 0 to
                                // 255.
                                if (a == 0xFF) {
                                    dst[currentDstIdx--] = color;
                                } else {
                                    int r = PixelMath.premultiply(a, (color >> 16) & 0xFF) & 0xFF;
                                    int g = PixelMath.premultiply(a, (color >> 8) & 0xFF) & 0xFF;
                                    int b = PixelMath.premultiply(a, color & 0xFF) & 0xFF;
                                    // Repacks as alpha, red, green, blue from high byte to low,
                                    // the same layout the channels were extracted from.
                                    dst[currentDstIdx--] = b | (r << 16 | a << 24 | g << 8);
                                }
                                // Rewritten on every pixel with the same value, so after any
                                // non-empty rectangle it equals `hasTransparency`.
                                this.hasAlphaPixels = true;
                            } else {
                                // Without transparency, fully transparent entries become 0 and
                                // every other entry, partially transparent or not, is copied
                                // unchanged.
                                if (a == 0) {
                                    dst[currentDstIdx--] = 0;
                                } else {
                                    dst[currentDstIdx--] = color;
                                }
                                this.hasAlphaPixels = false;
                            }
                        }
                        height--;
                        srcIdx += stride;
                        dstIdx += this.width;
                    }
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    // ═══════════════════════════════════════════════
    // 释放
    // ═══════════════════════════════════════════════

    public void releaseBuffers() {
        this.indexTable = null;
        this.palette = null;
        this.colorTable = null;
        this.alphaTable = null;
        this.outputBuffer = null;
    }

    // ═══════════════════════════════════════════════
    // 输出缓冲区分配
    // ═══════════════════════════════════════════════

    public void allocateOutput() {
        switch (format) {
            case 1:
                outputBuffer = new int[width * height];
                break;
            case 2:
                if (hasAlphaPixels) {
                    outputBuffer = new byte[(width << 2) * height];
                    break;
                }
                outputBuffer = new int[width * height];
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                outputBuffer = new byte[(width << 2) * height];
                break;
            case 12:
            case 13:
                outputBuffer = new int[width * height];
                break;
            default:
                break;
        }
    }

    /**
     * For 0x07E0 this returns 5.
     */
    public int countTrailingZeros(int value) {
        int count = 0;
        // Without this guard, a zero value would never set its low bit and the loop would not end;
        // zero returns 0.
        if (value != 0) {
            while ((value & 1) == 0) {
                count++;
                value >>= 1;
            }
        }
        return count;
    }

    /**
     * Only strides and size change; `rowBytes` and `outputBuffer` are not touched, so call
     * `allocateOutput` before converting at the new size.
     */
    public void alignDimensions(int width, int height) {
        // 步进向下取整为 width 的倍数
        this.sourceStride = this.sourceStride / width * width;
        this.scanlineStride = this.scanlineStride / width * width;
        this.width = width;
        this.height = height;
    }

    // ═══════════════════════════════════════════════
    // 转换整幅图像并返回输出缓冲区
    // ═══════════════════════════════════════════════

    public Object decodeImage(Object sourceData, boolean hasTransparency) {
        convertRows(sourceData, hasTransparency, 0, 0, width, height);
        // Returns the internal buffer itself, so a later `convertRows` call overwrites what the
        // caller holds.
        return outputBuffer;
    }
}
