/*
 * Represents one JPEG application segment as ready-made header, length and payload bytes, which
 * writeTo emits in that order. It classifies the segment by its marker code and payload prefix.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class JpegAppSegment extends Writable2
{

    public JpegAppSegment(int segmentType,byte[] content)
    {
    	// The length field covers the payload plus its own two bytes, as JPEG defines it, so a
    	// 10-byte payload gets length 12.
    	this(segmentType, 
    			ContentFilterList.buildBytesA(segmentType, 77),
    			ContentFilterList.buildBytesB(content.length+2, 77),
    			content);
    	
    }

    public JpegAppSegment(int segmentType,  byte[] header, byte[] length, byte[] content)
    {
        this.marker = segmentType;
        this.header = header;
        this.length = length;
        this.payload = content;
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException
    {
        stream.write(header);
        stream.write(length);
        stream.write(payload);
    }

    public boolean isApp1()
    {
        // 65505 is 0xFFE1, the APP1 marker that carries both EXIF and XMP data; the two are told
        // apart by the payload prefix.
        return marker == 65505;
    }

    public boolean hasExifHeader()
    {
        return marker == 65505 && BaseParser2.startsWith(payload, Encryptable.EXIF_HEADER);
    }

    public boolean hasXmpHeader()
    {
        return marker == 65505 && BaseParser2.startsWith(payload, Encryptable.XMP_HEADER);
    }

    public boolean isAppMarker()
    {
        // The JPEG application markers APP0 through APP15 run from 0xFFE0 (65504) to 0xFFEF
        // (65519).
        return marker >= 65504 && marker <= 65519;
    }

    public boolean hasPhotoshopHeader()
    {
		// 65517 is 0xFFED, the APP13 marker.
		return marker == 65517 && new PhotoshopHeaderReader().matches(payload);
    }

    @Override
    public String toString()
    {
        return new StringBuilder(0).append("").append(getClass().getName()).append(NamedEntries.decode("")).
                append(Integer.toHexString(marker)).append(SegmentStrings.decode("")).toString();
    }

    public final byte[] payload;
    public final int marker;    
    public final byte[] header;
    public final byte[] length;
}
