package com.spire.pdf.packages;

/**
 * The target that a canvas draws on, a page or an image: the kind of graphics it takes, the
 * services it offers (such as its size), and the page information that drawing sets on it.
 * A target gives its kind under one of the two names; each hands on to the other.
 */
public interface Document3 {

    default OperatorKind getKind() {
        return getOperatorKind();
    }

    default OperatorKind getOperatorKind() {
        return getKind();
    }

    /** The service of the type that the target offers, or null where it offers none. */
    Object getService(Class serviceType);

    void setPageInfo(PageInfo info);
}
