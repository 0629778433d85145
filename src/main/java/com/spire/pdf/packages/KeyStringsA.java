package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 * <p>
 * An instance also gathers the ICC profile of a JPEG image: the data of each APP2 segment
 * that carries a chunk of it (ICC.1, annex B.4) is added, in the order read, to the stream
 * {@link #createLayout()} hands out; {@link #writeProfile} writes a profile out as such segments.
 */
public class KeyStringsA {
    private final ByteArrayStream profile = new ByteArrayStream();

    /** The stream the profile's chunks are added to, empty until a chunk is read. */
    public ByteArrayStream createLayout() {
        return this.profile;
    }

    /**
     * Reads an APP2 segment after its marker: its two-byte length, then its data. Where the data
     * opens with the ICC profile header, the chunk after the header, sequence number and count of
     * chunks is added to the profile.
     */
    public void readSegment(ByteStreamReader reader) {
        int[] length = {0};
        reader.readShort(length);
        byte[] data = new byte[Math.max(length[0] - 2, 0)];
        byte[] part = new byte[data.length];
        int read = 0;
        while (read < data.length && reader.ensureData()) {
            int count = reader.readBytes(part, data.length - read);
            System.arraycopy(part, 0, data, read, count);
            read += count;
        }
        int start = SegmentPrefixes.HEADER.length + 2;
        if (read < start) {
            return;
        }
        for (int i = 0; i < SegmentPrefixes.HEADER.length; i++) {
            if (data[i] != SegmentPrefixes.HEADER[i]) {
                return;
            }
        }
        this.profile.write(data, start, read - start);
    }

    /**
     * Writes the whole profile to the target as APP2 segments: each the header, its sequence
     * number from 1, the count of chunks and at most 65519 bytes of the profile.
     */
    public static void writeProfile(InputSource profile, InputSource target) {
        profile.readFrom(0L, 0);
        ByteArrayStream all = new ByteArrayStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = profile.read(buffer, 0, buffer.length)) > 0; ) {
            all.write(buffer, 0, count);
        }
        byte[] data = all.toArray();
        int header = SegmentPrefixes.HEADER.length + 2;
        int chunkSize = 65535 - 2 - header;
        int chunks = Math.max(1, (data.length + chunkSize - 1) / chunkSize);
        for (int i = 0; i < chunks; i++) {
            int offset = i * chunkSize;
            int length = Math.min(chunkSize, data.length - offset);
            int segmentLength = 2 + header + length;
            target.writeByte((byte) 0xFF);
            target.writeByte((byte) 0xE2);
            target.writeByte((byte) (segmentLength >> 8));
            target.writeByte((byte) segmentLength);
            target.write(SegmentPrefixes.HEADER, 0, SegmentPrefixes.HEADER.length);
            target.writeByte((byte) (i + 1));
            target.writeByte((byte) chunks);
            target.write(data, offset, length);
        }
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String eQ(String value) {
        return value;
    }
}
