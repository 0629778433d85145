/*
 * Holds one fixed-size header record and converts it to and from bytes. The record is a 64-byte
 * UTF-16LE name field, a length short, mode and revision bytes, 32-bit fields, a 16-byte key and
 * 64-bit fields. The reading constructor parses that layout and leaves the source 128 bytes past
 * where the record began. writeTo emits the fields in the same order. The other constructors start
 * from all-ones defaults and set the name, mode, key and permissions. decodeString is a separate
 * static XOR helper.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPaddings;

public class EncryptionHeader {

    private static final int HEADER_SIZE = 64;
    private static final int HASH_SIZE = 20;
    private static final int KEY_SIZE = 16;
    /**
     * All-ones 32-bit value, used as the default for several fields and as a mask that keeps the
     * read value unsigned.
     */
    public static final long MAX_UINT32 = 0xFFFFFFFFL;
    /**
     * Record length: the fields that writeTo emits before its trailing int total
     * 64+2+1+1+4+4+4+16+4+8+8+4+4 = 124 bytes, and readers always jump to start + 128.
     */
    public static final int FLAG_OFFSET = 128;

    public boolean encryptMetadata;
    public EntryType cryptMode;
    public CryptRevision revision;
    public long ownerPermissions;
    public long ownerHash;
    public long userHash;
    public ByteSource2 key;
    public String userName;
    public long ownerValidation;
    public long userValidation;
    public long keySalt;
    public long userPermissions;
    public long fileIdOffset;

    public EncryptionHeader(){
        this.cryptMode = EntryType.NONE;
        this.revision = CryptRevision.DEFAULT;
        this.ownerPermissions = MAX_UINT32;
        this.ownerHash = MAX_UINT32;
        this.userHash = MAX_UINT32;
        this.key = ByteSource2.EMPTY_ID;
    }

    public EncryptionHeader(InputReader reader) {
        // Remembers where the record starts, so the reader can skip to start + 128 no matter how
        // many fields were parsed.
        int position = (int) reader.getSource().getPosition();
        byte[] buffer = reader.readBytes(HEADER_SIZE);
        // This constructor does not call this(), so an early return leaves cryptMode, revision and
        // key null and the numeric fields 0.
        if (buffer.length < HEADER_SIZE) return;

        // The length counts the name bytes plus 2, so "AB" (4 bytes in UTF-16LE) is stored as 6,
        // and the decode below uses len - 2 bytes.
        int len = (int) (reader.readShort() & 0xFFFF);
        // A length over 64 cannot fit the name field, so parsing stops with the source positioned
        // right after the short.
        if (len > HEADER_SIZE) return;
        if (len > 0) {
            if (len > buffer.length)
                throw new IllegalStateException(KeyNameResolver.decodeString(""));
            userName = CodePageEncoding.utf16LE().decodeRangeToString(buffer, 0, len - 2);
        }
        else
            userName = null;

        this.cryptMode = EntryType.fromCode(reader.readByte() & 0xFF);
        // A NONE mode record carries no further fields, so the reader jumps straight to the end of
        // the 128-byte record.
        if (this.cryptMode == EntryType.NONE) {
            InputSource source = reader.getSource();
            source.setPosition(position + FLAG_OFFSET);
            return;
        }

        this.revision = CryptRevision.fromValue(reader.readByte() & 0xFF);
        this.ownerPermissions = reader.readUInt32();
        this.ownerHash = reader.readUInt32();
        this.userHash = reader.readUInt32();
        this.key = new ByteSource2(reader.readBytes(KEY_SIZE));
        this.ownerValidation = reader.readUInt32();
        this.userValidation = reader.readLong();

        // If ByteCodec3.fitsInRange rejects 20 more bytes, parsing stops early and the source is
        // left after userValidation rather than at start + 128.
        if (!ByteCodec3.fitsInRange(reader, HASH_SIZE)) return;
        this.keySalt = reader.readLong();
        this.userPermissions = reader.readUInt32();
        // The mask keeps the value within the unsigned 32-bit range 0..4294967295.
        this.fileIdOffset = reader.readUInt32() & MAX_UINT32;
        reader.getSource().setPosition(position + FLAG_OFFSET);
    }

    /**
     * Starts from the defaults and also sets userPermissions to all ones, which the no-arg
     * constructor leaves at 0.
     */
    public EncryptionHeader(String userName, EntryType cryptMode, long fileIdOffset) {
        this();
        this.userName = userName;
        this.cryptMode = cryptMode;
        this.fileIdOffset = fileIdOffset;
        this.userPermissions = MAX_UINT32;
    }

    public EncryptionHeader(String userName, boolean includeId, ByteSource2 key){
        this();
        this.userName = userName;
        // includeId selects both the mode (Root or INFO) and the permissions (all ones or 0).
        this.cryptMode = includeId ? EntryType.Root : EntryType.INFO;
        this.key = key;
        this.userPermissions = includeId ? MAX_UINT32 : 0L;
    }

    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Decodes from the last character backwards, alternating XOR keys: the last char uses
        // 0x78, the one before uses 0x73, and so on; for length 3, indices 2 and 0 use 0x78 and
        // index 1 uses 0x73.
        int i = length - 1;
        // characters alternate between two XOR keys, starting from the end
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 0x78);
            int next = i - 1;
            if (next < 0) {
                break;
            }
            chars[next] = (char) (text.charAt(next) ^ 0x73);
            i = next - 1;
        }
        return new String(chars);
    }

    public void writeTo(PdfDataWriter writer) {
        int len;
        byte[] buffer = new byte[64];
        if (ByteCodec3.isNonEmpty(this.userName)) {
            byte[] nameBytes = CodePageEncoding.utf16LE().encodeString(this.userName);

            // 62 bytes is the limit because len = bytes + 2 must not exceed the 64 that the reader
            // accepts.
            if (nameBytes.length > 62)
                throw new IllegalStateException(StringUtils2.format(
                        PdfPaddings.decodeString(""),
                        this.userName));
            System.arraycopy(nameBytes, 0, buffer, 0,  nameBytes.length);
            len = nameBytes.length + 2;
        }
        else
            len = 0;

        // The whole 64-byte buffer is written even for a short or empty name, so every record
        // keeps its fixed 128-byte layout.
        writer.writeBytes(buffer);
        writer.writeShort(len);
        writer.writeByte((byte) cryptMode.getValue());
        writer.writeByte((byte) revision.getValue());
        writer.writeInt32(this.ownerPermissions);
        writer.writeInt32(this.ownerHash);
        writer.writeInt32(this.userHash);
        writer.writeBytes(key.toBytes());
        writer.writeInt32(this.ownerValidation);
        writer.writeLong64(this.userValidation);
        writer.writeLong64(this.keySalt);
        writer.writeInt32(this.userPermissions);
        writer.writeInt32(this.fileIdOffset);
        // Trailing padding after the 124 bytes of fields, which the reader skips by jumping to
        // start + 128.
        writer.writeInt(0);
    }

}
