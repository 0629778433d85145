package com.spire.pdf.packages;

/**
 * A child of a form field group, written under the group as one of its attributes.
 */
public interface ChildElement {
}
