package com.spire.pdf.packages;

/**
 * Whether an item must match all of a set of rules or any one of them.
 */
public enum RuleMode {
    ALL,
    ANY
}
