/*
 * Palette of ARGB ints that answers nearest-colour lookups. Every constructor ends in init, which
 * keeps the int array and picks a finder once; PdfColor inputs are first turned into ARGB ints.
 * Lookups by PdfColor convert to ARGB and go through the same finder, while getArgbValues and
 * copyOf hand out fresh arrays.
 */
package com.spire.pdf.packages;

public final class CodePointArray implements ColorPalette
{
    private boolean sorted;
    private int[] codePoints;
    private NearestColorFinder index;

    public CodePointArray(int[] values)
    {
        this(values, false);
    }

    public CodePointArray(int[] values, boolean sorted)
    {
        init(values, sorted);
    }

    public CodePointArray(PdfColor[] colors)
    {
        int rgbs[] = new int[colors.length];
        for (int i = 0; i < colors.length; i++)
        {
            rgbs[i] = colors[i].getArgb();
        }
        init(rgbs, false);
    }

    /**
     * The finder is chosen here, once. If every entry has alpha 255, the plain finder is used;
     * otherwise the alpha-aware one is used. A single entry such as 0x80FF0000, with alpha 128, is
     * enough to switch, and an empty array counts as all opaque. The array itself is kept, not
     * copied, and the sorted flag is stored as given without checking the order.
     */
    private void init(int[] codePoints, boolean sorted)
    {
        boolean allOpaque = true;
        for (int c : codePoints)
        {
            if ((c >> 24 & 0xff) != 255) //alpha is not opaque
            {
                allOpaque = false;
                break;
            }
        }

        NearestColorFinder index;
        if (allOpaque)
            index = new NearestColorFinder(codePoints);
        else
            index = new AlphaNearestColorFinder(codePoints);

        this.index = index;
        this.codePoints = codePoints;
        this.sorted = sorted;

    }

    /**
     * Returns null for a null palette. Otherwise it copies the palette's values into a fresh array
     * and applies the caller's sorted flag.
     */
    public static CodePointArray copyOf(ColorPalette palette, boolean sorted)
    {
        CodePointArray paletteCopy = null;
        if (palette != null)
        {
            int[] values = ArrayUtils3.newIntArray(palette.getEntryCount());
            ArrayBase2.asVector(palette.getArgbValues()).copyTo(ArrayBase2.asVector(values), 0);
            paletteCopy = new CodePointArray(values, sorted);
        }

        return paletteCopy;
    }

    public static CodePointArray copyOfKeepFlag(ColorPalette palette)
    {
        boolean sorted = (palette != null) ? palette.isSorted() : false;

        return CodePointArray.copyOf(palette, sorted);
    }

    @Override
    public int getNearestColorIndex(PdfColor color)
    {
        int argb = color.getArgb();
        return getNearestArgbIndex(argb);
    }

    @Override
    public PdfColor[] getColors()
    {
        PdfColor[] colors = new PdfColor[codePoints.length];
        for (int i = 0; i < codePoints.length; i++)
        {
            PdfColor color = PdfColor.fromArgbInt(codePoints[i]);
            colors[i] = color;
        }
        return colors;
    }

    @Override
    public int getEntryCount()
    {
        return this.codePoints.length;
    }

    @Override
    public boolean isSorted()
    {
        return this.sorted;
    }

    @Override
    public int getArgb(int index)
    {
        // An index outside 0 to length minus one is rejected with an exception before the array is
        // touched.
        if (index >= codePoints.length || index < 0)
            throw new CalendarException("index", PaletteMessages.decodeString(""));

        return codePoints[index];
    }

    @Override
    public PdfColor getColor(int index)
    {
        int codePoint = getArgb(index);
        return PdfColor.fromArgbInt(codePoint);
    }

    @Override
    public int[] getArgbValues()
    {
        // Returns a copy, so callers cannot change the entries the finder was built from.
        int[] codePoints = ArrayUtils3.newIntArray(this.codePoints.length);
        System.arraycopy(this.codePoints, 0, codePoints, 0, this.codePoints.length);
        return codePoints;
    }

    @Override
    public int getNearestArgbIndex(int argb)
    {
        return index.nearestColorIndex(argb);
    }
}
