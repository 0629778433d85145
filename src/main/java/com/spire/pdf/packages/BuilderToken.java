package com.spire.pdf.packages;

/** The token a configuration state is built from. */
public class BuilderToken {
}
