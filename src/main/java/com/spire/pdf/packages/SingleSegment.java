package com.spire.pdf.packages;

/**
 * Reads a header line that gives one value, up to the end of the line: the value, as the text
 * stands, without the blanks around it. The twin of {@link PairedSegment}.
 */
public class SingleSegment extends SourcedParser {
    private String value;
    private StringBuilder buffer;

    public SingleSegment(BufferConfig config, SourcedParser parent) {
        super(config, parent);
        this.alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString(StringDecoderB.decode(""))};
        this.patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n")};
        super.setChildren(new FilterNode[0]);
    }

    @Override
    public void reset() {
        this.value = null;
        this.buffer = new StringBuilder();
        super.reset();
    }

    @Override
    public void incrementDepth(int code) {
        StrBuilder.appendIfNotNull(this.buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{this.pattern[code]}));
        super.incrementDepth(code);
    }

    @Override
    public void notifyNext() {
        this.value = this.buffer.toString().trim();
        super.notifyNext();
    }

    public String getValue() {
        return this.value;
    }
}
