package com.spire.pdf.packages;

/**
 * What a laid-out element's content group carries beside its drawing: the resource the element
 * links to. A group whose element names no link of its own is linked to the resource of the tag
 * the layout visitor wraps the content under, where the visitor has one.
 */
public class ElementResources {

    private PageResource link;

    /** The element's rendered group, linked to the element's resource, else to the tag's. */
    public ContainerOp render(PdfContentNode content, String tag) {
        PageResource target = link;
        if (target == null && tag != null && tag.length() > 0) {
            target = new PageResource(tag);
        }
        if (target != null) {
            content.setResource(target);
        }
        return content;
    }

    public ContainerOp wrap(PdfContentNode content, String tag) {
        return render(content, tag);
    }
}
