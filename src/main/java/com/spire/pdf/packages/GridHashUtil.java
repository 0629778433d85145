/*
 * Maps a flat cell index onto image pixels so they can be read, written and turned into int
 * values. There are two families of overloads. The RasterImage and Color3 path derives grid
 * coordinates by decimal division, and it hashes a colour by formatting its channels as text and
 * parsing that text back. The PdfBitmap4 and PdfColor path counts the index row by row and uses
 * ARGB values directly. In each family, hashAllCells reads pixels through that family's cellAt.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;

public class GridHashUtil
{
    public static Color3 cellAt(RasterImage raster, long index)
    {
        // The quotient index / width is rounded to scale 0 and subtracted from the width. For
        // width 10 and index 30 the quotient is 3, so yGrid is 7 and xGrid is 3, and getPixel then
        // receives (7, 3).
        int yGrid = raster.getWidth() - DataConverter.decimalToIntValue( PdfMath.setScaleDecimal(DecimalValue.divide(new DecimalValue(new BigDecimal(index)), new DecimalValue(new BigDecimal(raster.getWidth()))), 0));
        int xGrid = DataConverter.decimalToIntValue( PdfMath.setScaleDecimal(DecimalValue.divide (new DecimalValue(new BigDecimal(index)), new DecimalValue(new BigDecimal(raster.getWidth()))), 0));
        if (xGrid < raster.getWidth() && yGrid < raster.getHeight())
        {
            return Color3.fromEpc(raster.getPixel(yGrid, xGrid));
        }
        else
        {
            // Any index whose coordinates fail the bounds check gets this fixed colour instead of
            // a pixel.
            return Color3.namedColor78();
        }
    }

    public static void setCell(RasterImage[] raster, long index, Color3 cellColor)
    {
        // Coordinates are worked out just as in the raster cellAt, but only the first raster of
        // the array is written to.
        int yGrid = raster[0].getWidth() - DataConverter.decimalToIntValue(PdfMath.setScaleDecimal(DecimalValue.divide (new DecimalValue(new BigDecimal( index)), new DecimalValue(new BigDecimal(raster[0].getWidth()))), 0));
        int xGrid = DataConverter.decimalToIntValue(PdfMath.setScaleDecimal(DecimalValue.divide(new DecimalValue(new BigDecimal( index)), new DecimalValue(new BigDecimal(raster[0].getWidth()))), 0));
        if (yGrid < raster[0].getWidth() && xGrid < raster[0].getHeight())
        {
            raster[0].setPixel(yGrid, xGrid, cellColor.toEpc());
        }
    }

    public static int cellHash(Color3 colorCell)
    {
        // Red, green and blue are each formatted with a decoded pattern and joined into one
        // string, which is then parsed with the style value below.
        String cellHash = StringUtils2.format(ErrorMessages2.decodeString(""), colorCell.getRed()) +  
            StringUtils2.format(ArgStringCipher.decodeString(""), colorCell.getGreen()) + 
            StringUtils2.format( ErrorMessages2.decodeString(""), colorCell.getBlue());
        int result = NumberParser.parseStyled(cellHash, 515);
        return result;
    }

    public static int[] hashAllCells(RasterImage raster)
    {
        long cellIndex;
        int[] hashedCells = new int[raster.getWidth() * raster.getHeight()];
        for (int x = 0; x < raster.getWidth(); x++)
        {
            for (int y = 0; y < raster.getWidth(); y++)
            {
                // Each cell is visited by its index y + x * width. For width 4, x = 1 and y = 2
                // give index 6, and the cell's hash is stored at that same array slot.
                cellIndex = y+x*raster.getWidth();
                Color3 _cellColor = cellAt(raster, cellIndex);
                int cellHash = cellHash(_cellColor);
                hashedCells[(int)cellIndex] = cellHash;
            }
        }
        return hashedCells;
    }

    // The bitmap forms: a bitmap's pixels taken row by row, the index counting along the rows.

    /** The pixel at {@code index} (row by row) of the bitmap, or transparent black outside it. */
    public static PdfColor cellAt(PdfBitmap4 bitmap, long index)
    {
        int width = bitmap.getWidth();
        // For width 10 and index 25, x is 5 and y is 2. A negative index is rejected by the check
        // below before these values are used.
        int x = (int) (index % width);
        int y = (int) (index / width);
        if (index < 0 || y >= bitmap.getHeight())
        {
            return PdfColor.fromArgbInt(0);
        }
        return bitmap.getPixel(x, y);
    }

    /** Sets the pixel at {@code index} (row by row) of the first bitmap, where it lies inside. */
    public static void setCell(PdfBitmap4[] bitmap, long index, PdfColor color)
    {
        int width = bitmap[0].getWidth();
        int x = (int) (index % width);
        int y = (int) (index / width);
        if (index >= 0 && y < bitmap[0].getHeight())
        {
            bitmap[0].setPixel(x, y, color);
        }
    }

    /** The colour as one ARGB value. */
    public static int toArgb(PdfColor color)
    {
        return color.getArgb();
    }

    /** The bitmap's pixels, row by row, as ARGB values. */
    public static int[] hashAllCells(PdfBitmap4 bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                // The layout is row-major, matching the bitmap cellAt, so each in-range slot i
                // holds cellAt(bitmap, i).getArgb().
                pixels[y * width + x] = bitmap.getPixel(x, y).getArgb();
            }
        }
        return pixels;
    }
}
