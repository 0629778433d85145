/*
 * Configures a parser that collects single decoded ASCII characters into a buffer and publishes
 * the buffer as text when notifyNext runs; its patterns are CRLF, CR and LF, and it has no child
 * nodes.
 */
package com.spire.pdf.packages;

public class TextSegmentDecoder extends SourcedParser {
    private StringBuilder buffer;
    private String text;

    public TextSegmentDecoder(BufferConfig config, SourcedParser parent) {
        super(config, parent);

        alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString(TableHolder.decodeText(""))};
        patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n")};
        super.setChildren(new FilterNode[0]);
    }

    @Override
    public void reset() {
        text = null;
        // This class creates buffer only here, so incrementDepth and notifyNext need reset to have
        // run first.
        buffer = new StringBuilder();
        super.reset();
    }

    public void setText(String value) {
        text = value;
    }

    @Override
    public void incrementDepth(int depth) {
        StrBuilder.appendIfNotNull(buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{pattern[depth]}));
        super.incrementDepth(depth);
    }

    @Override
    public void onNotify(Object data) {
        super.onNotify(data);
    }

    public String getText() {
        return text;
    }

    @Override
    public void notifyNext() {
        // text is set before the superclass step, so it is already in place when that step runs.
        text = buffer.toString();
        super.notifyNext();
    }
}
