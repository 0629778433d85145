package com.spire.pdf.packages;

/**
 * Marks a form item that takes part in a laid-out formula: its box, content and style come
 * through the item interfaces it also implements.
 */
public interface FormLayoutItem {
}
