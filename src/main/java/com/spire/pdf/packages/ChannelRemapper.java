package com.spire.pdf.packages;

public class ChannelRemapper extends BaseTransform {
    public static CodeBlockDecoder create(CodeBlockDecoder inner, ColorTransformContext params) {
        return new ChannelRemapper(inner, params);
    }

    private static int profileFontMatrix;
    private static int profileOperandStack;
    private static int profileOperandCount;
    private static int profileChannelType;

    static {
        profileFontMatrix = ColorProfile2.fontMatrix;
        profileOperandStack = ColorProfile2.operandStack;
        profileOperandCount = ColorProfile2.operandCount;
        profileChannelType = ColorProfile2.channelType;
    }

    public ChannelRemapper(CodeBlockDecoder inner, ColorTransformContext context) {
        super(inner, context);

        allocateBuffers();

        this.profile = validateHeader(context); // has side effect of filling in 'header'

        if (numChannels == 1) {
            this.processor = new SingleChannelTransform(profile, maxValues[0], offsets[0]);
        } else {
            this.processor = new ColorTransform3(profile, this.maxValues, offsets);
        }
    }

    private CodeBlockState[] channelMaps;

    private FloatMatrix2[] floatBuffers;

    public ColorProfile2 header = null;
    public Bytes headerReader = null;

    private Object processor = null;
    private ColorProfile2 profile = null;


    private ColorProfile2 validateHeader(ColorTransformContext args) {
        switch (numChannels) {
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
                        numChannels + StringDecoder6.decode(""));
        }
        return this.header;
    }

    private void allocateBuffers() {
        this.channelMaps = new CodeBlockState[numChannels];

        this.floatBuffers = new FloatMatrix2[numChannels];

        int ch = 0;
        for (ch = 0; ch < numChannels; ++ch) {
            channelMaps[ch] = new CodeBlockState();
            floatBuffers[ch] = new FloatMatrix2();
        }
    }

    @Override
    public RasterBase remap(RasterBase srcRaster, int channel) {

        RasterBase result = srcRaster;

        try {
            if ((numChannels != 1) &&
                    (numChannels != 3)) {
                String warningMessage = ColorMessageDecoder.decodeString("") +
                        numChannels + StringDecoder6.decode("");
                CryptoProviderRegistry.getCurrentStore().log(2, warningMessage);
                // Skip over this transform
                result = inner.remap(result, channel);
            } else {
                int typeCode = srcRaster.getTypeCode();

                // Shift the data, add the offset and clamp it, then run the color conversion
                int scale = 0;
                int ch = 0;
                do {
                    int shift = inner.getShift(ch);

                    int offset = offsets[ch];
                    int max = maxValues[ch];

                    switch (typeCode) {
                        case 3:
                            bindRaster(glyphNames[ch], srcRaster);
                            bindRaster(channelMaps[ch], srcRaster);
                            bindRaster(bitmaps[ch], srcRaster);
                            prepareRaster(srcRaster);

                            this.intOutputs[ch] = (int[]) (int[]) glyphNames[ch].getRaw();
                            bitmaps[ch] = (CodeBlockState) inner.transform(bitmaps[ch], ch);
                            this.rawData[ch] = bitmaps[ch].getData();
                            int row = 0;
                            int col;
                            while (row < srcRaster.rows) {
                                col = bitmaps[ch].offset + row * bitmaps[ch].stride;
                                int end = col + bitmaps[ch].rowLength;

                                int xPos = srcRaster.offset + (row * srcRaster.stride);
                                int xEnd = xPos + srcRaster.rowLength;

                                int i = col;
                                while (i < end) {
                                    int dataValue = this.rawData[ch][i] >> shift;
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
                            bindRaster(encryptionKey[ch], srcRaster);
                            bindRaster(floatBuffers[ch], srcRaster);
                            bindRaster(floatBitmaps[ch], srcRaster);
                            prepareRaster(srcRaster);

                            this.floatOutputs[ch] = (float[]) (float[]) encryptionKey[ch].getRaw();
                            this.floatBitmaps[ch] = (FloatMatrix2) inner.transform(floatBitmaps[ch], ch);
                            this.floatData[ch] = floatBitmaps[ch].getData();

                            row = 0;
                            int paramStride;
                            while (row < srcRaster.rows) {
                                paramStride = floatBitmaps[ch].offset + row * floatBitmaps[ch].stride;
                                int paramMax = paramStride + floatBitmaps[ch].rowLength;
                                int dstI = srcRaster.offset + (row * srcRaster.stride);
                                col = dstI + srcRaster.rowLength;
                                for (int i = paramStride; i < paramMax; dstI++, i++) {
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
                } while (scale < numChannels);

                switch (typeCode) {
                    case 4:
                        if (numChannels == 1) {
                            ((SingleChannelTransform) this.processor).transformFloats(encryptionKey[channel],
                                    floatBuffers[channel]);
                        }

                        else {
                            ((ColorTransform3) this.processor).transformFloats(encryptionKey,
                                    floatBuffers);
                        }

                        srcRaster.flags = this.floatBitmaps[channel].flags;
                        srcRaster.setRaw(floatBuffers[channel].getRaw());
                        result = srcRaster;
                        break;

                    case 3:
                        if (numChannels == 1) {
                            ((SingleChannelTransform) this.processor).transformInts(glyphNames[channel],
                                    channelMaps[channel]);
                        }
                        else {
                            ((ColorTransform3) this.processor).transformInts(glyphNames,
                                    channelMaps);
                        }

                        srcRaster.flags = this.bitmaps[channel].flags;
                        srcRaster.setRaw(channelMaps[channel].getRaw());
                        result = srcRaster;

                        break;

                    default:
                        throw new ArgumentException(
                                StringDecoder6.decode(""));
                }

                result.offset = 0;
                result.stride = srcRaster.rowLength;
            }
        } catch (ProfileFormatException ex1) {
            CryptoProviderRegistry.getCurrentStore().log(3,
                    ColorMessageDecoder.decodeString("") + ex1.getMessage());

            // Print the stack trace only if the property is set
            if (operandCount.getProperty(StringDecoder6.decode(""))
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
            if (operandCount.getProperty(StringDecoder6.decode(""))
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
    public static String SEPARATOR = Lines.lineSeparator;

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

    @Override
    public RasterBase transform(RasterBase srcRaster, int iLevel) {
        return remap(srcRaster, iLevel);
    }
}
