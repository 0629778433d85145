package com.spire.pdf.packages;

/**
 * The post-2000 data a style starts with until its own is read or set: no linked style, no
 * revision and the default priority, written only once it is made active.
 */
public class DefaultStyleOptions extends StyleOptions {
}
