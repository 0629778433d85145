/*
 * Custom java.nio Charset whose decoding and encoding are done by DualCharsetDecoder and
 * DualCharsetEncoder; it also exposes those classes' static tables and alias arrays through plain
 * getters.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public class DualCharset extends Charset
{
    public DualCharset()
    {
        super(EncodedResource.unscramble(""), new String[]{PdfRuntimeException3.decodeString(""), EncodedResource.unscramble("")});
    }

    @Override
    public boolean contains(Charset charset)
    {
        // True for a charset whose name equals the same decoded string that is given as the first
        // alias, or for any DualCharset instance.
        return charset.name().equals(PdfRuntimeException3.decodeString(""))
                || (charset instanceof DualCharset);

    }

    @Override
    public CharsetDecoder newDecoder()
    {
        // Each call builds a new decoder, as Charset expects, because coders keep state between
        // calls and must not be shared.
        return new DualCharsetDecoder(this);
    }

    @Override
    public CharsetEncoder newEncoder()
    {
        // Like newDecoder, each call builds a new encoder.
        return new DualCharsetEncoder(this);
    }

    public short[] getDecodeTable()
    {
        return DualCharsetDecoder.decodeTable();
    }

    public short[] getEncodeTable()
    {
        return DualCharsetEncoder.encodeTable();
    }

    public String[] getAliases()
    {
        return DualCharsetDecoder.aliases;
    }

    public String[] getEncodeAliases()
    {
        return DualCharsetEncoder.encodeAliases;
    }
}
