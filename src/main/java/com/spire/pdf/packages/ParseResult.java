/*
 * Holds the header fields and tag table of a colour profile, all set once by the constructor, and
 * renders them as text. summary builds one line from the header, and dump prints that line
 * followed by one line per tag. Both pass each four-byte signature through signature so it shows
 * as four characters. A null entries array counts as an empty table in both methods.
 */
package com.spire.pdf.packages;

/**
 * A colour profile as its container parser read it: the fields of its header (each signature
 * as the four-byte number the file gives) and the entries of its tag table.
 */
public class ParseResult {

    private final int profileSize;
    private final int cmmType;
    /**
     * summary prints this in hex rather than decimal.
     */
    private final int version;
    private final int deviceClass;
    private final int colorSpace;
    private final int connectionSpace;
    private final int fileSignature;
    private final int platform;
    private final int flags;
    private final int manufacturer;
    private final int model;
    private final int renderingIntent;
    private final int creator;
    /**
     * May be null; summary then leaves out the id part.
     */
    private final byte[] profileId;
    /**
     * Public and possibly null; summary then reports zero tags and dump prints only the header
     * line.
     */
    public final SegmentEntry[] entries;

    public ParseResult(byte[] data, int profileSize, int cmmType, int version, int deviceClass, int colorSpace,
                       int connectionSpace, int fileSignature, int platform, int flags, int manufacturer, int model,
                       int renderingIntent, int creator, byte[] profileId, SegmentEntry[] entries) {
        this.profileSize = profileSize;
        this.cmmType = cmmType;
        this.version = version;
        this.deviceClass = deviceClass;
        this.colorSpace = colorSpace;
        this.connectionSpace = connectionSpace;
        this.fileSignature = fileSignature;
        this.platform = platform;
        this.flags = flags;
        this.manufacturer = manufacturer;
        this.model = model;
        this.renderingIntent = renderingIntent;
        this.creator = creator;
        this.profileId = profileId;
        this.entries = entries;
    }

    /** The header in one line: size, version and each signature as its four characters. */
    public String summary() {
        StringBuilder text = new StringBuilder();
        text.append("size ").append(profileSize)
                .append(", cmm ").append(signature(cmmType))
                .append(", version ").append(Integer.toHexString(version))
                .append(", class ").append(signature(deviceClass))
                .append(", space ").append(signature(colorSpace))
                .append(", pcs ").append(signature(connectionSpace))
                .append(", file ").append(signature(fileSignature))
                .append(", platform ").append(signature(platform))
                .append(", flags ").append(Integer.toHexString(flags))
                .append(", maker ").append(signature(manufacturer))
                .append(", model ").append(signature(model))
                .append(", intent ").append(renderingIntent)
                .append(", creator ").append(signature(creator))
                .append(", tags ").append(entries == null ? 0 : entries.length);
        // The id's bytes are not printed, only how many there are.
        if (profileId != null) {
            text.append(", id ").append(profileId.length).append(" bytes");
        }
        return text.toString();
    }

    /** Prints the header and each tag of the table, every line after the given prefix. */
    public void dump(String prefix) {
        System.out.println(prefix + summary());
        if (entries != null) {
            for (SegmentEntry entry : entries) {
                // Each tag line shows its signature as characters, then its offset and its length
                // in bytes.
                System.out.println(prefix + signature(entry.signature) + " at " + entry.offset + ", " + entry.length + " bytes");
            }
        }
    }

    private static String signature(int value) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            // Takes the bytes from the most significant down: i = 0 shifts by 24 and i = 3 by 0,
            // so the characters follow the order the file stores them in.
            int c = (value >>> (24 - 8 * i)) & 0xFF;
            // Any byte outside printable ASCII (0x20 to 0x7E) becomes '.'; for example, 0x41420A43
            // gives "AB.C".
            chars[i] = c >= 0x20 && c < 0x7F ? (char) c : '.';
        }
        return new String(chars);
    }
}
