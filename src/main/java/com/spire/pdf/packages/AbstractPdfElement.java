package com.spire.pdf.packages;

/**
 * A visual element of a fixed page as its renderer lays it out: its transform, its place in the
 * drawing order, its bounding box, the filters and annotations it carries, and the pool of
 * resources it draws with. A layout renderer keeps each of these.
 */
public abstract class AbstractPdfElement {

    public abstract ElementTransform getTransform();

    public abstract void setTransform(ElementTransform transform);

    public abstract int getOrder();

    public abstract void setOrder(int index);

    public abstract BoundsData getBbox();

    public abstract void setBbox(BoundsData bbox);

    public abstract FilterCollection getFilters();

    public abstract void setFilters(FilterCollection filters);

    public abstract AnnotationCollection getAnnotations();

    public abstract void setAnnotations(AnnotationCollection annotations);

    public abstract CursorList getResourcePool();

    public abstract void setResourcePool(CursorList resources);
}
