/*
 * Wraps a color profile, held either as raw bytes or as a handle that every SpireNCMM call
 * receives, and reads typed values out of its elements. readFrom and fromBytes validate input and
 * build instances, and fromBytes may return ProfileVariantA or ProfileVariantB instead of a plain
 * profile. getCached lazily loads five built-in profiles by id 1000 to 1004. The header accessors
 * share one cached copy of the element with tag 1751474532, and setElement drops that copy when
 * the element is rewritten. readProfileState and writeProfileState carry the raw bytes through
 * Java object streams, and resolveProfile returns the instance rebuilt on reading.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.other.SpireNCMM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

public class ColorProfile implements Serializable {

    /**
     * Public int constants. Several equal tags tested in the switches below; for example, CODE_84
     * equals 1482250784, which componentCount maps to 0. Some values appear under two names, such
     * as CODE_09 and CODE_40.
     */
    public static final int CODE_01 = 1178815570;
    public static final int CODE_02 = 927157330;
    public static final int CODE_03 = 1684371059;
    public static final int CODE_04 = 1094929490;
    public static final int CODE_05 = 1818848875;
    public static final int CODE_06 = 40;
    public static final int CODE_07 = 36;
    public static final int CODE_08 = 1886610481;
    public static final int CODE_09 = 1918392666;
    public static final int CODE_10 = 1213421088;
    public static final int CODE_11 = 2004119668;
    public static final int CODE_12 = 1667785060;
    public static final int CODE_13 = 1886610480;
    public static final int CODE_14 = 44;
    public static final int CODE_15 = 3;
    public static final int CODE_16 = 1733843290;
    public static final int CODE_17 = 1667789421;
    public static final int CODE_18 = 943934546;
    public static final int CODE_19 = 1936744803;
    public static final int CODE_20 = 1886597747;
    public static final int CODE_21 = 1196573017;
    public static final int CODE_22 = 1110589745;
    public static final int CODE_23 = 1918128707;
    public static final int CODE_24 = 1649693251;
    public static final int CODE_25 = 1886610482;
    public static final int CODE_26 = 1668051567;
    public static final int CODE_27 = 1986618743;
    public static final int CODE_28 = 2;
    public static final int CODE_29 = 16;
    public static final int CODE_30 = 1212961568;
    public static final int CODE_31 = 1;
    public static final int CODE_32 = 4;
    public static final int CODE_33 = 860048466;
    public static final int CODE_34 = 1110589746;
    public static final int CODE_35 = 0;
    public static final int CODE_36 = 893602898;
    public static final int CODE_37 = 1649957210;
    public static final int CODE_38 = 8;
    public static final int CODE_39 = 1110589744;
    public static final int CODE_40 = 1918392666;
    public static final int CODE_41 = 910380114;
    public static final int CODE_42 = 1886549106;
    public static final int CODE_43 = 12;
    public static final int CODE_44 = 1162038354;
    public static final int CODE_45 = 24;
    public static final int CODE_46 = 2;
    public static final int CODE_47 = 4;
    public static final int CODE_48 = 1093812786;
    public static final int CODE_49 = 1935897198;
    public static final int CODE_50 = 1129142603;
    public static final int CODE_51 = 1886610801;
    public static final int CODE_52 = 1650877472;
    public static final int CODE_53 = 1281450528;
    public static final int CODE_54 = 1733579331;
    public static final int CODE_55 = 1651208308;
    public static final int CODE_56 = 64;
    public static final int CODE_57 = 1886545202;
    public static final int CODE_58 = 3;
    public static final int CODE_59 = 1129142560;
    public static final int CODE_60 = 1668441193;
    public static final int CODE_61 = 8;
    public static final int CODE_62 = 1667329140;
    public static final int CODE_63 = 4;
    public static final int CODE_64 = 5;
    public static final int CODE_65 = 1952543335;
    public static final int CODE_66 = 48;
    public static final int CODE_67 = 843271250;
    public static final int CODE_68 = 876825682;
    public static final int CODE_69 = 1684890724;
    public static final int CODE_70 = 68;
    public static final int CODE_71 = 1886545201;
    public static final int CODE_72 = 12;
    public static final int CODE_73 = 1734438260;
    public static final int CODE_74 = 80;
    public static final int CODE_75 = 1684893284;
    public static final int CODE_76 = 0;
    public static final int CODE_77 = 0;
    public static final int CODE_78 = 0;
    public static final int CODE_79 = 1128483922;
    public static final int CODE_80 = 20;
    public static final int CODE_81 = 1;
    public static final int CODE_82 = 960711762;
    public static final int CODE_83 = 1819635049;
    public static final int CODE_84 = 1482250784;
    public static final int CODE_85 = 1649957210;
    public static final int CODE_86 = 1886597737;
    public static final int CODE_87 = 8;
    public static final int CODE_88 = 1684370275;
    public static final int CODE_89 = 1987405156;
    public static final int CODE_90 = 1282766368;
    public static final int CODE_91 = 1852009522;
    public static final int CODE_92 = 1835955314;
    public static final int CODE_93 = 1733843290;
    public static final int CODE_94 = 52;
    public static final int CODE_95 = 1380401696;
    public static final int CODE_96 = 1093812784;
    public static final int CODE_97 = 1668313716;
    public static final int CODE_98 = 1852662636;
    public static final int CODE_99 = 1800688195;
    public static final int CODE_100 = 1093812785;
    public static final int CODE_101 = 1497588338;
    public static final int CODE_102 = 1886545200;
    public static final int CODE_103 = 1111706706;
    public static final int CODE_104 = 1751474532;
    public static final int CODE_105 = 1835360627;
    public static final int CODE_106 = 1935896178;
    public static final int CODE_107 = 1919251312;
    public static final int CODE_108 = 1145261138;
    public static final int CODE_109 = 1952801640;
    public static final int CODE_110 = 1;
    public static final int CODE_111 = 6;
    public static final int CODE_112 = 3;
    public static final int CODE_113 = 1935897188;
    public static final int CODE_114 = 1633842036;
    public static final int CODE_115 = 1886610483;
    public static final int CODE_116 = 56;
    public static final int CODE_117 = 1501067552;
    public static final int CODE_118 = 1668051572;
    public static final int CODE_119 = 84;
    /**
     * Number of bytes readFrom reads before it knows the full profile size.
     */
    private static final int HEADER_SIZE = 128;
    /**
     * Value readFrom expects at header offset 36. readFrom compares against the literal rather
     * than this field, so the two must be changed together.
     */
    private static final int MAGIC_VALUE = 1633907568;
    /**
     * Filled by getCached, one field per id from 1000 to 1004, and kept once loaded.
     */
    private static ColorProfile cachedProfile0 = null;
    private static ColorProfile cachedProfile1 = null;
    private static ColorProfile cachedProfile2 = null;
    private static ColorProfile cachedProfile3 = null;
    private static ColorProfile cachedProfile4 = null;
    private static final long SERIAL_STAMP = -3938515861990936766L;
    /**
     * The byte-array constructor sets this to the array's identity hash code, and the long
     * constructor takes it as given.
     */
    private transient long handle = 0L;
    /**
     * Set by readProfileState and handed out by resolveProfile.
     */
    private transient ColorProfile resolved;
    /**
     * Raw profile bytes. Only the byte-array constructor sets them, and getData, writeTo, saveTo
     * and writeProfileState use this same array without copying it.
     */
    private byte[] data = null;
    /**
     * Copy of the element with tag 1751474532, read on first use by readHeaderInt or
     * readHeaderByte and cleared by setElement.
     */
    private transient byte[] tableCache = null;
    /**
     * Set by consumeHandle once a variant instance has taken over this object's handle.
     */
    private transient boolean consumed = false;

    public ColorProfile() {
    }

    public ColorProfile(long j) {
        this.handle = j;
    }

    private ColorProfile(byte[] bytes) {
        this.data = bytes;
        this.handle = this.data.hashCode();
    }

    /**
     * Reads the profile in two single read calls: exactly 128 header bytes, then the remainder.
     * Any short read, wrong value at offset 36, or declared size below 128 raises
     * IllegalArgumentException with one shared message.
     */
    public static ColorProfile readFrom(InputStream inputStream) throws IOException {
        byte[] header = new byte[128];
        String message = Messages8.translate(CastMessages.decode(""));
        if (inputStream.read(header) != HEADER_SIZE) {
            throw new IllegalArgumentException(message);
        }
        // the header carries a fixed magic value at offset 36
        if (ByteReader2.readIntBE(header, 36) != 1633907568) {
            throw new IllegalArgumentException(message);
        }
        // The first four header bytes, big-endian, give the total profile length including the
        // header. For example, a size of 3144 makes the second read ask for 3016 more bytes into a
        // 3144-byte array.
        int size = ByteReader2.readIntBE(header, 0);
        if (size < HEADER_SIZE) {
            throw new IllegalArgumentException(message);
        }
        byte[] profileBytes = new byte[size];
        System.arraycopy(header, 0, profileBytes, 0, HEADER_SIZE);
        if (inputStream.read(profileBytes, HEADER_SIZE, size - 128) != size - 128) {
            throw new IllegalArgumentException(message);
        }
        return fromBytes(profileBytes);
    }

    /**
     * Builds a plain profile from the bytes and returns it unchanged unless the system property
     * check below matches. In that case the header and element sizes pick one of two variant
     * types, and the variant receives this profile's handle.
     */
    public static ColorProfile fromBytes(byte[] bytes) {
        ColorProfile profile;
        try {
            profile = new ColorProfile(bytes);
        } catch (ErrorMessages3 e) {
            throw new IllegalArgumentException(Messages8.translate(CertificatePair.decodeText("")));
        }
        // The variant checks run only when the lowercased value of a system property contains a
        // fixed text.
        if (System.getProperty(CastMessages.decode("")).toLowerCase().indexOf(CertificatePair.decodeText("")) >= 0) {
            try {
                // Variant A needs color space 5, which componentCount gives for header tag
                // 1380401696, and seven elements that each have a non-zero size. An ErrorMessages3
                // raised during these checks is swallowed, and the plain profile is returned.
                if (profile.getColorSpace() == 5 && profile.getElementSize(2004119668) > 0 && profile.getElementSize(1918392666) > 0 && profile.getElementSize(1733843290) > 0 && profile.getElementSize(1649957210) > 0 && profile.getElementSize(1918128707) > 0 && profile.getElementSize(1733579331) > 0 && profile.getElementSize(1649693251) > 0) {
                    return new ProfileVariantA(profile.consumeHandle());
                }
                // Variant B needs color space 6, which is header tag 1196573017, plus two
                // non-empty elements.
                if (profile.getColorSpace() == 6 && profile.getElementSize(2004119668) > 0 && profile.getElementSize(1800688195) > 0) {
                    return new ProfileVariantB(profile.consumeHandle());
                }
            } catch (ErrorMessages3 ignored) {
            }
        }
        return profile;
    }

    /**
     * Marks the handle as handed over and returns it for the variant's constructor.
     */
    private long consumeHandle() {
        this.consumed = true;
        return this.handle;
    }

    /**
     * Builds a big-endian int from four bytes of the cached header element, starting at offset i.
     * For example, bytes 00 00 01 02 give 258. An offset within three bytes of the end throws
     * ArrayIndexOutOfBoundsException.
     */
    private int readHeaderInt(int i) {
        if (this.tableCache == null) {
            this.tableCache = readElement(1751474532);
        }
        byte[] header = this.tableCache;
        return (((header[i] & 255) << 24) | ((header[i + 1] & 255) << 16) | ((header[i + 2] & 255) << 8)) | (header[i + 3] & 255);
    }

    /**
     * Counterpart of writeProfileState: reads default fields, then a name and a byte array. A name
     * matching one of five fixed texts resolves to the shared profile from getCached; any other
     * name, or null, rebuilds from the bytes.
     */
    private void readProfileState(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        String name = (String) objectInputStream.readObject();
        byte[] bytes = (byte[]) objectInputStream.readObject();
        if (name != null) {
            if (name.equals(CertificatePair.decodeText(""))) {
                this.resolved = getCached(1000);
            } else if (name.equals(CastMessages.decode(""))) {
                this.resolved = getCached(1003);
            } else if (name.equals(CertificatePair.decodeText(""))) {
                this.resolved = getCached(1004);
            } else if (name.equals(CastMessages.decode(""))) {
                this.resolved = getCached(1001);
            } else if (name.equals(CertificatePair.decodeText(""))) {
                this.resolved = getCached(1002);
            } else {
                this.resolved = fromBytes(bytes);
            }
        } else {
            this.resolved = fromBytes(bytes);
        }
    }

    /**
     * Returns the raw signed byte, so stored values from 128 to 255 come back negative.
     */
    private byte readHeaderByte(int i) {
        if (this.tableCache == null) {
            this.tableCache = readElement(1751474532);
        }
        return this.tableCache[i];
    }

    private int getElementSize(int i) {
        return SpireNCMM.cmmGetProfileElementSize(this.handle, i);
    }

    /**
     * Writes a null name before the bytes, so a profile written here is always rebuilt through
     * fromBytes when read back by readProfileState.
     */
    private void writeProfileState(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(null);
        objectOutputStream.writeObject(getData());
    }

    /**
     * Loads each id's profile on first request and returns the same instance afterwards. An id
     * outside 1000 to 1004 throws IllegalArgumentException, and an IOException from load is
     * rethrown as IllegalArgumentException.
     */
    public static ColorProfile getCached(int i) {
        ColorProfile profile;
        try {
            switch (i) {
                case 1000:
                    if (cachedProfile0 == null) {
                        cachedProfile0 = load(CastMessages.decode(""));
                    }
                    profile = cachedProfile0;
                    break;
                case 1001:
                    if (cachedProfile1 == null) {
                        cachedProfile1 = load(CertificatePair.decodeText(""));
                    }
                    profile = cachedProfile1;
                    break;
                case 1002:
                    if (cachedProfile2 == null) {
                        cachedProfile2 = load(CertificatePair.decodeText(""));
                    }
                    profile = cachedProfile2;
                    break;
                case 1003:
                    if (cachedProfile3 == null) {
                        cachedProfile3 = load(CastMessages.decode(""));
                    }
                    profile = cachedProfile3;
                    break;
                case 1004:
                    if (cachedProfile4 == null) {
                        cachedProfile4 = load(CastMessages.decode(""));
                    }
                    profile = cachedProfile4;
                    break;
                default:
                    throw new IllegalArgumentException(Messages8.translate(CastMessages.decode("")));
            }
            return profile;
        } catch (IOException e) {
            throw new IllegalArgumentException(Messages8.translate(CertificatePair.decodeText("")));
        }
    }

    /**
     * Maps a header tag to a small index from 0 to 25. For example, 1482250784 gives 0 and
     * 1281450528 gives 1. Any unlisted tag throws IllegalArgumentException.
     */
    private int componentCount(int i) {
        switch (i) {
            case 843271250:
                return 12;
            case 860048466:
                return 13;
            case 876825682:
                return 14;
            case 893602898:
                return 15;
            case 910380114:
                return 16;
            case 927157330:
                return 17;
            case 943934546:
                return 18;
            case 960711762:
                return 19;
            case 1094929490:
                return 20;
            case 1111706706:
                return 21;
            case 1128483922:
                return 22;
            case 1129142560:
                return 11;
            case 1129142603:
                return 9;
            case 1145261138:
                return 23;
            case 1162038354:
                return 24;
            case 1178815570:
                return 25;
            case 1196573017:
                return 6;
            case 1212961568:
                return 8;
            case 1213421088:
                return 7;
            case 1281450528:
                return 1;
            case 1282766368:
                return 2;
            case 1380401696:
                return 5;
            case 1482250784:
                return 0;
            case 1497588338:
                return 3;
            case 1501067552:
                return 4;
            default:
                throw new IllegalArgumentException(Messages8.translate(CertificatePair.decodeText("")));
        }
    }

    /**
     * Splits the search path on File.pathSeparator and returns a stream for the first directory
     * where the file opens. A null path, or no directory holding the file, gives null.
     */
    private static FileInputStream openFirst(String searchPath, String fileName) {
        if (searchPath != null) {
            StringTokenizer stringTokenizer = new StringTokenizer(searchPath, File.pathSeparator);
            while (stringTokenizer.hasMoreTokens()) {
                try {
                    return new FileInputStream(stringTokenizer.nextToken() + File.separatorChar + fileName);
                } catch (FileNotFoundException ignored) {
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The entry count sits at offset 8. A count of 0 yields 1.0, and a count of 1 yields the
     * 16-bit value at offset 12 divided by 256. Any other valid count reads that many 16-bit
     * values from offset 12 and yields 0.0.
     */
    private float readCurve(int i, short[] values) {
        float f;
        byte[] element = readElement(i);
        int count = ByteReader2.readIntLE(element, 8);
        if (count == 0) {
            f = 1.0f;
        } else if (count != 1) {
            // Each entry takes two bytes after a 12-byte prefix. A 20-byte element therefore
            // allows at most 4 entries, and a count of 5 throws ProfileException.
            if (count < 0 || element.length < 12 || count > (element.length - 12) / 2) {
                throw new ProfileException(Messages8.translate(CertificatePair.decodeText("")));
            }
            short[] table = new short[count];
            int offset = 12;
            int index = 0;
            while (index < count) {
                table[index] = ByteReader2.readShortLE(element, offset);
                offset += 2;
                index++;
            }
            f = 0.0f;
        } else {
            // For example, a stored 512 gives 2.0, and 563 gives about 2.199.
            f = ByteReader2.readShortLE(element, 12) / 256.0f;
        }
        return f;
    }

    /**
     * Opens the named resource through ResourceFiles.openResource. If no resource is found, it
     * throws IOException with the name in the message. The stream is closed after a successful
     * read.
     */
    public static ColorProfile load(String name) throws IOException {
        InputStream resource = ResourceFiles.openResource(CastMessages.decode(""), name);
        if (resource != null) {
            ColorProfile profile = readFrom(resource);
            resource.close();
            return profile;
        }
        throw new IOException(Messages8.formatOneArg(CertificatePair.decodeText(""), name));
    }

    public float[] readWhitePoint() {
        return readXyz(2004119668);
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(getData());
    }

    public void saveTo(String path) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        fileOutputStream.write(getData());
        fileOutputStream.close();
    }

    /**
     * Asks the native layer for the element size, then fills an array of that size. If the size
     * query raises ErrorMessages3, it returns null instead of throwing.
     */
    public byte[] readElement(int i) {
        byte[] element = null;
        int size;
        try {
            size = SpireNCMM.cmmGetProfileElementSize(this.handle, i);
        } catch (ErrorMessages3 e) {
            return element;
        }
        element = new byte[size];
        SpireNCMM.cmmGetProfileElement(this.handle, i, element);
        return element;
    }

    /**
     * Starts from 3 and overrides it only for some color space tags, so a tag such as 1482250784
     * keeps 3 while 843271250 gives 2 and 1129142603 gives 4. An unlisted tag throws
     * ProfileException.
     */
    public int getSpaceIndex() {
        int i = 3;
        switch (readHeaderInt(16)) {
            case 843271250:
                i = 2;
                break;
            case 860048466:
            case 1129142560:
            case 1212961568:
            case 1213421088:
            case 1281450528:
            case 1282766368:
            case 1380401696:
            case 1482250784:
            case 1497588338:
            case 1501067552:
                break;
            case 876825682:
                i = 4;
                break;
            case 893602898:
                i = 5;
                break;
            case 910380114:
                i = 6;
                break;
            case 927157330:
                i = 7;
                break;
            case 943934546:
                i = 8;
                break;
            case 960711762:
                i = 9;
                break;
            case 1094929490:
                i = 10;
                break;
            case 1111706706:
                i = 11;
                break;
            case 1128483922:
                i = 12;
                break;
            case 1129142603:
                i = 4;
                break;
            case 1145261138:
                i = 13;
                break;
            case 1162038354:
                i = 14;
                break;
            case 1178815570:
                i = 15;
                break;
            case 1196573017:
                i = 1;
                break;
            default:
                throw new ProfileException(Messages8.translate(CertificatePair.decodeText("")));
        }
        return i;
    }

    public Object resolveProfile() throws ObjectStreamException {
        return this.resolved;
    }

    /**
     * Byte 9 of the cached header element, returned signed.
     */
    public int getRenderingIntent() {
        return readHeaderByte(9);
    }

    public float readGamma(int i) {
        float gamma = readCurve(i, null);
        if (0 != 0) {
            throw new ProfileException(Messages8.translate(CastMessages.decode("")));
        }
        return gamma;
    }

    public short[] readCurveTable(int i) {
        readCurve(i, null);
        if (0 == 0) {
            throw new ProfileException(Messages8.translate(CertificatePair.decodeText("")));
        }
        return null;
    }

    @Override
    public void finalize() {
    }

    /**
     * Writes the element natively. Rewriting tag 1751474532 drops the cached header copy, so the
     * next header read fetches the new bytes.
     */
    public void setElement(int i, byte[] bytes) {
        SpireNCMM.cmmSetProfileElement(this.handle, i, bytes);
        if (i == 1751474532) {
            this.tableCache = null;
        }
    }

    /**
     * Reads three 32-bit ints at offsets 0, 4 and 8 and divides each by 65536. For example, a
     * stored 32768 becomes 0.5 and 65536 becomes 1.0.
     */
    public float[] readXyz(int i) {
        float[] xyz = new float[3];
        byte[] element = readElement(i);
        xyz[0] = ByteReader2.readIntLE(element, 0) / 65536.0f;
        xyz[1] = ByteReader2.readIntLE(element, 4) / 65536.0f;
        xyz[2] = ByteReader2.readIntLE(element, 8) / 65536.0f;
        return xyz;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Uses the tag at header offset 16; getConnectionSpace uses offset 20 through the same
     * mapping.
     */
    public int getColorSpace() {
        return componentCount(readHeaderInt(16));
    }

    public int getConnectionSpace() {
        return componentCount(readHeaderInt(20));
    }

    /**
     * Byte 8 of the cached header element, returned signed.
     */
    public int getProfileVersion() {
        return readHeaderByte(8);
    }

    /**
     * Maps the tag at header offset 12 to a value from 0 to 6. An unlisted tag throws
     * IllegalArgumentException, unlike getSpaceIndex, which throws ProfileException.
     */
    public int getProfileClass() {
        switch (readHeaderInt(12)) {
            case 1633842036:
                return 5;
            case 1818848875:
                return 3;
            case 1835955314:
                return 1;
            case 1852662636:
                return 6;
            case 1886549106:
                return 2;
            case 1935896178:
                return 0;
            case 1936744803:
                return 4;
            default:
                throw new IllegalArgumentException(Messages8.translate(CastMessages.decode("")));
        }
    }
}
