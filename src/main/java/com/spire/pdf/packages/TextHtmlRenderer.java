/*
 * Writes the HTML head of a text rendering through the writer it inherits: a tag built from
 * HEADER_NAME and HEADER_CONTENT in initFonts, a link element in writeHeadContent, and STYLE_NAME
 * in initStyles. getStyleName returns that same constant, so the name that is written and the name
 * that is reported always agree.
 */
package com.spire.pdf.packages;

public class TextHtmlRenderer extends BasePdfHtmlRenderer {
    private static final String HEADER_NAME;
    private static final String DEFAULT_TEXT;
    private static final String HEADER_CONTENT;
    private static final String STYLE_NAME;

    public TextHtmlRenderer(RenderConfig h, String fp) {
        super(h, fp);
    }

    public TextHtmlRenderer(RenderConfig h, String fp, String id) {
        super(h, fp, id);
    }

    @Override
    public void initFonts() {
        this.getWriter().writeTag(ObjectIndex.decodeString(""), HEADER_NAME, HEADER_CONTENT, null);
    }

    @Override
    public String getStyleName() {
        return STYLE_NAME;
    }

    @Override
    public void writeHeadContent() {
        // The href is formatted from the canonical name of the writer's current target, so each
        // rendering links to its own target.
        this.getWriter().startElement(HtmlTag.LINK)
                .addAttribute(HtmlAttribute.REL, ZipConstants.decode(""))
                .addAttribute(HtmlAttribute.HREF, StringUtils2.format(
                        ObjectIndex.decodeString(""),
                        this.getWriter().getTarget().getCanonicalName()))
                .endElement();
    }

    @Override
    public void initStyles() {
        this.getWriter().writeStyleName(STYLE_NAME);
    }

    static {
        HEADER_NAME = "";
        DEFAULT_TEXT = "";
        HEADER_CONTENT = "";
        STYLE_NAME = "";
    }
}
