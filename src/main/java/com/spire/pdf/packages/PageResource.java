package com.spire.pdf.packages;

/**
 * A resource a node of the content tree links to, by name: a part of the document itself,
 * or one outside it named by a URI.
 */
public class PageResource {

    private String name;

    public PageResource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether the resource is part of the document: its name carries no URI scheme. */
    public boolean isLocalResource() {
        return name != null && name.indexOf("://") < 0;
    }
}
