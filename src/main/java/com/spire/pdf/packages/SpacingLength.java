package com.spire.pdf.packages;

/**
 * A spacing of a paragraph level as the style parser reads it (line spacing, space before or
 * after): either an absolute length or a percentage of the line. Split from CollectionMessages,
 * which holds hidden strings.
 */
public abstract class SpacingLength {
}
