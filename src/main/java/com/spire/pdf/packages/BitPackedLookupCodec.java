package com.spire.pdf.packages;

// Repacks source pixels into the destination bit depth through a lookup table.
public class BitPackedLookupCodec extends TileDecoder
{
    private static final int TABLE_SIZE = 256;
    public final byte[] lookupTable; // Packed output bytes for each source byte (TABLE_SIZE bytes per output group).
    private int groupCount; // Number of output bytes per source byte.
    private final int groupBits; // Source bits covered by one output byte.

    // Builds the lookup table. Mode 1 maps indices through both palettes, mode 0 copies indices,
    // any other mode takes values from the color transform.
    public BitPackedLookupCodec(int sourceWidth, int sourceHeight, int width,
                                ColorPalette paletteDest, PixelFormat decoderDest, Rectangle decoder,
                                int height, ColorPalette paletteSrc, PixelFormat encoderDest,
                                int decoderGroupBits, ColorTransform colorTransform, int params)
    {
        super(sourceWidth, sourceHeight, width, decoderDest, decoder.Clone(), encoderDest, height);
        if (paletteDest == null)
            throw new NullValueException(BigIntegerBytes.decodeString(""));
        if (paletteSrc == null)
            throw new NullValueException(TextDecoder.decodeString(""));

        int maxBitValue = (int) PdfMath.powDouble(2.0, sourceUnits);
        int outputGroupsTotal = 8 / sourceUnits;
        int srcBitMask = maxBitValue - 1;
        int maxOutputValue = (int) PdfMath.powDouble(2.0, targetUnits);
        int outputGroupBits = maxOutputValue - 1;
        int groupsPerByte = 8 / targetUnits;

        this.groupCount = outputGroupsTotal / groupsPerByte;
        if (this.groupCount == 0)
        {
            groupCount = 1; // Avoid division by zero.
            groupsPerByte = outputGroupsTotal;
        }
        this.groupBits = 8 / this.groupCount;

        lookupTable = new byte[this.groupCount * TABLE_SIZE];

        if (decoderGroupBits == 1)
        {
            // Translates each source index through the source palette, then the destination palette.
            int[] paletteValues = ensureCapacity(paletteDest, sourceUnits).toArray();
            int lookupOffsetShift;
            int sourceByteOffset;
            int sourceByte = 0;
            while (sourceByte < TABLE_SIZE)
            {
                int srcOffset = 8 - sourceUnits; // Source index shifts from MSB.
                int lookupOffset = 0; // Start of the current output group's table.
                for (sourceByteOffset = 0; sourceByteOffset < outputGroupsTotal; sourceByteOffset += groupsPerByte)
                {
                    lookupOffsetShift = 8 - targetUnits; // Bit offset within the output byte.
                    byte packedOutput = 0;
                    for (int g = 0; g < groupsPerByte; ++g)
                    {
                        int index = (sourceByte >> srcOffset) & srcBitMask;
                        int outputValue = paletteSrc.lookup(paletteValues[index]);
                        if (outputValue > outputGroupBits) outputValue = params;
                        packedOutput = (byte) ((packedOutput & 0xFF) | ((outputValue << lookupOffsetShift) & 0xFF));
                        srcOffset -= sourceUnits;
                        lookupOffsetShift -= targetUnits;
                    }
                    lookupTable[sourceByte + lookupOffset] = packedOutput;
                    lookupOffset += TABLE_SIZE;
                }
                sourceByte++;
            }
        }
        else if (decoderGroupBits == 0)
        {
            // Copies source indices directly; values out of range are replaced by params.
            int lookupOffset;
            int lookupOffsetShift;
            int sourceByteOffset;
            int sourceByte = 0;
            while (sourceByte < TABLE_SIZE)
            {
                int srcOffset = 8 - sourceUnits; // Source index shifts from MSB.
                lookupOffset = 0; // Start of the current output group's table.
                for (sourceByteOffset = 0; sourceByteOffset < outputGroupsTotal; sourceByteOffset += groupsPerByte)
                {
                    lookupOffsetShift = 8 - targetUnits; // Bit offset within the output byte.
                    byte packedOutput = 0;
                    for (int g = 0; g < groupsPerByte; ++g)
                    {
                        int index = (sourceByte >> srcOffset) & srcBitMask;
                        int outputValue = index;
                        if (outputValue > outputGroupBits) outputValue = params;
                        packedOutput = (byte) ((packedOutput & 0xFF) | ((outputValue << lookupOffsetShift) & 0xFF));
                        srcOffset -= sourceUnits;
                        lookupOffsetShift -= targetUnits;
                    }
                    lookupTable[sourceByte + lookupOffset] = packedOutput;
                    lookupOffset += TABLE_SIZE;
                }
                sourceByte++;
            }
        }
        else
        {
            byte[] bytes = readBoundedBytes(colorTransform, decoderDest, encoderDest, maxBitValue, maxOutputValue);
            int sourceByte = 0;
            while (sourceByte < TABLE_SIZE)
            {
                int srcOffset = 8 - sourceUnits; // Source index shifts from MSB.
                int lookupOffset = 0; // Start of the current output group's table.
                for (int lineCounter = 0; lineCounter < outputGroupsTotal; lineCounter += groupsPerByte)
                {
                    int l = 8 - targetUnits; // Bit offset within the output byte.
                    byte packedOutput = 0;
                    for (int g = 0; g < groupsPerByte; ++g)
                    {
                        packedOutput = (byte) ((packedOutput & 0xFF) |
                            (((bytes[(sourceByte >> srcOffset) & srcBitMask]) & 0xFF) << l) & 0xFF);
                        srcOffset -= sourceUnits;
                        l -= targetUnits;
                    }
                    lookupTable[sourceByte + lookupOffset] = packedOutput;
                    lookupOffset += TABLE_SIZE;
                }
                sourceByte++;
            }
        }
    }

    // Maps source pixels through the lookup table one source byte at a time.
    @Override
    public void decodeRow(byte[] source, int rowBytes, int c, int dp, int rows, byte[] dest, int destOffset, int destStripe)
    {
        int pixelsPerRow = sourceUnits * dp;
        int sourceChunkSize = (c + pixelsPerRow - 1) / 8 - c / 8 + 1;
        int offsetGroup = (groupCount * c) / 8; // Byte offset where the group sequence starts.

        int resultChunkSize = ((pixelsPerRow + c) * groupCount - 1) / 8 - offsetGroup + 1;

        int k = (c / groupBits) % groupCount; // Group sequence start index.

        int resultIndex;
        for (int row = 0; row < rows; row++)
        {
            int offsetSrc = rowBytes + this.rowBytes * row;
            int offsetDest = destOffset + row * destStripe;

            int lookupOffset = k * TABLE_SIZE; // Start of the group sequence.
            resultIndex = 0; // Running output byte offset.
            int g = k; // Current position within the group sequence; stays within [0, groupCount).
            for (int ignored = 0; ignored < sourceChunkSize; ++ignored)
            {
                byte b = source[offsetSrc++];
                int groupIndexLimit = PdfMath.min(PdfMath.min(groupCount, groupCount - g),
                    resultChunkSize - resultIndex);
                for (int i = 0; i < groupIndexLimit; ++i, lookupOffset += TABLE_SIZE)
                    dest[offsetDest + resultIndex++] = lookupTable[(b & 0xFF) + lookupOffset];
                lookupOffset = 0;
                g = 0;
            }
        }
    }
}
