/*
 * Four ways one node can stand to another: parent, child, sibling, or itself.
 */
package com.spire.pdf.packages;

public enum NodeRelation {
    Parent,
    Child,
    Sibling,
    Self
}
