package com.spire.pdf.packages;

/**
 * A segment whose fields are packed into one 16-bit value.
 */
public class HeaderSegment extends PdfNodeEncoder
{

    //
    // Construction
    //

    /**
     * Creates a new, uninitialized segment.
     */
    public HeaderSegment()
    {
    }

    /**
     * Creates a new segment with the specified properties.
     *
     * @param   mode
     *      mode bits
     * @param   version
     *      version
     * @param   format
     *      format
     * @param   compression
     *      compression
     * @param   colorspace
     *      color space
     * @param   flagA
     *      value for flag A (bit 12)
     * @param   flagB
     *      value for flag B (bit 13)
     * @param   flagC
     *      value for flag C (bit 14)
     */
    public HeaderSegment(byte mode, Version version, Format format,
            Compression compression, HeaderColorSpace colorspace, boolean flagA, boolean flagB, boolean flagC)
    {
        this.mode = mode;
        this.version = version;
        this.format = format;
        this.compression = compression;
        this.colorSpace = colorspace;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }


    //
    // Accessing
    //

    /**
     * Sets flag B (bit 13).
     *
     * @param flagB
     *      value for flag B
     */
    public void setFlagB(boolean flagB)
    {
        this.flagB = flagB;
    }

    /**
     * Gets the mode bits.
     *
     * @return
     *      the mode bits
     */
    public byte getMode()
    {
        return mode;
    }

    /**
     * Sets the version (bits 2 to 4).
     *
     * @param version
     *      version
     */
    public void setVersion(Version version)
    {
        this.version = version;
    }

    /**
     * Gets flag C (bit 14).
     *
     * @return
     *      value of flag C
     */
    public boolean isFlagC()
    {
        return flagC;
    }

    /**
     * Sets the mode bits (bits 0 and 1 when decoded).
     *
     * @param mode
     *      mode bits
     */
    public void setMode(byte mode)
    {
        this.mode = mode;
    }

    /**
     * Gets the compression (bits 7 and 8).
     *
     * @return
     *      compression type
     */
    public Compression getCompression()
    {
        return compression;
    }

    /**
     * Sets the color space (bits 9 to 11).
     *
     * @param colorspace
     *      color space
     */
    public void setColorSpace(HeaderColorSpace colorspace)
    {
        this.colorSpace = colorspace;
    }

    /**
     * Gets the color space (bits 9 to 11).
     *
     * @return
     *      color space
     */
    public HeaderColorSpace getColorSpace()
    {
        return colorSpace;
    }

    /**
     * Sets the format (bits 5 and 6).
     *
     * @param format
     *      format
     */
    public void setFormat(Format format)
    {
        this.format = format;
    }


    //
    // Encode
    //

    @Override
    public void encode(PdfDataWriter writer)
    {
        int value = 0;

        value |= getMode() & 0xff;
        value |= getVersion().toCode() << 2;
        value |= getFormat().toCode() << 5;
        value |= getCompression().toCode() << 7;
        value |= getColorSpace().toCode() << 9;
        value |= isFlagA() ? 0x1000 : 0;
        value |= isFlagB() ? 0x2000 : 0;
        value |= isFlagC() ? 0x4000 : 0;

        try
        {
            BinaryUtils.writeShort(writer, value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    //
    // Decode
    //

    @Override
    public void decode(InputReader input)
    {
        int value = 0;
        try
        {
            value = BinaryUtils.readUnsignedShort(input);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        setMode((byte)(value & 0x03));
        setVersion(Version.ofCode((value >> 2) & 0x7));
        setFormat(Format.ofCode((value >> 5) & 0x3));
        setCompression(Compression.ofCode((value >> 7) & 0x3));
        setColorSpace(HeaderColorSpace.ofCode((value >> 9) & 0x7));
        setFlagA((value >> 12 & 0x01) == 0x01);
        setFlagB((value >> 13 & 0x01) == 0x01);
        setFlagC((value >> 14 & 0x01) == 0x01);
    }


    //
    // Properties
    //

    /**
     * Gets flag A (bit 12).
     *
     * @return
     *      value of flag A
     */
    public boolean isFlagA()
    {
        return flagA;
    }

    /**
     * Sets flag A (bit 12).
     *
     * @param flagA
     *      value for flag A
     */
    public void setFlagA(boolean flagA)
    {
        this.flagA = flagA;
    }

    /**
     * Gets the version.
     *
     * @return
     *      the version
     */
    public Version getVersion()
    {
        return version;
    }

    /**
     * Gets flag B (bit 13).
     *
     * @return
     *      value of flag B
     */
    public boolean isFlagB()
    {
        return flagB;
    }

    /**
     * Gets the format (bits 5 and 6).
     *
     * @return
     *      the format
     */
    public Format getFormat()
    {
        return format;
    }

    /**
     * Sets the compression (bits 7 and 8).
     *
     * @param compression
     *      compression type
     */
    public void setCompression(Compression compression)
    {
        this.compression = compression;
    }

    /**
     * Sets flag C (bit 14).
     *
     * @param flagC
     *       value for flag C
     */
    public void setFlagC(boolean flagC)
    {
        this.flagC = flagC;
    }


    //
    // Fields
    //

    /** Mode bits. */
    private byte mode;

    /** Version, bits 2 to 4. */
    private Version version;

    /** Format, bits 5 and 6. */
    private Format format;

    /** Compression, bits 7 and 8. */
    private Compression compression;

    /** Color space, bits 9 to 11. */
    private HeaderColorSpace colorSpace;

    /** Flag A, bit 12. */
    private boolean flagA;

    /** Flag B, bit 13. */
    private boolean flagB;
    /** Flag C, bit 14. */
    private boolean flagC;

}
