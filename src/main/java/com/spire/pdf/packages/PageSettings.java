/*
 * Groups orientation, paper size, margin, rotation, image type and a three-entry size array for a
 * page. The setters reject null or out-of-range input with IllegalArgumentException, and the
 * no-argument constructor fills each field through the setDefault methods, taking the paper size
 * from the JVM default locale. The copy constructor and clone assign fields directly without
 * validation. equals compares the fields by reference plus the three size entries, while hashCode
 * hashes the toString text.
 */
package com.spire.pdf.packages;

import java.util.Locale;

public final class PageSettings implements Cloneable
{
    private Orientation orientation;

    private TokenKind2 paperSize;

    private Flag2 margin;

    private Marker4 rotation;

    private ImageType imageType;

    private int[] size;

    /**
     * Each default passes through its validating setter, so a fresh instance already meets the
     * setter rules; the size starts as 72 by 72 with a third entry of 3.
     */
    public PageSettings()
    {
        setOrientation(Orientation.PORTRAIT);
        setDefaultPaperSize();
        setDefaultMargin();
        setRotation(Marker4.DEFAULT);
        setDefaultImageType();
        setDefaultSize();
    }

    public PageSettings(Orientation orientation, TokenKind2 paperSize, Flag2 margin, Marker4 rotation, ImageType imageType, int[] size)
    {
        setOrientation(orientation);
        setPaperSize(paperSize);
        setMargin(margin);
        setRotation(rotation);
        setImageType(imageType);
        setSize(size);
    }

    /**
     * A null argument fails with NullPointerException when copyFrom reads its fields.
     */
    public PageSettings(PageSettings settings)
    {
        copyFrom(settings);
    }

    // Decodes text stored with alternating XOR keys, walking from the last character backwards.
    public static String decodeString(Object encoded)
    {
        // The argument must be a String or the cast throws ClassCastException; keys are paired by
        // distance from the end, so the first character takes 0x3e for odd lengths and 4 for even
        // ones.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ 0x3e);
            int previous = index - 1;
            if (previous < 0)
            {
                break;
            }
            chars[previous] = (char) (text.charAt(previous) ^ 4);
            index = previous - 1;
        }
        return new String(chars);
    }

    public void copyFrom(PageSettings settings)
    {
        // Assigns references, so the copy shares the source's size array. The size setters install
        // a new array rather than writing into it, so resizing either object later leaves the
        // other unchanged, but writing into the array returned by getSize affects both.
        this.orientation = settings.orientation;
        this.paperSize = settings.paperSize;
        this.margin = settings.margin;
        this.rotation = settings.rotation;
        this.imageType = settings.imageType;
        this.size = settings.size;
    }

    public void setOrientation(Orientation orientation)
    {
        if (orientation == null)
        {
            throw new IllegalArgumentException(Messages8.translate(JpegBlockDecoder.decodeString("")));
        }
        this.orientation = orientation;
    }

    public void setPaperSize(TokenKind2 paperSize)
    {
        if (paperSize == null)
        {
            throw new IllegalArgumentException(Messages8.translate(MessageKeys.decodeString("")));
        }
        this.paperSize = paperSize;
    }

    public void setMargin(Flag2 margin)
    {
        if (margin == null)
        {
            throw new IllegalArgumentException(Messages8.translate(JpegBlockDecoder.decodeString("")));
        }
        this.margin = margin;
    }

    public void setRotation(Marker4 rotation)
    {
        if (rotation == null)
        {
            throw new IllegalArgumentException(Messages8.translate(JpegBlockDecoder.decodeString("")));
        }
        this.rotation = rotation;
    }

    public void setImageType(ImageType imageType)
    {
        if (imageType == null)
        {
            throw new IllegalArgumentException(Messages8.translate(MessageKeys.decodeString("")));
        }
        this.imageType = imageType;
    }

    public void setSize(int[] size)
    {
        // Requires exactly three entries: positive values at index 0 and 1 and a third entry of 3
        // or 4, so {100, 50, 4} passes and {100, 50, 2} throws. The values are copied into a new
        // array, so later changes to the caller's array do not reach this object.
        if (size == null || size.length != 3 || size[0] <= 0 || size[1] <= 0 ||
                (size[2] != 3 && size[2] != 4))
        {
            throw new IllegalArgumentException(Messages8.translate(MessageKeys.decodeString("")));
        }
        this.size = new int[3];
        this.size[0] = size[0];
        this.size[1] = size[1];
        this.size[2] = size[2];
    }

    public void setSquareSize(int size)
    {
        // Sets both of the first two entries to size and always uses 3 as the third; zero or a
        // negative size throws.
        if (size <= 0)
        {
            throw new IllegalArgumentException(Messages8.translate(JpegBlockDecoder.decodeString("")));
        }
        this.size = new int[3];
        this.size[0] = size;
        this.size[1] = size;
        this.size[2] = 3;
    }

    public Orientation getOrientation()
    {
        return this.orientation;
    }

    public TokenKind2 getPaperSize()
    {
        return this.paperSize;
    }

    public Flag2 getMargin()
    {
        return this.margin;
    }

    public Marker4 getRotation()
    {
        return this.rotation;
    }

    public ImageType getImageType()
    {
        return this.imageType;
    }

    public int[] getSize()
    {
        return this.size;
    }

    public void setDefaultPaperSize()
    {
        Locale locale = Locale.getDefault();
        // Only exact matches with Locale.US or Locale.CANADA pick LETTER, so a locale such as
        // French Canada falls through to CODE_4.
        if (!locale.equals(Locale.CANADA) && !locale.equals(Locale.US))
        {
            setPaperSize(TokenKind2.CODE_4);
        }
        else
        {
            setPaperSize(TokenKind2.LETTER);
        }
    }

    public void setDefaultMargin()
    {
        setMargin(Flag2.NONE);
    }

    public void setDefaultImageType()
    {
        setImageType(ImageType.CMYK);
    }

    public void setDefaultSize()
    {
        setSquareSize(72);
    }

    @Override
    public Object clone()
    {
        return new PageSettings(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;

        if (obj instanceof PageSettings)
        {
            PageSettings ps = (PageSettings) obj;
            result = (orientation == ps.orientation && paperSize == ps.paperSize && margin == ps.margin && rotation == ps.rotation && imageType == ps.imageType && rotation == ps.rotation && size[0] == ps.size[0] && size[1] == ps.size[1] && size[2] == ps.size[2]);
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    public void setMarginFromCode(int marginCode)
    {
        // Only codes 3 and 4 are accepted; any other value throws and leaves the margin unchanged.
        switch (marginCode)
        {
            case 4:
                setMargin(Flag2.ALL);
                break;
            case 3:
                setMargin(Flag2.NONE);
                break;
            default:
                throw new IllegalArgumentException(Messages8.translate(MessageKeys.decodeString("")));
        }
    }

    public void setImageTypeFromCode(int imageTypeCode)
    {
        // Accepts 3, 4 and 5 only; code 4 gives CMYK, the same type that setDefaultImageType
        // installs.
        switch (imageTypeCode)
        {
            case 3:
                setImageType(ImageType.RGB);
                break;
            case 4:
                setImageType(ImageType.CMYK);
                break;
            case 5:
                setImageType(ImageType.GRAYSCALE);
                break;
            default:
                throw new IllegalArgumentException(Messages8.translate(JpegBlockDecoder.decodeString("")));
        }
    }

    @Override
    public String toString()
    {
        // The final fragment depends on the third size entry, with one text for 3 and another for
        // any other value.
        return JpegBlockDecoder.decodeString("") + Orientation.textOf(getOrientation())
                + MessageKeys.decodeString("") + TokenKind2.textOf(getPaperSize()) + JpegBlockDecoder.decodeString("") + Flag2.getValue(getMargin()) + MessageKeys.decodeString("") + Marker4.textOf(getRotation()) + JpegBlockDecoder.decodeString("") + ImageType.textOf(getImageType()) + MessageKeys.decodeString("") + size[0] + "" + size[1] + ((size[2] == 3) ? JpegBlockDecoder.decodeString("") : MessageKeys.decodeString(""));
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String transformText(String value) {
        return value;
    }
}
