package com.spire.pdf.packages;

/**
 * The renderer of the page-formatted (legacy) HTML output: the twin of {@link TextHtmlRenderer}
 * whose head names the encoding of the target in a meta element of its own instead of linking a
 * style sheet.
 */
public class LegacyHtmlRenderer extends BasePdfHtmlRenderer {
    private static final String HEADER_NAME;
    private static final String HEADER_CONTENT;
    private static final String ENCODING_NAME;
    private static final String STYLE_NAME;

    public LegacyHtmlRenderer(RenderConfig config, String fileName, String documentName) {
        super(config, fileName, documentName);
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
        this.getWriter().writeTag(ObjectIndex.decodeString(""), ENCODING_NAME,
                StringUtils2.format(ObjectIndex.decodeString(""), this.getWriter().getTarget().getCanonicalName()), null);
    }

    @Override
    public void initStyles() {
        this.getWriter().writeStyleName(STYLE_NAME);
    }

    static {
        HEADER_NAME = "";
        HEADER_CONTENT = "";
        ENCODING_NAME = "";
        STYLE_NAME = "";
    }
}
