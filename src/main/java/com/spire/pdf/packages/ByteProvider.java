/*
 * Holds an ICC profile as one byte array and reads its header fields and tags at fixed offsets:
 * the class at 12, the data colour space at 16, the connection space at 20, and the tag count at
 * 128 with 12-byte entries after it. Profiles come in through fromData, which checks and copies
 * the bytes, while forCode builds the built-in ones once and caches them. Both setBytes and
 * buildStandard lay a profile out again through assemble, which writes the tag table, packs the
 * tag data after it on 4-byte steps and puts the total size in the first four bytes. RGB profiles
 * that carry the red colorant tag are set aside in PENDING and handed on as ComponentTable by id.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ICC colour profile: the bytes of the profile (a 128-byte header, then a tag table) and what
 * its header and tags tell. The five built-in spaces (1000 sRGB, 1001 CIE XYZ, 1002 Photo YCC,
 * 1003 linear gray, 1004 linear RGB) are built from their published definitions; Photo YCC has no
 * such definition to build from, so it has no built-in profile.
 */
public class ByteProvider implements Serializable {
    private static final long serialVersionUID = -3938515861990936766L;

    /**
     * The header is followed by the tag count at offset 128, then entries of signature, offset and
     * size, four bytes each, starting at 132.
     */
    private static final int HEADER_SIZE = 128;
    private static final int SIG_CURVE = 0x63757276; // 'curv'
    private static final int SIG_XYZ_TYPE = 0x58595A20; // 'XYZ '
    private static final int TAG_WHITE_POINT = 0x77747074; // 'wtpt'
    private static final int TAG_RED_COLORANT = 0x7258595A; // 'rXYZ'
    private static final int TAG_GRAY_TRC = 0x6B545243; // 'kTRC'

    // profile class signatures, in the order of their class numbers 0..6
    private static final int[] CLASS_SIGNATURES = {
            0x73636E72, 0x6D6E7472, 0x70727472, 0x6C696E6B, 0x73706163, 0x61627374, 0x6E6D636C };
    // colour space signatures, in the order of their colour space types 0..25
    private static final int[] SPACE_SIGNATURES = {
            0x58595A20, 0x4C616220, 0x4C757620, 0x59436272, 0x59787920, 0x52474220, 0x47524159,
            0x48535620, 0x484C5320, 0x434D594B, 0, 0x434D5920, 0x32434C52, 0x33434C52, 0x34434C52,
            0x35434C52, 0x36434C52, 0x37434C52, 0x38434C52, 0x39434C52, 0x41434C52, 0x42434C52,
            0x43434C52, 0x44434C52, 0x45434C52, 0x46434C52 };

    /**
     * Profile bytes set aside by fromData under an id until the id constructor takes them; nextId
     * is also read and advanced only under this map's lock.
     */
    private static final Map<Long, byte[]> PENDING = new HashMap<Long, byte[]>();
    private static long nextId = 1;
    /**
     * One profile per built-in kind, so every forCode call for a kind after the first returns the
     * same instance.
     */
    private static final Map<Integer, ByteProvider> BUILT_IN = new HashMap<Integer, ByteProvider>();

    /**
     * The whole profile; after assemble, its first four bytes hold its total length.
     */
    private byte[] data;

    protected ByteProvider() {
    }

    /**
     * The profile whose bytes were set aside under the given id by {@link #fromData(byte[])}.
     */
    public ByteProvider(long id) {
        synchronized (PENDING) {
            // Removing rather than reading means each id yields its bytes once, and a second use
            // of the same id throws below.
            this.data = PENDING.remove(id);
        }
        if (this.data == null) {
            throw new IllegalArgumentException("No profile data under id " + id);
        }
    }

    private ByteProvider(byte[] data) {
        this.data = data;
    }

    // ---- making profiles

    public static ByteProvider forCode(int kind) {
        // Lookup, build and store happen under one lock so two threads can't build the same kind
        // twice; kinds that throw in buildStandard are never stored, so they throw again on every
        // call.
        synchronized (BUILT_IN) {
            ByteProvider profile = BUILT_IN.get(kind);
            if (profile == null) {
                // Built bytes pass through fromData like any other, so the two RGB kinds, which
                // write the red colorant tag, come back as ComponentTable, while gray and XYZ come
                // back as plain profiles.
                profile = fromData(buildStandard(kind));
                BUILT_IN.put(kind, profile);
            }
            return profile;
        }
    }

    public static ByteProvider ofType(int kind) {
        return forCode(kind);
    }

    public static ByteProvider create(int kind) {
        return forCode(kind);
    }

    public static ByteProvider fromData(byte[] data) {
        // At least the header and the tag count must be present, with the 'acsp' signature at
        // offset 36, where buildStandard writes it; a null array throws the same
        // IllegalArgumentException as short or unsigned data.
        if (data == null || data.length < HEADER_SIZE + 4 || readInt(data, 36) != 0x61637370) {
            throw new IllegalArgumentException("Invalid ICC profile data");
        }
        // The copy keeps later changes to the caller's array from reaching the profile.
        byte[] copy = data.clone();
        // Index 5 is the colour space the RGB built-ins write at offset 16.
        if (readInt(copy, 16) == SPACE_SIGNATURES[5] && findTag(copy, TAG_RED_COLORANT) >= 0) {
            long id;
            synchronized (PENDING) {
                id = nextId++;
                PENDING.put(id, copy);
            }
            return new ComponentTable(id);
        }
        return new ByteProvider(copy);
    }

    public static ByteProvider fromBytes(byte[] data) {
        return fromData(data);
    }

    public static ByteProvider fromStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // The loop ends when read returns -1 at end of stream; the stream is left open for the
        // caller.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return fromData(out.toByteArray());
    }

    public static ByteProvider read(InputStream in) throws IOException {
        return fromStream(in);
    }

    // ---- writing

    public void saveAs(String path) throws IOException {
        OutputStream out = new FileOutputStream(path);
        // The file is closed even when writing fails.
        try {
            writeTo(out);
        } finally {
            out.close();
        }
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(getData());
    }

    // ---- the header

    /** The profile class: 0 input, 1 display, 2 output, 3 device link, 4 colour space, 5 abstract, 6 named colour. */
    public int getPadding() {
        // The position of the signature in CLASS_SIGNATURES is the class number; a signature not
        // in the list throws.
        int sig = readInt(data, 12);
        for (int i = 0; i < CLASS_SIGNATURES.length; i++) {
            if (CLASS_SIGNATURES[i] == sig) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown profile class");
    }

    public int getProfileClass() {
        return getPadding();
    }

    public int getColorSpace() {
        return getPadding();
    }

    /** The colour space type of the data the profile describes. */
    public int getCodeLength() {
        return spaceType(readInt(data, 16));
    }

    public int getColorSpaceType() {
        return getCodeLength();
    }

    /** The number of components of the data the profile describes. */
    public int getFlagWidth() {
        int type = spaceType(readInt(data, 16));
        // Type 6, the space the gray built-in writes, has one component and type 9 has four. From
        // type 12 on, the count is the type minus 10, so type 12 gives 2 and type 25 gives 15.
        // Every other type gives 3.
        if (type == 6) {
            return 1;
        }
        if (type == 9) {
            return 4;
        }
        return type >= 12 ? type - 10 : 3;
    }

    public int getComponentCount() {
        return getFlagWidth();
    }

    public int getChannelCount() {
        return getFlagWidth();
    }

    /** The major version of the profile format. */
    public int getSize() {
        // The built-ins write 0x02100000 at offset 8, so this gives 2 for them, and getIndex gives
        // 0x10, that is 16.
        return data[8] & 0xFF;
    }

    /** The minor version of the profile format. */
    public int getIndex() {
        return data[9] & 0xFF;
    }

    /** The colour space type of the profile connection space. */
    public int getOffset() {
        return spaceType(readInt(data, 20));
    }

    // ---- the data and its tags

    public byte[] getData() {
        return data.clone();
    }

    public byte[] getBytes() {
        return getData();
    }

    /** The data of one tag, or null where the profile has no such tag. */
    public byte[] getBytes(int tag) {
        // The entry holds the tag's offset from the start of the profile at +4 and its size at +8.
        int entry = findTag(data, tag);
        if (entry < 0) {
            return null;
        }
        int offset = readInt(data, entry + 4);
        int size = readInt(data, entry + 8);
        byte[] out = new byte[size];
        System.arraycopy(data, offset, out, 0, size);
        return out;
    }

    /** Sets the data of one tag, adding the tag where the profile has none. */
    public void setBytes(int tag, byte[] tagData) {
        // The profile is rebuilt rather than patched. Each existing tag's data is read again, the
        // matching tag's data is replaced and a new tag goes at the end of the table, and assemble
        // then lays everything out afresh, so the offsets of every tag may change.
        int count = readInt(data, HEADER_SIZE);
        List<Integer> sigs = new ArrayList<Integer>();
        List<byte[]> values = new ArrayList<byte[]>();
        boolean found = false;
        for (int i = 0; i < count; i++) {
            int sig = readInt(data, HEADER_SIZE + 4 + i * 12);
            sigs.add(sig);
            // Where two entries share a signature, getBytes finds the first one, so both get that
            // entry's data.
            values.add(sig == tag ? tagData : getBytes(sig));
            found |= sig == tag;
        }
        if (!found) {
            sigs.add(tag);
            values.add(tagData);
        }
        // Only the first 128 bytes of the old header are kept; assemble then writes the new size
        // into them.
        this.data = assemble(Arrays.copyOf(data, HEADER_SIZE), sigs, values);
    }

    /** The media white point, as X, Y and Z. */
    public float[] getFloatArray() {
        return getFloatValues(TAG_WHITE_POINT);
    }

    /** The three values of an XYZ tag. */
    public float[] getFloatValues(int tag) {
        byte[] tagData = getBytes(tag);
        if (tagData == null || readInt(tagData, 0) != SIG_XYZ_TYPE) {
            throw new IllegalArgumentException("Not an XYZ tag");
        }
        float[] xyz = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each value is a signed 16.16 fixed number: the white point X that buildStandard
            // writes as round(0.9642 × 65536) = 63190 reads back as 63190 / 65536 ≈ 0.96423.
            xyz[i] = readInt(tagData, 8 + i * 4) / 65536.0f;
        }
        return xyz;
    }

    /** The gamma of a curve tag that holds a single exponent. */
    public float getFloat(int tag) {
        byte[] tagData = curve(tag);
        // A count of 1 marks a single gamma, stored as 8.8 fixed in bytes 12 and 13.
        if (readInt(tagData, 8) != 1) {
            throw new IllegalStateException("The curve is a table, not a gamma");
        }
        // For example, gammaTag(1.0) stores 256, which reads back as 1.0, and a gamma of 2.2
        // stores 563, which reads back as 2.19921875.
        return (((tagData[12] & 0xFF) << 8) | (tagData[13] & 0xFF)) / 256.0f;
    }

    /** The table of a curve tag that holds more than one entry. */
    public short[] getShortArray(int tag) {
        byte[] tagData = curve(tag);
        int count = readInt(tagData, 8);
        // A count of 0 passes this check and gives an empty table.
        if (count == 1) {
            throw new IllegalStateException("The curve is a gamma, not a table");
        }
        short[] table = new short[count];
        for (int i = 0; i < count; i++) {
            // Entries are unsigned big-endian 16-bit values; those above 32767 come back negative
            // as short, and & 0xFFFF restores them.
            table[i] = (short) (((tagData[12 + 2 * i] & 0xFF) << 8) | (tagData[13 + 2 * i] & 0xFF));
        }
        return table;
    }

    private byte[] curve(int tag) {
        byte[] tagData = getBytes(tag);
        if (tagData == null || readInt(tagData, 0) != SIG_CURVE) {
            throw new IllegalArgumentException("Not a curve tag");
        }
        return tagData;
    }

    // ---- helpers

    private static int spaceType(int sig) {
        for (int i = 0; i < SPACE_SIGNATURES.length; i++) {
            // Index 10 holds 0, and the sig != 0 test keeps a zero signature from matching it, so
            // zero throws like any unknown signature.
            if (SPACE_SIGNATURES[i] == sig && sig != 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown colour space");
    }

    private static int findTag(byte[] data, int tag) {
        int count = readInt(data, HEADER_SIZE);
        for (int i = 0; i < count; i++) {
            int entry = HEADER_SIZE + 4 + i * 12;
            // A count larger than the table in the data ends the search with -1 instead of reading
            // past the end.
            if (entry + 12 > data.length) {
                break;
            }
            if (readInt(data, entry) == tag) {
                return entry;
            }
        }
        return -1;
    }

    private static int readInt(byte[] data, int offset) {
        return ByteReader2.readIntBE(data, offset);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so these four writes give
        // the value's bytes high first.
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static byte[] assemble(byte[] header, List<Integer> sigs, List<byte[]> values) {
        int count = sigs.size();
        // Tag data begins after the header, the count and 12 bytes per entry; with two tags that
        // is 128 + 4 + 24 = 156.
        int offset = HEADER_SIZE + 4 + count * 12;
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeInt(table, count);
        for (int i = 0; i < count; i++) {
            byte[] value = values.get(i);
            writeInt(table, sigs.get(i));
            writeInt(table, offset + body.size());
            writeInt(table, value.length);
            body.write(value, 0, value.length);
            // Each tag's data is padded to a multiple of 4; since the data starts at 132 + 12 ×
            // count, also a multiple of 4, every tag's offset is a multiple of 4 as well. A
            // 14-byte gamma tag, for example, takes 16 bytes.
            while (body.size() % 4 != 0) {
                body.write(0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, HEADER_SIZE);
        byte[] t = table.toByteArray();
        out.write(t, 0, t.length);
        byte[] b = body.toByteArray();
        out.write(b, 0, b.length);
        byte[] result = out.toByteArray();
        // The total length is stored high byte first in the size field at the head of the header.
        int size = result.length;
        result[0] = (byte) (size >>> 24);
        result[1] = (byte) (size >>> 16);
        result[2] = (byte) (size >>> 8);
        result[3] = (byte) size;
        return result;
    }

    private static byte[] xyzTag(double x, double y, double z) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, SIG_XYZ_TYPE);
        writeInt(out, 0);
        // Signed 16.16 fixed: each value times 65536, rounded.
        writeInt(out, (int) Math.round(x * 65536));
        writeInt(out, (int) Math.round(y * 65536));
        writeInt(out, (int) Math.round(z * 65536));
        return out.toByteArray();
    }

    private static byte[] gammaTag(double gamma) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, SIG_CURVE);
        writeInt(out, 0);
        // A count of 1 makes this a single gamma, stored as 8.8 fixed: gamma 1.0 becomes 256.
        writeInt(out, 1);
        int g = (int) Math.round(gamma * 256);
        out.write(g >>> 8);
        out.write(g);
        return out.toByteArray();
    }

    // the sRGB transfer function of IEC 61966-2-1, sampled
    private static byte[] srgbCurveTag() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The tag takes 12 + 2 × 1024 = 2060 bytes; sample i stands for input i / 1023.
        int n = 1024;
        writeInt(out, SIG_CURVE);
        writeInt(out, 0);
        writeInt(out, n);
        for (int i = 0; i < n; i++) {
            double v = i / (double) (n - 1);
            // Below the 0.04045 threshold the curve is linear: i = 10 gives v ≈ 0.009775, lin ≈
            // 0.000757 and s = 50. At i = 1023, v = 1 gives 65535.
            double lin = v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
            int s = (int) Math.round(lin * 65535);
            out.write(s >>> 8);
            out.write(s);
        }
        return out.toByteArray();
    }

    private static byte[] buildStandard(int kind) {
        int space;
        int pcs = SPACE_SIGNATURES[0];
        List<Integer> sigs = new ArrayList<Integer>();
        List<byte[]> values = new ArrayList<byte[]>();
        // Every built-in profile carries the D50 white point, the same value the header's
        // illuminant holds.
        sigs.add(TAG_WHITE_POINT);
        values.add(xyzTag(0.9642, 1.0, 0.8249));
        switch (kind) {
        case 1000:
        case 1004: {
            space = SPACE_SIGNATURES[5];
            // the sRGB primaries adapted to the D50 connection space
            sigs.add(TAG_RED_COLORANT);
            values.add(xyzTag(0.4360747, 0.2225045, 0.0139322));
            sigs.add(0x6758595A);
            values.add(xyzTag(0.3850649, 0.7168786, 0.0971045));
            sigs.add(0x6258595A);
            values.add(xyzTag(0.1430804, 0.0606169, 0.7141733));
            // Both RGB kinds share the primaries and differ only in the curve: the sampled sRGB
            // curve for 1000, and gamma 1.0 for linear RGB (1004). The one array is used for all
            // three curve tags, and assemble writes a separate copy of it for each.
            byte[] trc = kind == 1000 ? srgbCurveTag() : gammaTag(1.0);
            sigs.add(0x72545243);
            values.add(trc);
            sigs.add(0x67545243);
            values.add(trc);
            sigs.add(0x62545243);
            values.add(trc);
            break;
        }
        case 1001:
            // CIE XYZ needs no curve or colorant tags, so its profile holds only the white point.
            space = SPACE_SIGNATURES[0];
            break;
        case 1003:
            space = SPACE_SIGNATURES[6];
            sigs.add(TAG_GRAY_TRC);
            values.add(gammaTag(1.0));
            break;
        case 1002:
            // Photo YCC is refused here, and because the exception escapes forCode's cache step,
            // it is refused on every call.
            throw new IllegalArgumentException("No built-in profile for colour space " + kind);
        default:
            throw new IllegalArgumentException("Unknown colour space " + kind);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        // Header fields come in ICC order: size at 0, then offset 4, version at 8, class at 12,
        // data space at 16, connection space at 20 and date from 24, so 'acsp' lands at offset 36,
        // where fromData checks.
        writeInt(header, 0); // size, set when assembled
        writeInt(header, 0);
        writeInt(header, 0x02100000); // version 2.1
        writeInt(header, CLASS_SIGNATURES[kind == 1001 ? 4 : 1]); // RGB and grey: display profiles
        writeInt(header, space);
        writeInt(header, pcs);
        for (int i = 0; i < 3; i++) {
            writeInt(header, 0); // date
        }
        writeInt(header, 0x61637370); // 'acsp'
        for (int i = 0; i < 6; i++) {
            writeInt(header, 0); // platform, flags, maker, model, attributes
        }
        writeInt(header, 0); // rendering intent: perceptual
        // The D50 illuminant as 16.16 fixed, matching the white point tag.
        writeInt(header, (int) Math.round(0.9642 * 65536)); // D50 illuminant
        writeInt(header, 65536);
        writeInt(header, (int) Math.round(0.8249 * 65536));
        // The fields written so far take 80 bytes, so 48 zero bytes fill the header out to 128.
        while (header.size() < HEADER_SIZE) {
            header.write(0);
        }
        return assemble(header.toByteArray(), sigs, values);
    }
}
