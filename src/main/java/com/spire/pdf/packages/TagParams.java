package com.spire.pdf.packages;

/**
 * The parameters a tag set is made with.
 */
public final class TagParams {
}
