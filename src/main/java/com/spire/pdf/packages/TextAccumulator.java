/*
 * A parser stage that appends each decoded byte it is handed to a StringBuilder and, on
 * notifyNext, publishes the collected string as text. Three line-break byte sequences are set as
 * patterns, and no child filters are kept.
 */
package com.spire.pdf.packages;

public class TextAccumulator extends SourcedParser {
    private StringBuilder buffer;
    private String text;

    public TextAccumulator(BufferConfig config, SourcedParser source) {
        super(config, source);
        this.alternatives = new byte[][]{CodePageEncoding.getInstance().encodeString(AffineMatrix2.decode(""))};
        this.patterns = new byte[][]{CodePageEncoding.getInstance().encodeString("\r\n"), CodePageEncoding.getInstance().encodeString("\r"), CodePageEncoding.getInstance().encodeString("\n")};
        setChildren(new FilterNode[0]);
    }

    @Override
    public void reset() {
        this.text = null;
        // buffer is created only here, not in the constructor, so reset must run before
        // incrementDepth appends.
        this.buffer = new StringBuilder();
        super.reset();
    }

    public void setText(String value) {
        this.text = value;
    }

    @Override
    public void incrementDepth(int index) {
        // Decodes just the single byte pattern[index] and appends it before the parent handles the
        // same index.
        StringBuilderUtil.appendIfNotNull(this.buffer, CodePageEncoding.getInstance().decodeString(new byte[]{this.pattern[index]}));
        super.incrementDepth(index);
    }

    @Override
    public void onNotify(Object sender) {
        super.onNotify(sender);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void notifyNext() {
        // text is updated before the parent's notifyNext runs.
        this.text = this.buffer.toString();
        super.notifyNext();
    }
}
