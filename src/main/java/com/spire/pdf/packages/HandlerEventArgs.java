package com.spire.pdf.packages;

/**
 * The arguments a handler event is raised with.
 */
public class HandlerEventArgs {
}
