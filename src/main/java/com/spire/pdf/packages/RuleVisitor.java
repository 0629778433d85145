package com.spire.pdf.packages;

/**
 * A visitor that a fill source lets see it (RuleSource.visit); the default source shows it
 * nothing.
 */
public interface RuleVisitor {
}
