/*
 * Three kinds of member a name can belong to: field, constructor or method.
 */
package com.spire.pdf.packages;

public enum NameKind {
    Field,
    CONSTRUCTOR,
    METHOD
}
