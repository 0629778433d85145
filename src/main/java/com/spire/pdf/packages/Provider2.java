package com.spire.pdf.packages;

/**
 * The provider whose stream modes {@link StreamFlags} names.
 */
public class Provider2 {
}
