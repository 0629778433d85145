package com.spire.pdf.packages;

/**
 * The CSS break-after values: whether a page or column breaks after the element.
 */
public enum BreakAfterKind {
    Auto, Avoid, Always, All, AvoidPage, Page, Left, Right, Recto, Verso, AvoidColumn, Column, AvoidRegion, Region
}
