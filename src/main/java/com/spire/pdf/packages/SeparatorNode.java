package com.spire.pdf.packages;

/**
 * An entry of the items a content grouper is given that stands between groups: where it stands,
 * the grouper ends the group before it with an empty cell, so that the items after it begin a
 * new one.
 */
public class SeparatorNode {
}
