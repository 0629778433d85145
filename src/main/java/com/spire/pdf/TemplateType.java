package com.spire.pdf;

/**
 * Where a page template stands on the page.
 */
public enum TemplateType {
    None,
    Top,
    Bottom,
    Left,
    Right
}
