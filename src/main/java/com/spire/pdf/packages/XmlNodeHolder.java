package com.spire.pdf.packages;

/**
 * A navigator that stands on a node of an XML document tree and gives that node.
 */
public interface XmlNodeHolder {

    XmlNode getNode();
}
