package com.spire.pdf.packages;

/**
 * A node of a written document part that gives the attributes, or child items, that its element
 * is written with. Implementations give them under one of the names below; each name hands on to
 * the next, round to the first, so that a call under any name reaches the one that the
 * implementation gives. An implementation gives at least one.
 */
public interface AnnotationSource {
    default Attribute2[] getChildren() {
        return getAttributes();
    }

    default Attribute2[] getAttributes() {
        return getEntries();
    }

    default Attribute2[] getEntries() {
        return toEntries();
    }

    default Attribute2[] toEntries() {
        return getFieldDefs();
    }

    default Attribute2[] getFieldDefs() {
        return toAttributes();
    }

    default Attribute2[] toAttributes() {
        return getStyles();
    }

    default Attribute2[] getStyles() {
        return toPropertyArray();
    }

    default Attribute2[] toPropertyArray() {
        return getProperties();
    }

    default Attribute2[] getProperties() {
        return getAnnotations();
    }

    default Attribute2[] getAnnotations() {
        return getFields();
    }

    default Attribute2[] getFields() {
        return getRelations();
    }

    default Attribute2[] getRelations() {
        return getExtraAttributes();
    }

    default Attribute2[] getExtraAttributes() {
        return getDefaultEntries();
    }

    default Attribute2[] getDefaultEntries() {
        return buildParams();
    }

    default Attribute2[] buildParams() {
        return getDefaultAttributes();
    }

    default Attribute2[] getDefaultAttributes() {
        return getSecondaryAttributes();
    }

    default Attribute2[] getSecondaryAttributes() {
        return toArray();
    }

    default Attribute2[] toArray() {
        return getAlternates();
    }

    default Attribute2[] getAlternates() {
        return getSubEntries();
    }

    default Attribute2[] getSubEntries() {
        return getEntryAttributes();
    }

    default Attribute2[] getEntryAttributes() {
        return getNodes();
    }

    default Attribute2[] getNodes() {
        return getExtras();
    }

    default Attribute2[] getExtras() {
        return getElements();
    }

    default Attribute2[] getElements() {
        return getResourceTypes();
    }

    default Attribute2[] getResourceTypes() {
        return getChildren();
    }
}
