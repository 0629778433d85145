package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * A JPEG file's Adobe APP14 segment, read as JpegParser reads it once the marker is found
 * (AdobeSegment.read over the file's marker reader): its length, "Adobe", the version, the two
 * flag words and the colour transform (Adobe Technical Note 5116; 0 is RGB or CMYK, 1 YCbCr,
 * 2 YCCK), wherever the segment lies in the file, across the reader's 4096-byte buffers too.
 */
public class AdobeSegmentTest {

    @Test
    public void readsTheSegmentWhereverItLiesInTheFile() {
        for (int before : new int[] {0, 4000, 4082, 4086, 4090, 4094, 4096}) {
            byte[] file = new byte[before + 16];
            byte[] segment = {0, 14, 'A', 'd', 'o', 'b', 'e', 0, 100, (byte) 0x80, 0, 0, 0, 2};
            System.arraycopy(segment, 0, file, before, segment.length);
            ByteStreamReader reader = new ByteStreamReader(new ExifSerializer(new ByteArrayStream(file)));
            reader.skipBytes(before);

            AdobeSegment adobe = AdobeSegment.read(reader);
            assertNotNull("segment after " + before + " bytes", adobe);
            assertEquals(100, adobe.getVersion());
            assertEquals(0x8000, adobe.getColorTransform());
            assertEquals(0, adobe.getFlags());
            assertEquals(2, adobe.getTransformFlag());
        }
    }
}
