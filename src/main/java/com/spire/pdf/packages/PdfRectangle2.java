package com.spire.pdf.packages;

public class PdfRectangle2 {
}
