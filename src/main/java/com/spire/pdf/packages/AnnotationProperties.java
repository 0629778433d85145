package com.spire.pdf.packages;

/**
 * What an annotation says: the address it points to, the link that opens it,
 * and its text.
 */
public class AnnotationProperties {

    private String href;
    private HyperlinkAttributes hyperlink;
    private String contents;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public HyperlinkAttributes getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(HyperlinkAttributes hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
