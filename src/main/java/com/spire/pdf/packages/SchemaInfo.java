package com.spire.pdf.packages;

/**
 * The schema information that validation attaches to an XML node. Nodes
 * only keep and hand on what they are given; nothing here reads it yet.
 */
public interface SchemaInfo {
}
