package com.spire.pdf.packages;

/**
 * What makes the documents of an {@link XmlNode2} tree: a new document with its root namespace
 * and document type, the reference to a document type, and the features it supports.
 */
public interface DocumentImplementation {

    DocumentContext4 createDocument(String namespaceUri, String qualifiedName, ResourceReference documentType);

    ResourceReference createReference(String qualifiedName, String publicId, String systemId);

    boolean hasFeature(String feature, String version);

    Object getFeature(String feature, String version);
}
