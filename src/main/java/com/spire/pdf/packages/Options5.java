package com.spire.pdf.packages;

/**
 * The colour specification of a JPEG 2000 (JP2) file, read from the boxes of its header box
 * (ISO/IEC 15444-1, Annex I): the channel definitions (cdef), which say which component each
 * colour channel comes from, and the palette (pclr) that palettised components are looked up in;
 * with the settings the image is decoded with. It also indents text for the descriptions of the
 * colour stages: every line of the text starts with the prefix.
 */
public final class Options5 {

    private static final int SIGNATURE_BOX = 0x6A502020;
    private static final int FILE_TYPE_BOX = 0x66747970;
    private static final int HEADER_BOX = 0x6A703268;
    private static final int PALETTE_BOX = 0x70636C72;
    private static final int CHANNEL_DEFINITION_BOX = 0x63646566;
    private static final int COLOUR_SPECIFICATION_BOX = 0x636F6C72;

    private final SettingsCollection settings;
    private ComponentPalette palette;
    /** Per channel definition: the channel (component) number and the colour it is associated with. */
    private int[] channels;
    private int[] associations;
    /** The ICC profile of the first colour specification box that gives one; null where none does. */
    private byte[] iccProfile;
    /** The enumerated colour space a colour specification box names (EnumCS); -1 where none does. */
    private int enumeratedColourSpace = -1;

    public Options5(ByteSource4 in, TileHeaderParser header, SettingsCollection settings) {
        this.settings = settings;
        int boxStart = 0;
        int index = 0;
        int length = in.getLength();
        while (true) {
            if (boxStart + 8 > length) {
                throw new IllegalArgumentException("The JP2 file has no header box.");
            }
            in.seek(boxStart);
            long boxLength = in.readUnsignedInt();
            int type = in.readInt();
            if (boxLength == 1) {
                boxLength = in.readLong();
            } else if (boxLength == 0) {
                boxLength = length - boxStart;
            }
            if (index == 0 && type != SIGNATURE_BOX || index == 1 && type != FILE_TYPE_BOX) {
                throw new IllegalArgumentException("Not a JP2 file: the signature or file type box is missing.");
            }
            if (type == HEADER_BOX) {
                readHeaderBox(in, boxStart, boxLength);
                return;
            }
            if (boxLength < 8) {
                throw new IllegalArgumentException("A JP2 box has a bad length.");
            }
            boxStart += (int) boxLength;
            index++;
        }
    }

    /** Reads the boxes the header box holds. */
    private void readHeaderBox(ByteSource4 in, int headerStart, long headerLength) {
        long end = headerStart + headerLength;
        int boxStart = headerStart + 8;
        while (boxStart + 8 <= end) {
            in.seek(boxStart);
            long boxLength = in.readUnsignedInt();
            int type = in.readInt();
            int contentStart = boxStart + 8;
            if (boxLength == 1) {
                boxLength = in.readLong();
                contentStart += 8;
            } else if (boxLength == 0) {
                boxLength = end - boxStart;
            }
            if (boxLength < contentStart - boxStart) {
                throw new IllegalArgumentException("A JP2 header box has a bad length.");
            }
            if (type == PALETTE_BOX) {
                readPalette(in);
            } else if (type == CHANNEL_DEFINITION_BOX) {
                readChannelDefinitions(in);
            } else if (type == COLOUR_SPECIFICATION_BOX && this.iccProfile == null && this.enumeratedColourSpace < 0) {
                readColourSpecification(in, (int) (boxStart + boxLength - contentStart));
            }
            boxStart += (int) boxLength;
        }
    }

    /** The palette box: entry count, column count, the bit depth and sign of each column, then the entries. */
    private void readPalette(ByteSource4 in) {
        int entryCount = in.readUnsignedShort();
        int columnCount = in.readByte() & 0xFF;
        int[] bitDepths = new int[columnCount];
        boolean[] signed = new boolean[columnCount];
        for (int i = 0; i < columnCount; i++) {
            int b = in.readByte() & 0xFF;
            bitDepths[i] = (b & 0x7F) + 1;
            signed[i] = (b & 0x80) != 0;
        }
        int[][] entries = new int[columnCount][entryCount];
        for (int e = 0; e < entryCount; e++) {
            for (int c = 0; c < columnCount; c++) {
                int bytes = (bitDepths[c] + 7) / 8;
                int value = 0;
                for (int k = 0; k < bytes; k++) {
                    value = (value << 8) | (in.readByte() & 0xFF);
                }
                if (signed[c] && (value & (1 << (bitDepths[c] - 1))) != 0) {
                    value -= 1 << bitDepths[c];
                }
                entries[c][e] = value;
            }
        }
        this.palette = new ComponentPalette(entries, bitDepths, signed);
    }

    /** The channel definition box: the count, then per definition its channel, type and association. */
    private void readChannelDefinitions(ByteSource4 in) {
        int count = in.readUnsignedShort();
        this.channels = new int[count];
        this.associations = new int[count];
        for (int i = 0; i < count; i++) {
            this.channels[i] = in.readUnsignedShort();
            in.readUnsignedShort();
            this.associations[i] = in.readUnsignedShort();
        }
    }

    /**
     * The colour specification box: the method, precedence and approximation bytes, then an
     * enumerated colour space (method 1) or an ICC profile (methods 2 and 3).
     */
    private void readColourSpecification(ByteSource4 in, int contentLength) {
        int method = in.readByte() & 0xFF;
        in.readByte();
        in.readByte();
        if (method == 1 && contentLength >= 7) {
            this.enumeratedColourSpace = in.readInt();
        } else if ((method == 2 || method == 3) && contentLength > 3) {
            byte[] profile = new byte[contentLength - 3];
            in.readFully(profile, 0, profile.length);
            this.iccProfile = profile;
        }
    }

    /** The enumerated colour space the colour specification names (16 sRGB, 17 greyscale, 18 sYCC, 20 e-sRGB ...); -1 where it names none. */
    public int getEnumeratedColourSpace() {
        return this.enumeratedColourSpace;
    }

    /** The ICC profile the colour specification gives; null where it gives none. */
    public byte[] getIccProfile() {
        return this.iccProfile;
    }

    /** The settings the image is decoded with. */
    public SettingsCollection getSettings() {
        return settings;
    }

    /**
     * The component that the colour of the given index (0 the first colour) comes from: the channel
     * its channel definition associates with that colour, or the index itself where none does.
     */
    public int mapIndex(int index) {
        if (channels != null) {
            for (int i = 0; i < channels.length; i++) {
                if (associations[i] == index + 1) {
                    return channels[i];
                }
            }
        }
        return index;
    }

    /** The palette of the image, or null where it has none. */
    public ComponentPalette getPalette() {
        return palette;
    }

    public static String indent(String prefix, String text) {
        StringBuilder result = new StringBuilder(prefix);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(c);
            if (c == '\n') {
                result.append(prefix);
            }
        }
        return result.toString();
    }

    public static String indentLines(String prefix, String text) {
        return indent(prefix, text);
    }

    public static String indentBuilder(String prefix, CharSequence text) {
        return indent(prefix, text.toString());
    }
}
