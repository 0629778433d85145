package com.spire.pdf.packages;

/** The data of the progress event of a Source. */
public class SourceResult extends EventArgs {
}
