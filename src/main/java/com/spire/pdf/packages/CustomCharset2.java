/*
 * Base charset whose coders share one SextetAlphabet, built from the constructor's table string,
 * and a single-byte flag. Each newDecoder or newEncoder call creates a fresh MappedCharsetDecoder
 * or AsciiSafeEncoder over that table. Subclasses supply the default byte, the replacement byte
 * and a per-character mappability test.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.List;

public abstract class CustomCharset2 extends Charset {
    private static final List unsupportedNames;
    /**
     * Public and not final; reassigning it affects only coders created afterwards, because
     * existing ones already hold a reference to the previous table.
     */
    public SextetAlphabet decodingTable;
    public final boolean singleByte;

    public CustomCharset2(String canonicalName, String[] aliases, String tableData, boolean singleByte) {
        super(canonicalName, aliases);
        this.decodingTable = new SextetAlphabet(tableData);
        this.singleByte = singleByte;
    }

    @Override
    public boolean contains(Charset charset) {
        // Answered only by looking up the other charset's canonical name in a fixed list set up at
        // class load; that charset's aliases are not checked.
        return unsupportedNames.contains(charset.name());
    }

    public abstract byte getDefaultByte();

    @Override
    public CharsetDecoder newDecoder() {
        return new MappedCharsetDecoder(this, this.decodingTable, this.singleByte);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new AsciiSafeEncoder(this, this.decodingTable, this.singleByte);
    }

    public abstract byte getReplacementByte();

    public abstract boolean isMappable(char c);

    static {
        unsupportedNames = Arrays.asList(new String[]{StringDecoder19.decode(""), "", "", AbstractParseException.decode(""), StringDecoder19.decode(""), AbstractParseException.decode("")});
    }
}
