package com.spire.pdf.packages;

/**
 * The level of access a document gives.
 */
public enum PermissionLevel {
    NONE, Default, PRINT_ONLY, MODIFY, ALL_ACCESS
}
