package com.spire.pdf.packages;

/**
 * Reads the monochrome-input ICC profile that a JPEG 2000 file's colour specification gives
 * (ISO/IEC 15444-1, I.5.3.3): the gray tone reproduction curve (kTRC).
 */
public final class SingleChannelProfileReader implements ProfileHeaderReader {
    private static final int GRAY_TRC = 0x6B545243;

    private final ColorProfile2 profile;

    private SingleChannelProfileReader(ColorProfile2 profile) {
        this.profile = profile;
    }

    /** Reads the profile of the colour specification. */
    public static SingleChannelProfileReader parse(Options5 specification) {
        byte[] data = specification.getIccProfile();
        if (data == null) {
            throw new IllegalArgumentException("The JPEG 2000 file gives no ICC profile.");
        }
        return new SingleChannelProfileReader(
                PackedColorModel.create(ThreeChannelProfileReader.curve(ByteProvider.fromBytes(data), GRAY_TRC)));
    }

    @Override
    public ColorProfile2 getProfile() {
        return this.profile;
    }
}
