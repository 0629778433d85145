package com.spire.pdf.packages;

import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * The XMP segment reader knows a JPEG APP1 payload as XMP only when it opens with the XMP
 * namespace identifier byte for byte.
 */
public class BomTextDecoderTest {

    @Test
    public void anotherNamespaceIsNoXmpPrefix() {
        byte[] segment = "http://ns.adobe.com/xap/2.0/\0<x:xmpmeta/>".getBytes(StandardCharsets.US_ASCII);
        assertFalse(new BomTextDecoder().hasBomPrefix(segment));
    }
}
