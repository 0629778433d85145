package com.spire.pdf.packages;

/**
 * The complex data of a drawing shape's connection sites (pConnectionSites, 0x0151, MS-ODRAW): an
 * array of POINTs, two 32-bit coordinates each (8 bytes). The code does not fix which geometry
 * property this is; pConnectionSites is the first the case order leaves.
 */
public class RnaEngineFactory extends ParserFactory {
    @Override
    public PdfNodeEncoder createHandler() {
        return new Point6();
    }

    @Override
    public int getVersion() {
        return 8;
    }
}
