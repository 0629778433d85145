package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An annotation being put together for an image of a document: its
 * properties, the rectangle it covers and the resources it refers to.
 */
public class AnnotationBuilder {

    private AnnotationProperties data;
    private RectF2 bounds;
    private final List<ResourceEntry2> resources = new ArrayList<ResourceEntry2>();

    public void setData(AnnotationProperties data) {
        this.data = data;
    }

    public void setBounds(RectF2 bounds) {
        this.bounds = bounds;
    }

    public void addResource(ResourceEntry2 resource) {
        resources.add(resource);
    }

}
