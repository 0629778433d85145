package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The fields of a TIFF file's JPEG codec, as its handler reads them. */
public class BlockAttributeHandlerTest {

    @Test
    public void aFieldIsReadBackAsItsValue() {
        TextCodecs codecs = TextCodecs.create(new ByteArrayStream(new byte[0]), "w");
        BlockAttributes attributes = new BlockAttributes(codecs);
        attributes.width = 7;
        codecs.target = attributes;
        assertEquals((Object) 7, new BlockAttributeHandler().getAttribute(codecs, ContentKind.WIDTH)[0].getValue());
    }
}
