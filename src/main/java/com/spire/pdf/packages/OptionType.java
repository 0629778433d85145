package com.spire.pdf.packages;

/**
 * The type of an option's value, as an option definition records it beside the value and its
 * default.
 */
public final class OptionType {
}
