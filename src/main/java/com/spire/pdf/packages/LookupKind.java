/*
 * Three ways of looking an item up: by index, by id, or by name.
 */
package com.spire.pdf.packages;

public enum LookupKind {
    ByIndex,
    ById,
    Name
}
