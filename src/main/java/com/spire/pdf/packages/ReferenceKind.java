package com.spire.pdf.packages;

/**
 * The kind of a node of an XML document: element, named node, named token, text, entity
 * reference, processing instruction, document, document root or document type.
 */
public enum ReferenceKind {
    ELEMENT,
    NAMED,
    NAMED_TOKEN,
    Text,
    ENTITY_REFERENCE,
    PROCESSING_INSTRUCTION,
    DOCUMENT,
    DOCUMENT_ROOT,
    DOCUMENT_TYPE;

    // The element kind under the names that selectors use when they test a parent node.
    public static final ReferenceKind glyphNames = ELEMENT;
    public static final ReferenceKind CONTAINER = ELEMENT;
    public static final ReferenceKind Document = DOCUMENT;
}
