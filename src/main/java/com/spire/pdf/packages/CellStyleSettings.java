package com.spire.pdf.packages;

/** The further settings of a grid cell's style, made when first asked for. */
public class CellStyleSettings {
}
