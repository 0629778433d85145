/*
 * Holds a static table of standard paper dimensions, indexed by PaperKind value, and finds the
 * PaperKind that matches a given width and height. It also maps line cap, line join and dash
 * values to small integer codes, clamping floats into range. The static block fills the table
 * once, before any lookup can run.
 */
package com.spire.pdf.packages;

public class PageSizes {
    /**
     * A size computed from 2 millimetres, passed along with exactMatch to every
     * SizeMatcher.pointsClose call in findPaperSize.
     */
    private static int scale = MathUtil2.millimetersToUnits(2);
    private final static byte codeZero   = 0;
    private final static byte codeOne    = 1;
    private final static byte codeTwo    = 2;
    private final static byte codeThree  = 3;
    private final static byte styleZero  = 0;
    private final static byte styleOne   = 1;
    private final static byte styleTwo   = 2;
    private final static byte styleThree = 3;

    /**
     * Slots are indexed by PaperKind values, so each kind stored below needs a value under 20.
     */
    private static Dimensions[] sizes = new Dimensions[20];

    static {
        for (int i = 0; i < sizes.length; ++i) {
            // Fills every slot first, so kinds that get no size below hold an empty entry rather
            // than null.
            sizes[i] = Dimensions.createEmpty();
        }

        sizes[PaperKind.Letter.getValue()] = MathUtil2.sizeFromInches(8.5, 11);

        sizes[PaperKind.Legal.getValue()] = MathUtil2.sizeFromInches(8.5, 14);

        sizes[PaperKind.A4.getValue()] = MathUtil2.sizeFromMillimeters(210, 297);

        sizes[PaperKind.Executive.getValue()] = MathUtil2.sizeFromInches(7.25, 10.5);

        // Ledger here and the double postcard below are the only entries stored with width greater
        // than height.
        sizes[PaperKind.Ledger.getValue()] = MathUtil2.sizeFromInches(17, 11);

        sizes[PaperKind.A3.getValue()] = MathUtil2.sizeFromMillimeters(297, 420);

        sizes[PaperKind.Envelope10.getValue()] = MathUtil2.sizeFromInches(4.1, 9.5);

        sizes[PaperKind.EnvelopeMonarch.getValue()] = MathUtil2.sizeFromInches(3.875, 7.5);

        sizes[PaperKind.EnvelopeC5.getValue()] = MathUtil2.sizeFromMillimeters(162, 229);

        sizes[PaperKind.EnvelopeDL.getValue()] = MathUtil2.sizeFromMillimeters(110, 220);

        sizes[PaperKind.JisB4.getValue()] = MathUtil2.sizeFromMillimeters(257, 364);

        sizes[PaperKind.JisB5.getValue()] = MathUtil2.sizeFromMillimeters(182, 257);

        sizes[PaperKind.IsoB5.getValue()] = MathUtil2.sizeFromMillimeters(176, 250);

        sizes[PaperKind.JapanesePostcard.getValue()] = MathUtil2.sizeFromMillimeters(100, 148);

        sizes[PaperKind.JapaneseDoublePostcard.getValue()] = MathUtil2.sizeFromMillimeters(200, 148);

        sizes[PaperKind.A5.getValue()] = MathUtil2.sizeFromMillimeters(148, 210);

        sizes[PaperKind.A6.getValue()] = MathUtil2.sizeFromMillimeters(105, 148);

        sizes[PaperKind.JisB6.getValue()] = MathUtil2.sizeFromMillimeters(128, 182);
    }

    public static short toShortClamped(float c) {
        // Values beyond the short range are clamped, so 40000.0 gives 32767; only in-range values
        // go through DataConverter.
        return c > Short.MAX_VALUE ? Short.MAX_VALUE : c < Short.MIN_VALUE
                ? Short.MIN_VALUE : DataConverter.floatToShort(Float.valueOf(c));
    }

    public static short[] toShortPair(Point4 pt) {
        // Unlike toShortClamped, this converts both coordinates without clamping.
        return new short[] { DataConverter.floatToShort(pt.getX()),DataConverter.floatToShort(pt.getY())};

    }

    public static byte getAlignment(final CellVisitor fmt) {
        // Cap codes 1 and 17 give 2; 2 and 18 give 1; 3 gives 3; the other listed codes give 0;
        // any unlisted code falls back to 2.
        switch (fmt.getStartCap()) {
            case 1:
            case 17:
                return codeTwo;
            case 19:
            case 20:
            case 0:
            case 16:
            case 240:
            case 255:
                return codeZero;
            case 2:
            case 18:
                return codeOne;
            case 3:
                return codeThree;
            default:
                return codeTwo;
        }
    }

    public static PaperKind findPaperSize(int width, int height, boolean exactMatch) {
        for (int i = 0; i < sizes.length; ++i) {
            // the slot of Unknown holds no real size
            if (i != ((byte) PaperKind.Unknown.getValue() & 0xFF)) {
                Dimensions dims = sizes[i];
                // Returns the first kind in slot order that pointsClose accepts, so if two kinds
                // both pass, the lower value wins.
                if (SizeMatcher.pointsClose(new SizeVector(dims.getWidth(), dims.getHeight()), new SizeVector(width, height), exactMatch, scale))
                    return PaperKind.fromValue(i);
            }
        }
        return PaperKind.Unknown;
    }

    public static int[] toCodes(final CellVisitor fmt) {
        int dataLength = fmt.getDashPattern().length;
        // padded to an even count
        int length = dataLength % 2 == 1 ? dataLength + 1 : dataLength;
        int[] data = new int[length];
        // j runs one step ahead and is copied back into i, so each entry from 0 to dataLength - 1
        // is clamped once; three dash entries give an array of four ending in 0.
        for (int i = 0, j = i; i < dataLength; i = j) {
            int datai = toClampedInt(fmt.getDashPattern()[i]);
            data[i] = datai;
            ++j;
        }
        if (dataLength != length)
            data[dataLength] = 0;
        return data;
    }

    public static byte getStyle(final CellVisitor fmt) {
        // Line join 1 gives 2, 2 gives 1, 0 and 3 give 0, and anything else gives 3.
        switch (fmt.getLineJoin()) {
            case 1:
                return styleTwo;
            case 2:
                return styleOne;
            case 0:
            case 3:
                return styleZero;
            default:
                return styleThree;
        }
    }

    public static int toClampedInt(float c) {
        // Clamps to the range 0 to 65535 before converting, so 70000.0 gives 65535 and -3.0 gives
        // 0.
        return c > 65535 ? 65535 : c < 0 ? 0 : DataConverter.floatToIntValue(Float.valueOf(c));
    }
}
