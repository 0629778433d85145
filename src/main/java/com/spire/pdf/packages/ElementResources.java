package com.spire.pdf.packages;

/**
 * What a laid-out element's content group carries beside its drawing: the resource the element
 * links to. A group whose element names no link of its own takes the one the content it lies in
 * links to, as the layout visitor hands it on.
 */
public class ElementResources {

    private PageResource link;

    /** The resource the element links to, or null. */
    public PageResource getLink() {
        return link;
    }

    public void setLink(PageResource link) {
        this.link = link;
    }

    /** The element's rendered group, linked to the element's resource, else to the enclosing one. */
    public ContainerOp render(PdfContentNode content, PageResource enclosingLink) {
        PageResource target = link != null ? link : enclosingLink;
        if (target != null) {
            content.setResource(target);
        }
        return content;
    }

    public ContainerOp wrap(PdfContentNode content, PageResource enclosingLink) {
        return render(content, enclosingLink);
    }
}
