/*
 * Gathers a header line into a buffer, matched byte by byte, and once the line ends splits it at
 * the first run of blanks into two values. Call reset before reading a line, because it creates
 * the buffer.
 */
package com.spire.pdf.packages;

/**
 * Reads a header line that gives two values, separated by blanks, up to the end of the line: the
 * first and the second value, as the text stands.
 */
public class PairedSegment extends SourcedParser {
    private String first;
    private String second;
    private StringBuilder buffer;

    public PairedSegment(BufferConfig config, SourcedParser parent) {
        super(config, parent);
        this.alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString(CertificateSigner3.decodeString(""))};
        // The line may end with CRLF, a lone CR or a lone LF.
        this.patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n")};
        super.setChildren(new FilterNode[0]);
    }

    @Override
    public void reset() {
        this.first = null;
        this.second = null;
        // Each reset starts a fresh buffer, so a parser reused for another line keeps nothing of
        // the last one.
        this.buffer = new StringBuilder();
        super.reset();
    }

    @Override
    public void incrementDepth(int code) {
        // Adds the pattern byte at code, read as ASCII, to the line text.
        StrBuilder.appendIfNotNull(this.buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{this.pattern[code]}));
        super.incrementDepth(code);
    }

    @Override
    public void notifyNext() {
        // Example: "  Foo   bar baz " trims to "Foo   bar baz" and splits into "Foo" and "bar
        // baz"; an empty line gives an empty first value and a null second.
        String[] values = this.buffer.toString().trim().split("\\s+", 2);
        this.first = values[0];
        this.second = values.length > 1 ? values[1].trim() : null;
        super.notifyNext();
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
