package com.spire.pdf.packages;

/**
 * A source of the items a field is written from: its child items and its attribute items.
 * Sources name the two lists in their own words and give only the ones they have, so each
 * name here stands for a list that a source may give; one it doesn't give is empty.
 */
public interface FieldSource {

    default Object getAttributes() {
        return new Object[0];
    }

    default Object getChildren() {
        return new Object[0];
    }

    default Object getProperties() {
        return new Object[0];
    }

    default Object getLegacyAttributes() {
        return new Object[0];
    }

    default Object getBorders() {
        return new Object[0];
    }

    default Object getSubElements() {
        return new Object[0];
    }

    default Object createDescriptors() {
        return new Object[0];
    }

    default Object createItems() {
        return new Object[0];
    }

    default Object toAttributes() {
        return new Object[0];
    }

    default Object getChildAttributes() {
        return new Object[0];
    }

    default Object getOwnAttributes() {
        return new Object[0];
    }

    default Object getExtensions() {
        return new Object[0];
    }

    default Object getNodes() {
        return new Object[0];
    }

    default Object getExtras() {
        return new Object[0];
    }

    default Object getNameValues() {
        return new Object[0];
    }
}
