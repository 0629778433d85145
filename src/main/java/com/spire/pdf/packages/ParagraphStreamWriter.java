package com.spire.pdf.packages;

/**
 * The paragraph writer of a Word binary document's main text: reads the paragraph that begins at a
 * character position, up to and past its paragraph mark (0x0D), into a styled block as a text run.
 * A field begin mark (0x13) ends the run before it, so that its reader takes the field as a group,
 * and so does the limit it is given (a page's or a field's end).
 */
public class ParagraphStreamWriter {
    private static final char PARAGRAPH_END = '\r';
    private static final char FIELD_BEGIN = '\u0013';
    private static final char LINE_BREAK = '\u000B';

    private Options2 options;
    private Pipeline pipeline;

    public void setOptions(Options2 options) {
        this.options = options;
    }

    public void bind(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    /**
     * Reads the paragraph at the position, no further than the end, into the block; keepMark keeps
     * the paragraph mark in the run's text. Returns the position after what was read.
     */
    public int writeBlock(StyledBlock block, int position, long end, boolean keepMark) {
        long limit = Math.min(end, pipeline.getOptions().getData().size);
        limit = Math.min(limit, pipeline.getContents().getLength());
        StringBuilder text = new StringBuilder();
        int current = position;
        while (current < limit) {
            char glyph = pipeline.getContents().glyphAt(current);
            if (glyph == FIELD_BEGIN && current > position) {
                break;
            }
            current++;
            if (glyph == PARAGRAPH_END) {
                if (keepMark) {
                    text.append(glyph);
                }
                break;
            }
            if (glyph == LINE_BREAK) {
                text.append('\n');
            } else if (glyph == '\t' || glyph >= ' ') {
                text.append(glyph);
            }
        }
        if (text.length() > 0) {
            block.getChildren().add(new TextRunItem(text.toString()));
        }
        return current;
    }

    /** Reads the paragraph at the position of a paged text, no further than the page's end. */
    public int writeIndexed(StyledBlock block, int position, long pageEnd, boolean keepMark) {
        return writeBlock(block, position, pageEnd, keepMark);
    }

    /** Reads the paragraph at the position of a flowing text, no further than the text's end. */
    public int writeFlat(StyledBlock block, int position, boolean keepMark) {
        return writeBlock(block, position, pipeline.getContents().getLength(), keepMark);
    }

    /** A run of a paragraph's text: it lays itself out as an inline element holding the text. */
    public static class TextRunItem implements BlockLayoutItem {
        private final String text;

        public TextRunItem(String text) {
            this.text = text;
        }

        @Override
        public void layout(BlockElement body, Options3 options, StyledBlock parent) {
            BlockElement inline = new BlockElement("inline");
            inline.setText(this.text);
            body.addChild(BlockElement.toNode(inline));
        }
    }
}
