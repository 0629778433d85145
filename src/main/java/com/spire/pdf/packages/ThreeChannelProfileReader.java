package com.spire.pdf.packages;

/**
 * Reads the three-component matrix-based ICC profile that a JPEG 2000 file's colour
 * specification gives (ISO/IEC 15444-1, I.5.3.3): the tone reproduction curve (rTRC, gTRC,
 * bTRC) and the XYZ colorant (rXYZ, gXYZ, bXYZ) of each of the red, green and blue channels.
 */
public final class ThreeChannelProfileReader implements ProfileHeaderReader {
    private static final int RED_TRC = 0x72545243;
    private static final int GREEN_TRC = 0x67545243;
    private static final int BLUE_TRC = 0x62545243;
    private static final int RED_COLORANT = 0x7258595A;
    private static final int GREEN_COLORANT = 0x6758595A;
    private static final int BLUE_COLORANT = 0x6258595A;

    private final ColorProfile2 profile;

    private ThreeChannelProfileReader(ColorProfile2 profile) {
        this.profile = profile;
    }

    /** Reads the profile of the colour specification. */
    public static ThreeChannelProfileReader parse(Options5 specification) {
        byte[] data = specification.getIccProfile();
        if (data == null) {
            throw new IllegalArgumentException("The JPEG 2000 file gives no ICC profile.");
        }
        ByteProvider icc = ByteProvider.fromBytes(data);
        return new ThreeChannelProfileReader(TripleSegmentSpec.create(curve(icc, RED_TRC), curve(icc, GREEN_TRC),
                curve(icc, BLUE_TRC), colorant(icc, RED_COLORANT), colorant(icc, GREEN_COLORANT),
                colorant(icc, BLUE_COLORANT)));
    }

    static AxisValue curve(ByteProvider icc, int tag) {
        byte[] element = element(icc, tag);
        return new AxisValue(tag, element, 0, element.length);
    }

    private static FixedTableEntry colorant(ByteProvider icc, int tag) {
        byte[] element = element(icc, tag);
        return new FixedTableEntry(tag, element, 0, element.length);
    }

    private static byte[] element(ByteProvider icc, int tag) {
        byte[] element = icc.getBytes(tag);
        if (element == null) {
            throw new IllegalArgumentException("The ICC profile lacks the tag 0x" + Integer.toHexString(tag) + ".");
        }
        return element;
    }

    @Override
    public ColorProfile2 getProfile() {
        return this.profile;
    }
}
