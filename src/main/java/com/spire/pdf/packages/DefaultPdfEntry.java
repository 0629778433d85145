package com.spire.pdf.packages;

public class DefaultPdfEntry extends PdfEntryBase {
    public DefaultPdfEntry() {
        super(XorStringDecoder2.decode(""), CryptoProvider.configLock);
    }
}
