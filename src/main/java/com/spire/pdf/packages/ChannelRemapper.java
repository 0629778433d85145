/*
 * Colour-converts image tiles from a delegate source for one- or three-channel images, using a
 * colour profile read from the options. The constructor reads and checks the profile header, then
 * picks a one-channel or three-channel processor. For each channel, readTile decodes the
 * delegate's tile, scales every sample down by the delegate's level count, adds the channel offset
 * and clamps the value to the channel maximum. It then passes all channels to the processor and
 * returns the requested channel's converted data in the caller's block. Profile and transform
 * errors are logged and make the result null.
 */
package com.spire.pdf.packages;

public class ChannelRemapper extends BaseTransform {
    public static Context3 create(Context3 delegate, Options5 params) {
        return new ChannelRemapper(delegate, params);
    }

    private static int profileFontMatrix;
    private static int profileOperandStack;
    private static int profileOperandCount;
    private static int profileChannelType;

    static {
        // The profile constants are copied once, when the class is initialized.
        profileFontMatrix = ColorProfile2.fontMatrix;
        profileOperandStack = ColorProfile2.operandStack;
        profileOperandCount = ColorProfile2.operandCount;
        profileChannelType = ColorProfile2.channelType;
    }

    public ChannelRemapper(Context3 delegate, Options5 context) {
        super(delegate, context);

        // componentCount is inherited and read only after super(...) has run; the per-channel
        // buffers are sized from it before the profile is read.
        allocateBuffers();

        this.profile = validateHeader(context); // has side effect of filling in 'header'

        // validateHeader has already thrown for any count other than 1 or 3, so the else branch
        // serves three components and gets every maximum and offset. One component gets only
        // channel 0's values.
        if (componentCount == 1) {
            this.processor = new SingleChannelTransform(profile, maxValues[0], offsets[0]);
        } else {
            this.processor = new ColorTransform3(profile, this.maxValues, offsets);
        }
    }

    /**
     * Per-component integer outputs of the colour conversion, filled by the processor on the int
     * path.
     */
    private IntBitmap[] channelMaps;

    /**
     * Per-component float outputs of the colour conversion, filled by the processor on the float
     * path.
     */
    private FloatMatrix2[] floatBuffers;

    /**
     * Set by validateHeader during construction; null before that.
     */
    public ColorProfile2 header = null;
    public ProfileHeaderReader headerReader = null;

    /**
     * Holds either a SingleChannelTransform or a ColorTransform3, and readTile casts it back by
     * checking componentCount.
     */
    private Object processor = null;
    private ColorProfile2 profile = null;


    /**
     * Picks the profile reader by component count and requires the parsed profile type to match:
     * type 0 for one channel, type 1 for three. Any other count, or a type mismatch, throws
     * ArgumentException, so a constructed instance always has componentCount 1 or 3.
     */
    private ColorProfile2 validateHeader(Options5 args) {
        switch (componentCount) {
            case 1:
                this.headerReader = SingleChannelProfileReader.parse(args);
                this.header = this.headerReader.getProfile();

                if (this.header.getType() != 0) {
                    throw new ArgumentException (ColorMessageDecoder.decodeString(""));
                }
                break;
            case 3:
                this.headerReader = ThreeChannelProfileReader.parse(args);
                this.header = this.headerReader.getProfile();

                if (this.header.getType() != 1) {
                    throw new ArgumentException(StringDecoder6.decode(""));
                }
                break;
            default:
                throw new ArgumentException(ColorMessageDecoder.decodeString("") +
                        componentCount + StringDecoder6.decode(""));
        }
        return this.header;
    }

    /**
     * Gives each component a fresh int output block and a fresh float output block; readTile uses
     * one set or the other, chosen by the source block's element type.
     */
    private void allocateBuffers() {
        this.channelMaps = new IntBitmap[componentCount];

        this.floatBuffers = new FloatMatrix2[componentCount];

        int ch = 0;
        for (ch = 0; ch < componentCount; ++ch) {
            channelMaps[ch] = new IntBitmap();
            floatBuffers[ch] = new FloatMatrix2();
        }
    }

    /**
     * Decodes every channel, not just the requested one, because the three-channel processor
     * converts all components together. The requested channel's converted data then replaces
     * srcRaster's contents. The method returns null after a profile or transform error, so callers
     * must handle null.
     */
    @Override
    public Block readTile(Block srcRaster, int channel) {

        Block result = srcRaster;

        try {
            // For counts other than 1 or 3, logs a level-2 warning and returns the delegate's tile
            // unconverted.
            if ((componentCount != 1) &&
                    (componentCount != 3)) {
                String warningMessage = ColorMessageDecoder.decodeString("") +
                        componentCount + StringDecoder6.decode("");
                CryptoProviderRegistry.getCurrentStore().log(2, warningMessage);
                // Skip over this transform
                result = delegate.readTile(result, channel);
            } else {
                // Element type code: 3 selects the int path and 4 the float path. Any other value
                // throws ArgumentException inside the channel loop.
                int typeCode = srcRaster.getElementSize();

                // Shift the data, add the offset and clamp it, then run the color conversion
                int scale = 0;
                int ch = 0;
                // The do-while body runs at least once; on this path componentCount is 1 or 3, and
                // ch and scale advance together.
                do {
                    // The delegate's level count for this channel is the number of bits the
                    // decoded samples are scaled down by.
                    int shift = delegate.getLevelCount(ch);

                    int offset = offsets[ch];
                    int max = maxValues[ch];

                    switch (typeCode) {
                        case 3:
                            // The three per-channel blocks take the source block's bounds before
                            // decoding, so the loops below can walk srcRaster's width and height
                            // over them.
                            copyBlockBounds(glyphNames[ch], srcRaster);
                            copyBlockBounds(channelMaps[ch], srcRaster);
                            copyBlockBounds(intBlocks[ch], srcRaster);
                            prepareBlock(srcRaster);

                            this.intOutputs[ch] = (int[]) (int[]) glyphNames[ch].getRaw();
                            // The block returned by the delegate is stored back, and its data is
                            // read from that returned block.
                            intBlocks[ch] = (IntBitmap) delegate.decodeTile(intBlocks[ch], ch);
                            this.intData[ch] = intBlocks[ch].getData();
                            int row = 0;
                            int col;
                            // Each row is read at the decoded block's own offset and stride, but
                            // written at srcRaster's offset and stride.
                            while (row < srcRaster.height) {
                                col = intBlocks[ch].offset + row * intBlocks[ch].stride;
                                int end = col + intBlocks[ch].width;

                                int xPos = srcRaster.offset + (row * srcRaster.stride);
                                int xEnd = xPos + srcRaster.width;

                                int i = col;
                                while (i < end) {
                                    // Example with shift 2, offset 128 and max 255: 1000 >> 2 =
                                    // 250, plus 128 gives 378, clamped to 255. For -600: -600 >> 2
                                    // = -150, plus 128 gives -22, clamped to 0.
                                    int dataValue = this.intData[ch][i] >> shift;
                                    dataValue += offset;
                                    this.intOutputs[ch][xPos] = (dataValue < 0) ? 0
                                            : ((dataValue > max) ? max : dataValue);
                                    i++;
                                    xPos++;
                                }
                                row++;
                            }


                            break;
                        case 4:
                            copyBlockBounds(encryptionKey[ch], srcRaster);
                            copyBlockBounds(floatBuffers[ch], srcRaster);
                            copyBlockBounds(floatBlocks[ch], srcRaster);
                            prepareBlock(srcRaster);

                            this.floatOutputs[ch] = (float[]) (float[]) encryptionKey[ch].getRaw();
                            this.floatBlocks[ch] = (FloatMatrix2) delegate.decodeTile(floatBlocks[ch], ch);
                            this.floatData[ch] = floatBlocks[ch].getData();

                            row = 0;
                            int paramStride;
                            while (row < srcRaster.height) {
                                paramStride = floatBlocks[ch].offset + row * floatBlocks[ch].stride;
                                int paramMax = paramStride + floatBlocks[ch].width;
                                int dstI = srcRaster.offset + (row * srcRaster.stride);
                                col = dstI + srcRaster.width;
                                for (int i = paramStride; i < paramMax; dstI++, i++) {
                                    // Float samples are divided by 2^shift instead of being
                                    // shifted: with shift 3, 1000.0 becomes 125.0 before the
                                    // offset and the clamp.
                                    float dataValue = floatData[ch][i] / (float) (1 << shift);
                                    dataValue += offset;
                                    this.floatOutputs[ch][dstI] = (dataValue < 0) ? (float) 0.0
                                            : ((dataValue > max) ? max : dataValue);
                                }
                                row++;
                            }
                            break;
                        default:
                            throw new ArgumentException(
                                    ColorMessageDecoder.decodeString(""));
                    }
                    ch = ++scale;
                } while (scale < componentCount);

                // With one component, only the requested channel's input and output are converted.
                // With three, the processor gets every channel's input and output arrays at once.
                switch (typeCode) {
                    case 4:
                        if (componentCount == 1) {
                            ((SingleChannelTransform) this.processor).transformFloats(encryptionKey[channel],
                                    floatBuffers[channel]);
                        }

                        else {
                            ((ColorTransform3) this.processor).transformFloats(encryptionKey,
                                    floatBuffers);
                        }

                        // The result takes the dirty flag of the requested channel's decoded
                        // block, and its data becomes that channel's converted output array.
                        srcRaster.dirty = this.floatBlocks[channel].dirty;
                        srcRaster.setRaw(floatBuffers[channel].getRaw());
                        result = srcRaster;
                        break;

                    case 3:
                        if (componentCount == 1) {
                            ((SingleChannelTransform) this.processor).transformInts(glyphNames[channel],
                                    channelMaps[channel]);
                        }
                        else {
                            ((ColorTransform3) this.processor).transformInts(glyphNames,
                                    channelMaps);
                        }

                        srcRaster.dirty = this.intBlocks[channel].dirty;
                        srcRaster.setRaw(channelMaps[channel].getRaw());
                        result = srcRaster;

                        break;

                    default:
                        throw new ArgumentException(
                                StringDecoder6.decode(""));
                }

                // The converted array is addressed from index 0 with rows one width apart, so
                // offset and stride are reset to match it.
                result.offset = 0;
                result.stride = srcRaster.width;
            }
        } catch (ProfileFormatException ex1) {
            // Both error kinds log the message at level 3. The stack trace is printed only when
            // the looked-up property equals the expected value; otherwise a second level-3 message
            // is logged. Either way the tile result becomes null.
            CryptoProviderRegistry.getCurrentStore().log(3,
                    ColorMessageDecoder.decodeString("") + ex1.getMessage());

            // Print the stack trace only if the property is set
            if (operandCount.getOrParent(StringDecoder6.decode(""))
                    .equals(ColorMessageDecoder.decodeString(""))) {
                BitUtil.logException(ex1, LogFacade.getErr());
            } else {
                CryptoProviderRegistry.getCurrentStore().log(3, StringDecoder6.decode(""));
            }
            result = null;
        } catch (ColorTransformException ex1) {
            CryptoProviderRegistry.getCurrentStore().log(3,
                    ColorMessageDecoder.decodeString("") + ex1.getMessage());

            // Print the stack trace only if the property is set
            if (operandCount.getOrParent(StringDecoder6.decode(""))
                    .equals(ColorMessageDecoder.decodeString(""))) {
                BitUtil.logException(ex1, LogFacade.getErr());
            } else {
                CryptoProviderRegistry.getCurrentStore().log(3, StringDecoder6.decode(""));
            }
            result = null;
        }

        return result;
    }

    public static final char MARKER = 'I';
    /**
     * Line separator placed before each part that toString lists.
     */
    public static String SEPARATOR = Lines.lineSeparator;

    /**
     * Starts with a fixed heading, then adds the header reader and the processor, each on a new
     * line and indented by two spaces. A part that is still null is left out.
     */
    @Override
    public String toString() {
        StringBuilder retval = new StringBuilder(ColorMessageDecoder.decodeString(""));

        StringBuilder subparams = new StringBuilder();

        // header
        if (headerReader != null) {
            StringBuilderUtil.appendIfNotNull(StringBuilderUtil.appendIfNotNull(subparams, SEPARATOR),
                    ColorTransformContext.indent("  ", headerReader.toString()));
        }

        // processor
        if (processor != null) {
            StringBuilderUtil.appendIfNotNull(StringBuilderUtil.appendIfNotNull(subparams, SEPARATOR),
                    ColorTransformContext.indent("  ", processor.toString()));
        }

        StringBuilderUtil.appendIfNotNull(retval, ColorTransformContext.indentBuilder("  ", subparams));

        return StringBuilderUtil.appendIfNotNull(retval, "").toString();
    }

    /**
     * The level argument is passed straight through as readTile's channel index.
     */
    @Override
    public Block decodeTile(Block srcRaster, int iLevel) {
        return readTile(srcRaster, iLevel);
    }
}
