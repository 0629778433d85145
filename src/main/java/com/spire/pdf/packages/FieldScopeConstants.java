package com.spire.pdf.packages;

/** Where a TIFF field may stand: in the image's own directory only, or anywhere. */
public interface FieldScopeConstants {
    int SIGNER_ONLY = 1;
    int FALLBACK_SCOPE = 0;
}
