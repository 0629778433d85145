/*
 * Copies a document from a file, byte array or stream to an output stream. It parses the input
 * into segments, treats the security segments apart from the rest, and writes the resulting list.
 * rewriteDocument keeps at most one security segment and re-serializes its entries with an empty
 * first list. writeEncrypted places one newly serialized segment, built from the given
 * SecurityData, among the segments from selectSecondary. The File, byte[] and InputStream
 * overloads only wrap the input as an AbstractNamedStream and delegate.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DocumentProcessor extends ContentFilterList implements ErrorCodes {
    public void copyFromFile(File s, OutputStream t) throws CodecException, IOException, PackageException {
        rewriteDocument(new FileDataSource(s), t);
    }

    public void copyFromBytes(byte[] b, OutputStream t) throws CodecException, IOException, PackageException {
        rewriteDocument(new ByteArraySource(b), t);
    }

    public void copyFromStream(InputStream i, OutputStream o) throws CodecException, IOException, PackageException {
        rewriteDocument(new ChunkedInputStream(i, null), o);
    }

    public void rewriteDocument(AbstractNamedStream i, OutputStream o) throws CodecException, IOException, PackageException {
        List segments = parseStream(i).tertiaryFilter;
        List p = removeSecondary(segments);
        // More than one segment from removeSecondary is rejected with a CodecException before
        // anything is written; with none, the selectSecondary list is written unchanged.
        if (p.size() > 1) {
            throw new CodecException(ErrorMessages.unscramble(""));
        }
        List s = selectSecondary(segments);
        if (p.size() == 1) {
            JpegAppSegment d = (JpegAppSegment)p.get(0);
            HashMap m = new HashMap();
            // The single segment's payload is parsed and its entries are wrapped in a new
            // SecurityData with an empty first list. They are serialized again into a segment that
            // keeps the old marker.
            List l = new SecurityCodec().parse(d.payload, m).getEntries();
            SecurityData d3 = new SecurityData(new ArrayList(), l);
            SecurityCodec c2 = new SecurityCodec();
            byte[] buf = c2.serialize(d3);
            JpegAppSegment g = new JpegAppSegment(d.marker, buf);
            // The index is taken in the full segment list but used to insert into the
            // selectSecondary list.
            int f = segments.indexOf(d);
            s.add(f, g);
        }
        writeAll(o, s);
    }

    /**
     * Input with more than one removeSecondary segment is rejected first. The encoded key is
     * appended to the entries as an EncodedBlock2 with code 1028, and the key and entries are
     * serialized into one segment that is placed via insertAfterLastLink.
     */
    public void writeEncrypted(AbstractNamedStream i, OutputStream o, SecurityData s) throws CodecException, IOException, PackageException {
        List d = parseStream(i).tertiaryFilter;
        List eForms = removeSecondary(d);
        if (eForms.size() > 1) {
            throw new CodecException(EncodedStrings.unscramble(""));
        }
        List objs = selectSecondary(d);
        List elements = s.getEntries();
        SecurityCodec cp = new SecurityCodec();
        byte[] eS = cp.encodeKey(s.getKey());
        elements.add(new EncodedBlock2(1028, new byte[0], eS));

        SecurityData dp = new SecurityData(s.getKey(), elements);
        SecurityCodec c = new SecurityCodec();
        byte[] data = c.serialize(dp);

        // Arrays.asList yields a fixed-size list holding just the one new segment.
        List a = Arrays.asList(new JpegAppSegment[]{new JpegAppSegment(0xFFED, data)});
        d = insertAfterLastLink(objs, a);
        writeAll(o, d);
    }

    public void writeEncryptedBytes(byte[] b, OutputStream o, SecurityData d) throws CodecException, IOException, PackageException {
        writeEncrypted(new ByteArraySource(b), o, d);
    }

    public void writeEncryptedFile(File f, OutputStream o, SecurityData d) throws CodecException, IOException, PackageException {
        writeEncrypted(new FileDataSource(f), o, d);
    }

    public void writeEncryptedStream(InputStream i, OutputStream o, SecurityData d) throws CodecException, IOException, PackageException {
        writeEncrypted(new ChunkedInputStream(i, null), o, d);
    }
}
