/*
 * Stream helpers for reading a stream fully or up to a limit, for reading and writing a chain of
 * 32-bit sector numbers, and for a character XOR routine. readStreamChunks and writeStreamChunks
 * share one layout: up to 109 numbers at byte 76, then overflow sectors of 127 numbers, each
 * ending in a 4-byte link.
 */
package com.spire.pdf.packages;

public class StreamUtil {
    private StreamUtil() {
    }

    /** Reads the rest of a stream. */
    public static byte[] readAll(InputSource source) {
        return readAllLimited(source, Integer.MAX_VALUE);
    }

    /** Reads the rest of a stream, at most limit bytes of it. */
    public static byte[] readAllLimited(InputSource source, int limit) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int total = 0;
        int count;
        // Stops at the limit or when read returns 0 or less, and each request asks for at most the
        // remaining allowance; with limit 5000, the reads ask for 4096 and then 904.
        while (total < limit && (count = source.read(buffer, 0, Math.min(buffer.length, limit - total))) > 0) {
            out.write(buffer, 0, count);
            total += count;
        }
        return out.toByteArray();
    }

    public static LongTable readStreamChunks(InputSource inputSource, int i, long j, int i2) {
        ByteArrayStream byteArrayStream = new ByteArrayStream();
        byte[] bArr = new byte[512];
        // Up to 109 entries of 4 bytes are read from byte 76.
        inputSource.setPosition(76L);
        int iMin = Math.min(i, 109) * 4;
        inputSource.read(bArr, 0, iMin);
        byteArrayStream.write(bArr, 0, iMin);
        // i2 linked sectors are followed, starting at sector j.
        for (int i4 = 0; i4 < i2; i4++) {
            inputSource.setPosition(SectorUtil.toByteOffset(j, true));
            inputSource.read(bArr, 0, 512);
            // Only the first 508 bytes, or 127 numbers, of each 512-byte sector are kept.
            byteArrayStream.write(bArr, 0, 508);
            // The last four bytes of each sector point to the next one
            j = (bArr[508] & 255) | ((bArr[509] & 255) << 8) | ((bArr[510] & 255) << 16) | ((bArr[511] & 255) << 24);
        }
        return new LongTable(byteArrayStream);
    }

    public static void writeStreamChunks(InputSource inputSource, long j, int i, FileHeader3 fileHeader3) {
        long j2;
        PdfDataWriter pdfDataWriter = new PdfDataWriter(inputSource, CodePageEncoding.utf16LE());
        // The original end is saved so overflow sectors are appended there once the header area is
        // written.
        long length = inputSource.getLength();
        inputSource.setPosition(76L);
        int iMin = Math.min(i, 109);
        for (int i2 = 0; i2 < iMin; i2++) {
            // The numbers written are consecutive, starting at j.
            pdfDataWriter.writeInt32(j);
            j++;
        }
        SectorUtil.padToSector(pdfDataWriter);
        inputSource.setPosition(length);
        // Example: i = 300 leaves 191 after the 109 header slots, giving overflow sectors of 127
        // and 64 and a trailerCount of 2; zero or less means no overflow.
        int i3 = i - iMin;
        if (i3 > 0) {
            fileHeader3.tableOffset = SectorUtil.toSectorIndex(inputSource.getLength(), true);
            fileHeader3.trailerCount = 0;
            while (i3 > 0) {
                int iMin2 = Math.min(i3, 127);
                for (int i4 = 0; i4 < iMin2; i4++) {
                    pdfDataWriter.writeInt32(j);
                    j2 = 1 + j;
                    j = j2;
                }
                SectorUtil.padToSector(pdfDataWriter);
                i3 -= iMin2;
                fileHeader3.trailerCount++;
                // After padding, the write steps back 4 bytes so the sector's last slot holds the
                // link.
                inputSource.setPosition(inputSource.getLength() - 4);
                if (i3 > 0) {
                    pdfDataWriter.writeInt32((SectorUtil.toSectorIndex(inputSource.getLength(), true) & 4294967295L) + 1);
                } else {
                    // The last overflow sector gets 4294967294 in place of a link, the same value
                    // stored as tableOffset when there is no overflow.
                    pdfDataWriter.writeInt32(4294967294L);
                }
            }
            return;
        }
        fileHeader3.tableOffset = 4294967294L;
        fileHeader3.trailerCount = 0;
    }

    /**
     * Walks backwards from the last char, XORing chars alternately with 0x42 and 0x32. The last
     * char always uses 0x42, so the mask a position gets depends on the string's length; for
     * length 3, indexes 2 and 0 use 0x42 and index 1 uses 0x32. A non-String argument throws
     * ClassCastException.
     */
    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i = length - 1;
        while (i >= 0) {
            cArr[i] = (char) (str.charAt(i) ^ 0x42);
            int i2 = i - 1;
            if (i2 < 0) {
                break;
            }
            cArr[i2] = (char) (str.charAt(i2) ^ 0x32);
            i = i2 - 1;
        }
        return new String(cArr);
    }
}
