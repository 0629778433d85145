package com.spire.pdf.packages;

/**
 * VMPC with the KSA3 key schedule: after the key and the IV, the key is mixed into the
 * permutation a third time.
 */
public class VmpcKsa3Engine extends VmpcEngine {

    @Override
    public String getAlgorithmName() {
        return "VMPC-KSA3";
    }

    @Override
    protected void initKey(byte[] keyBytes, byte[] ivBytes) {
        super.initKey(keyBytes, ivBytes);
        mix(keyBytes);
    }
}
