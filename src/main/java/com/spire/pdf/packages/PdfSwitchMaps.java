package com.spire.pdf.packages;

public class PdfSwitchMaps {
    public PdfSwitchMaps() {
    }
}
