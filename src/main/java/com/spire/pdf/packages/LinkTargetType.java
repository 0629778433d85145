/*
 * The kinds of target a link can point at: only Url.
 */
package com.spire.pdf.packages;

public enum LinkTargetType {
    Url
}
