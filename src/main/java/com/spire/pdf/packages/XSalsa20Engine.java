package com.spire.pdf.packages;

/**
 * XSalsa20: Salsa20 with a 24-byte nonce. The key and the first 16 nonce bytes give, through
 * HSalsa20, a new 256-bit key; Salsa20 then runs under that key with the last 8 nonce bytes.
 */
public class XSalsa20Engine extends ArxStreamCipher {

    @Override
    public String getAlgorithmName() {
        return "XSalsa20";
    }

    @Override
    public int getNonceSize() {
        return 24;
    }

    @Override
    public void setKey(byte[] keyBytes, byte[] ivBytes) {
        if (keyBytes == null) {
            throw new IllegalArgumentException(getAlgorithmName() + " doesn't support re-init with null key");
        }
        if (keyBytes.length != 32) {
            throw new IllegalArgumentException(getAlgorithmName() + " requires a 256 bit key");
        }
        super.setKey(keyBytes, ivBytes);
        engineState[8] = Pack.bytesToInt(ivBytes, 8);
        engineState[9] = Pack.bytesToInt(ivBytes, 12);

        int[] hsalsa = new int[engineState.length];
        salsaCore(20, engineState, hsalsa);
        // salsaCore adds the input back in; HSalsa20 takes the words before that addition
        engineState[1] = hsalsa[0] - engineState[0];
        engineState[2] = hsalsa[5] - engineState[5];
        engineState[3] = hsalsa[10] - engineState[10];
        engineState[4] = hsalsa[15] - engineState[15];
        engineState[11] = hsalsa[6] - engineState[6];
        engineState[12] = hsalsa[7] - engineState[7];
        engineState[13] = hsalsa[8] - engineState[8];
        engineState[14] = hsalsa[9] - engineState[9];

        engineState[6] = Pack.bytesToInt(ivBytes, 16);
        engineState[7] = Pack.bytesToInt(ivBytes, 20);
    }
}
