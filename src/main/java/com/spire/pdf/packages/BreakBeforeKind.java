package com.spire.pdf.packages;

/**
 * The CSS break-before values: whether a page or column breaks before the element.
 */
public enum BreakBeforeKind {
    Auto, Avoid, Always, All, AvoidPage, Page, Left, Right, Recto, Verso, AvoidColumn, Column, AvoidRegion, Region
}
