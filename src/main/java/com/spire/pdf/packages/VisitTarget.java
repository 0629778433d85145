package com.spire.pdf.packages;

/**
 * Something offered to an {@link ElementVisitor}, which tells through
 * {@link ElementVisitor#accepts(VisitTarget)} whether it takes it.
 */
public interface VisitTarget {
}
