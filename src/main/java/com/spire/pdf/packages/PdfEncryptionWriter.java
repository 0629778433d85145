/*
 * Rewrites a JPEG stream so that its Exif segment is replaced, rebuilt or dropped. Each public
 * entry wraps a file, input stream or byte array in an AbstractNamedStream and feeds one of three
 * paths: writeUnencrypted copies the segments with no Exif data, applyNewEncryption encodes the
 * given directories fresh, and encryptObjects encodes them while reusing the first collected part
 * when one exists. All three parse through parseObjects and finish in writeObjects, which emits
 * the start marker, the segments and at most one Exif payload, then closes the output.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfEncryptionWriter extends BaseParser2 implements Encryptable
{
    /** The identifier that opens an Exif APP1 payload, before its two zero bytes. */
    private static final byte[] HEADER_BYTES = {'E', 'x', 'i', 'f'};
    /** The JPEG start-of-image marker. */
    private static final byte[] START_MARKER = {(byte) 0xFF, (byte) 0xD8};

    /**
     * Uses byte order 77 for the two-byte marker and length fields that writeObjects encodes
     * through toBytes.
     */
    public PdfEncryptionWriter()
    {
        setByteOrder(77);
    }

    public PdfEncryptionWriter(int byteOrder)
    {
        setByteOrder(byteOrder);
    }

    /**
     * With includeHeader, the payload starts with the four identifier bytes and two zero bytes,
     * six bytes in all, ahead of whatever the TIFF writer emits for the directories.
     */
    private byte[] encodeToBytes(TiffImageWriter writer, ImageFileDirectories directories, boolean includeHeader)
            throws IOException, PdfException2
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (includeHeader)
        {
            output.write(HEADER_BYTES);
            output.write(0);
            output.write(0);
        }
        writer.writeTo(output, directories);
        return output.toByteArray();
    }

    private ListPair parseObjects(AbstractNamedStream source)
            throws CodecException, IOException
    {
        ArrayList segments = new ArrayList();
        ArrayList parts = new ArrayList();
        // The reader reports segments to the collector, which was given both lists; the two lists
        // are returned together as a ListPair.
        SegmentCollector collector = new SegmentCollector(this, segments, parts);
        new JpegSegmentReader().parseSegments(source, collector);
        return new ListPair(segments, parts);
    }

    private void writeObjects(OutputStream output, List segments, byte[] exifBytes)
            throws PdfException2, IOException
    {
        int byteOrder = getByteOrder();
        try
        {
            int index;
        	output.write(START_MARKER);
            boolean bExif = false;
            // The first pass only checks whether the source already contains any ExifSegment.
            for (index = 0; index < segments.size(); index++)
            {
                if (segments.get(index) instanceof ExifSegment)
                {
                    bExif = true;
                }
            }
            // With no Exif segment to replace, a placeholder ExifSegment is put at index 0, so the
            // second pass writes the new payload right after the start marker.
            if (!bExif && exifBytes != null)
            {
                byte[] markerBytes = toBytes(65505, byteOrder);
                // Payloads longer than 65535 bytes are rejected with OversizeException before any
                // part of the segment is written.
                if (exifBytes.length > 65535)
                {
                    throw new OversizeException(new StringBuilder().insert(0, MessageDecoder.decodeString("")).append(exifBytes.length).toString());
                }
                // The length field counts its own two bytes, so a 100-byte payload is written with
                // length 102.
                byte[] lengthBytes = toBytes(exifBytes.length + 2, byteOrder);
                if (((ThreePartBytes) segments.get(0)).type == 65504)
                {
                }
                segments.add(0, new ExifSegment(65505, markerBytes, lengthBytes, exifBytes));
            }
            bExif = false;
            // Second pass: the first ExifSegment is replaced by marker, length and exifBytes, or
            // dropped when exifBytes is null. Every later ExifSegment is skipped because bExif is
            // then true, and all other segments are copied through writeTo, so a null payload
            // strips every Exif segment.
            for (index = 0; index < segments.size(); index++)
            {
                OutputBase segment = (OutputBase) segments.get(index);
				if (segment instanceof ExifSegment)
                {
                    if (!bExif)
                    {
                        if (exifBytes == null)
                        {
                            bExif = true;
                        }
                        else
                        {
                            byte[] markerBytes = toBytes(65505, byteOrder);
                            if (exifBytes.length > 65535)
                            {
                                throw new OversizeException(new StringBuilder().insert(0, VersionWrapper.decodeString("")).append(exifBytes.length).toString());
                            }
                            byte[] lengthBytes = toBytes(exifBytes.length + 2, byteOrder);
                            output.write(markerBytes);
                            output.write(lengthBytes);
                            output.write(exifBytes);
                            bExif = true;
                        }
                    }
                }
                else
                {
                    segment.writeTo(output);
                }
            }
        }
        finally
        {
            // The output is closed even on failure; an exception from close is logged and not
            // rethrown, so it cannot replace an earlier exception.
            try {
                output.close();
            } catch (Exception e) {
               DebugLog.log(e);
            }
        }
    }

    public void copyFileUnencrypted(File file, OutputStream output)
            throws CodecException, IOException, PdfException2
    {
        AbstractNamedStream source = new FileDataSource(file);
        writeUnencrypted(source, output);
    }

   

    public void encryptStream(InputStream input, OutputStream output, ImageFileDirectories directories)
            throws CodecException, IOException, PdfException2
    {
        AbstractNamedStream source = new ChunkedInputStream(input,null);
        encryptObjects(source, output, directories);
    }

    public void encryptFile(File file, OutputStream output, ImageFileDirectories directories)
            throws CodecException, IOException, PdfException2
    {
        AbstractNamedStream source = new FileDataSource(file);
        encryptObjects(source, output, directories);
    }
    
    public void applyNewEncryptionToFile(File file, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        AbstractNamedStream source = new FileDataSource(file);
        applyNewEncryption(source, output, directories);
    }

    public void applyNewEncryptionToStream(InputStream input, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        AbstractNamedStream source = new ChunkedInputStream(input,null);
        applyNewEncryption(source, output, directories);
    }
    
    /**
     * Passes null as the payload, so every Exif segment in the source is left out of the output.
     */
    public void writeUnencrypted(AbstractNamedStream source, OutputStream output)
            throws CodecException, IOException, PdfException2
    {
        ListPair pair = parseObjects(source);
        List segments = pair.segments;
        writeObjects(output, segments, null);
    }

    public void applyNewEncryptionToBytes(byte[] bytes, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        AbstractNamedStream source = new ByteArraySource(bytes);
        applyNewEncryption(source, output, directories);
    }
    
    public void copyBytesUnencrypted(byte[] bytes, OutputStream output)
            throws CodecException, IOException, PdfException2
    {
        AbstractNamedStream source = new ByteArraySource(bytes);
        writeUnencrypted(source, output);
    }


    public void encryptBytes(byte[] bytes, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        AbstractNamedStream source = new ByteArraySource(bytes);
        encryptObjects(source, output, directories);
    }
    
    public void applyNewEncryption(AbstractNamedStream source, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        ListPair pair = parseObjects(source);
        List segments = pair.segments;
        // Always encodes with a fresh PdfBodyWriter in the byte order of the directories, ignoring
        // any parts collected from the source.
        byte[] exifBytes = encodeToBytes(new PdfBodyWriter(directories.byteOrder),
                directories, true);
        writeObjects(output, segments, exifBytes);        
    }

    public void copyStreamUnencrypted(InputStream input, OutputStream output)
            throws CodecException, IOException, PdfException2
    {
        AbstractNamedStream source = new ChunkedInputStream(input,null);
        writeUnencrypted(source, output);
    }

    public void encryptObjects(AbstractNamedStream source, OutputStream output,
            ImageFileDirectories directories) throws CodecException, IOException,
            PdfException2 {
        ListPair pair = parseObjects(source);
        List segments = pair.segments;
        List parts = pair.parts;
        TiffImageWriter writer;
        // When the source yielded parts, the tail of the first one goes to BlockRewriter with an
        // offset of 6, which equals the identifier plus the two zero bytes that encodeToBytes
        // writes ahead of a payload. Otherwise the payload is built from scratch, as in
        // applyNewEncryption.
        if (parts.size() > 0)
        {
            ThreePartBytes segment = (ThreePartBytes) parts.get(0);
            byte[] ownedKey = segment.tail;
            writer = new BlockRewriter(directories.byteOrder,
                    skipBytes(VersionWrapper
                            .decodeString(""),
                            ownedKey, 6));
        }
        else
        {
            writer = new PdfBodyWriter(directories.byteOrder);
        }
        byte[] exifBytes = encodeToBytes(writer, directories, true);
        writeObjects(output, segments, exifBytes);
    }

}
