/*
 * Rebuilds a font stream in two parts joined at a header marker. The original stream is copied
 * through the marker and its line break; the font program is then filtered into a new program that
 * replaces the font's, is passed byte by byte through a ByteDecryptor and written as one
 * length-prefixed segment; finally the original resumes at its run of zero digits and is copied to
 * the end. Fonts that are not SynchronizedWrapper instances are left alone, and when the marker
 * never appears the original bytes are copied unchanged.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Rebuilds the embedded font data of a {@link SynchronizedWrapper} font, keeping
 * only the entries whose names contain one of the font's names.
 */
public class PdfSignatureRewriter extends FontSaver {

    /**
     * Checks if any of the specified strings are contained within the given string.
     *
     * @param str   The string to check.
     * @param names The collection of strings to search for.
     * @return {@code true} if any of the strings are contained within the given string, {@code false} otherwise.
     */
    private boolean containsAny(String str, OperationGuard names) {
        // Iterate over each string in the collection.
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            // If any of the strings are contained within the given string, return true.
            if (str.indexOf((String) iterator.next()) != -1) {
                return true;
            }
        }

        // If none of the strings are contained within the given string, return false.
        return false;
    }

    /**
     * Rewrites the font data.
     */
    @Override
    public void process() {

        if (font instanceof SynchronizedWrapper) {
            SynchronizedWrapper unicodeFont = (SynchronizedWrapper) font;
            // The contains check means the notdef name is added to the context at most once.
            if (!unicodeFont.getContext().contains(GlyphName.notDef)) {
                unicodeFont.getContext().add(GlyphName.notDef);
            }
            // Only the first entry's source is read, in full, so its size must fit in an int; the
            // reader is closed even when reading fails.
            InputSource origSig = font.getEncryption().getEntries()[0].getSource().toStream();
            InputReader origRdr = new InputReader(origSig);
            byte[] origData = null;
            try {
                origData = origRdr.readBytes((int) origSig.getSize());
            } finally {
                if (origRdr != null) {
                    origRdr.close();
                }
            }

            ByteArrayStream newSig = new ByteArrayStream();
            // The rebuilt stream goes to context, while newSig below collects the filtered font
            // program.
            PdfDataWriter newWrt = new PdfDataWriter(context);
            try {
                byte[] headerMarker = CodePageEncoding.asciiEncoding().encodeString(ChangeTracker.decodeString(""));
                byte[] programMarker = CodePageEncoding.asciiEncoding().encodeString(MetricsTable.decodeString(""));
                byte[] xd = CodePageEncoding.asciiEncoding().encodeString("\r");
                byte[] xa = CodePageEncoding.asciiEncoding().encodeString("\n");
                byte[] endToken = CodePageEncoding.asciiEncoding().encodeString("end");
                byte[] endToken2 = CodePageEncoding.asciiEncoding().encodeString("end");
                byte[] entryStart = CodePageEncoding.asciiEncoding().encodeString("");
                byte[] nameEnd = CodePageEncoding.asciiEncoding().encodeString(ChangeTracker.decodeString(""));
                byte[] nameEnd2 = CodePageEncoding.asciiEncoding().encodeString("");
                byte[] entryEnd = CodePageEncoding.asciiEncoding().encodeString(MetricsTable.decodeString(""));
                byte[] entryEnd2 = CodePageEncoding.asciiEncoding().encodeString(ChangeTracker.decodeString(""));
                byte[] entryEnd3 = CodePageEncoding.asciiEncoding().encodeString(MetricsTable.decodeString(""));
                byte[] entryEnd4 = CodePageEncoding.asciiEncoding().encodeString(ChangeTracker.decodeString(""));

                // Sixty-four ASCII '0' characters; copying of the original resumes where they
                // first occur.
                byte[] zeros = CodePageEncoding.asciiEncoding().encodeString("0000000000000000000000000000000000000000000000000000000000000000");
                // The bytes 128 then 1, which may sit six bytes before the zero run: this marker
                // plus four length bytes.
                byte[] segmentMarker = {(byte) 128, 1};
                byte[] font_bytes = ((GlyphFont) unicodeFont.getDelegate()).getFontProgram().getData();
                // Scratch space for one entry; every byte put into it comes from a distinct
                // position of font_bytes, so an entry never needs more than font_bytes.length
                // slots.
                byte[] sdata = new byte[Math.max(65535, font_bytes.length)];

                int i = 0;

                while (i < origData.length) {
                    // Each byte is written before it is tested, so at a header marker its first
                    // byte is already out and only the remaining length - 1 bytes are copied.
                    newWrt.writeByte(origData[i]);

                    if (i != origData.length - 1) {
                        if (ByteMatcher.matchesAt(origData, i, headerMarker)) {
                            newWrt.writeRange(origData, i + 1, headerMarker.length - 1);
                            i += headerMarker.length;

                            int m = 0;

                            // Copies at most two line-break bytes, so CR LF, a lone CR or a lone
                            // LF is kept but a third break byte is not.
                            while (m < 2) {
                                if (ByteMatcher.matchesAt(origData, i, xd)
                                        || ByteMatcher.matchesAt(origData, i, xa)) {
                                    newWrt.writeByte(origData[i++]);
                                }

                                m++;
                            }

                            int j = 0;

                            PdfDataWriter Tempstream2 = new PdfDataWriter(newSig);
                            try {
                                while (j < font_bytes.length) {
                                    if (ByteMatcher.matchesAt(font_bytes, j, programMarker)) {
                                        // Copies the program-marker line to its end and then at
                                        // most two line-break bytes; bytes before the marker pass
                                        // through unchanged.
                                        while (j < font_bytes.length && !ByteMatcher.matchesAt(font_bytes, j, xd) && !ByteMatcher.matchesAt(font_bytes, j, xa)) {
                                            Tempstream2.writeByte(font_bytes[j++]);
                                        }

                                        int l = 0;

                                        while (l < 2) {
                                            if (ByteMatcher.matchesAt(font_bytes, j, xd)
                                                    || ByteMatcher.matchesAt(font_bytes, j, xa)) {
                                                Tempstream2.writeByte(font_bytes[j++]);
                                            }

                                            l++;
                                        }

                                        while (j < font_bytes.length) {
                                            StringBuilder val = new StringBuilder();

                                            // At "end" the whole rest of the program is copied as
                                            // is and the scan stops.
                                            if (ByteMatcher.matchesAt(font_bytes, j, endToken)
                                                    || ByteMatcher.matchesAt(font_bytes, j, endToken2)) {
                                                Tempstream2.writeRange(font_bytes, j, (font_bytes.length - j));
                                                j += (font_bytes.length - j);
                                                break;
                                            }

                                            if (ByteMatcher.matchesAt(font_bytes, j, entryStart)) {

                                                int k = 0;
                                                // Collects the entry's bytes up to the name
                                                // terminator both into sdata and into val, each byte
                                                // read as a character from 0 to 255.
                                                while (j < font_bytes.length
                                                        && !ByteMatcher.matchesAt(font_bytes, j, nameEnd)
                                                        && !ByteMatcher.matchesAt(font_bytes, j, nameEnd2)) {
                                                    sdata[k] = font_bytes[j];
                                                    val.append((char) (font_bytes[j++] & 255));
                                                    k++;
                                                }

                                                // The entry is kept when its collected text contains
                                                // any name from getLock().
                                                boolean reallocate = containsAny(val.toString(), unicodeFont.getLock());

                                                // Bytes up to an entry terminator are buffered only
                                                // for kept entries; for dropped ones they are
                                                // skipped.
                                                while (j < font_bytes.length
                                                        && !ByteMatcher.matchesAt(font_bytes, j, entryEnd)
                                                        && !ByteMatcher.matchesAt(font_bytes, j, entryEnd2)
                                                        && !ByteMatcher.matchesAt(font_bytes, j, entryEnd3)
                                                        && !ByteMatcher.matchesAt(font_bytes, j, entryEnd4)) {
                                                    if (reallocate) {
                                                        sdata[k++] = font_bytes[j];
                                                    }

                                                    j++;
                                                }

                                                if (reallocate) {
                                                    // A kept entry also takes the next three bytes,
                                                    // bounded by the array end, while j moves past them
                                                    // in either case.
                                                    for (int q = 0; q < 3 && j + q < font_bytes.length; q++) {
                                                        sdata[k++] = font_bytes[j + q];
                                                    }
                                                }

                                                j += 3;

                                                int p = 0;

                                                while (p < 2) {
                                                    if (ByteMatcher.matchesAt(font_bytes, j, xd)
                                                            || ByteMatcher.matchesAt(font_bytes, j, xa)) {
                                                        if (reallocate) {
                                                            sdata[k++] = font_bytes[j];
                                                        }

                                                        j++;
                                                    }

                                                    p++;
                                                }

                                                // Only a kept entry reaches newSig, in one write
                                                // from sdata; bytes that start no entry are dropped
                                                // by the j++ below.
                                                if (reallocate) {
                                                    Tempstream2.writeRange(sdata, 0, k);
                                                }
                                            } else {
                                                j++;
                                            }
                                        }
                                    } else {
                                        Tempstream2.writeByte(font_bytes[j++]);
                                    }
                                }
                            } finally {
                                if (Tempstream2 != null) {
                                    Tempstream2.close();
                                }
                            }

                            // The filtered program replaces the font's program before it is read
                            // back for decryption.
                            unicodeFont.getFontProgram().setProgramBytes(newSig.toByteArray());

                            ByteDecryptor decryptor = new ByteDecryptor(KeyConstants.KEY);
                            byte[] pdfStreamBody = new byte[unicodeFont.getFontProgram().getData().length];
                            int n = 0;
                            // n indexes the program and virtualIndex the output; both advance once
                            // per byte, so each output byte is what decryptByte returns for the
                            // byte at the same position, taken in order.
                            for (int virtualIndex = 0; n < unicodeFont.getFontProgram().getData().length; n++) {
                                pdfStreamBody[virtualIndex++] = decryptor.decryptByte(unicodeFont.getFontProgram().getData()[n]);
                            }

                            // Segment header: bytes 128 and 2, then the body length in four bytes,
                            // lowest first; a 1000-byte body gives 232, 3, 0, 0.
                            newWrt.writeByte((byte) 128);
                            newWrt.writeByte((byte) 2);
                            newWrt.writeByte((byte) pdfStreamBody.length);
                            newWrt.writeByte((byte) (pdfStreamBody.length >> 8));
                            newWrt.writeByte((byte) (pdfStreamBody.length >> 16));
                            newWrt.writeByte((byte) (pdfStreamBody.length >> 24));
                            newWrt.writeBytes(pdfStreamBody);

                            // Skips the rest of the original up to the zero-digit run, or to its
                            // last byte if there is none.
                            while (i < origData.length - 1 && !ByteMatcher.matchesAt(origData, i, zeros)) {
                                i++;
                            }

                            // If a 128, 1 marker starts six bytes back, copying starts there so
                            // the marker and its four length bytes are kept.
                            if (i >= 6 && ByteMatcher.matchesAt(origData, i - 6, segmentMarker)) {
                                i -= 6;
                            }

                            i = Math.min(i, origData.length);

                            // Copies the tail of the original and leaves the loop, skipping the
                            // i++ below.
                            newWrt.writeRange(origData, i, (origData.length - i));
                            break;
                        }
                    }

                    i++;
                }

            } finally {
                if (newWrt != null) {
                    newWrt.close();
                }
            }

        }
    }


}
