package com.spire.pdf.packages;

public interface NameConstants
{
    ObjectIdentifier2 baseKey = new ObjectIdentifier2(SegmentedBlockCipher.unscramble(""));

    ObjectIdentifier2 derivedKeyA = baseKey.branch(SignatureValidator.xorDecode(""));

    ObjectIdentifier2 derivedKeyB = derivedKeyA.branch("");

    ObjectIdentifier2 derivedKeyC = derivedKeyB.branch("");

    ObjectIdentifier2 derivedKeyD = derivedKeyB.branch("");

    ObjectIdentifier2 derivedKeyE = derivedKeyB.branch(SegmentedBlockCipher.unscramble(""));

    ObjectIdentifier2 derivedKeyF = derivedKeyB.branch("");

    ObjectIdentifier2 derivedKeyG = PdfNameTable2.baseIdentifier.branch(SignatureValidator.xorDecode(""));

    // The SEED content cipher in CBC mode and the SEED key wrap (KISA), as the CMS enveloped data
    // generator (PageContentContext) names them after the Camellia ciphers in its list.
    ObjectIdentifier2 LINE_CAP = new ObjectIdentifier2("");

    ObjectIdentifier2 RESOURCE = new ObjectIdentifier2("");
}
