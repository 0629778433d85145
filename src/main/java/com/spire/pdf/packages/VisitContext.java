package com.spire.pdf.packages;

/**
 * The data a visit event hands to its handlers, which each composite visitor passes on to
 * every visitor it holds; such events carry no data of their own.
 */
public class VisitContext extends EventArgs {
}
