/*
 * Self-test for KeyUsage2, started from main through launch. It checks that the nine usage
 * constants sit at bits 0 through 8, then probes hasUsage, calling report for each failed
 * expectation.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class KeyUsageCheck extends CipherConfig {
    public static void main(String[] args) {
        launch(new KeyUsageCheck());
    }

    @Override
    public void runSelfTest() throws IOException {
        BitFlags.verifyBit(0, KeyUsage2.DIGITAL_SIGNATURE);
        BitFlags.verifyBit(1, KeyUsage2.NON_REPUDIATION);
        BitFlags.verifyBit(2, KeyUsage2.KEY_ENCIPHERMENT);
        BitFlags.verifyBit(3, KeyUsage2.DATA_ENCIPHERMENT);
        BitFlags.verifyBit(4, KeyUsage2.KEY_AGREEMENT);
        BitFlags.verifyBit(5, KeyUsage2.KEY_CERT_SIGN);
        BitFlags.verifyBit(6, KeyUsage2.CRL_SIGN);
        BitFlags.verifyBit(7, KeyUsage2.ENCIPHER_ONLY);
        BitFlags.verifyBit(8, KeyUsage2.DECIPHER_ONLY);


        // A value must contain its own bit (4), while 2 shares no bit with 4 and must not match.
        if (!new KeyUsage2(4).hasUsage(4)) {
            report(SignerContext.decodeString(""));
        }
        if (new KeyUsage2(2).hasUsage(4)) {
            report(RsaKeyFactory.decodeString(""));
        }


        // 32770 is 32768 plus 2. 32774 also asks for bit value 4, so the match must fail when any
        // requested bit is missing.
        if (!new KeyUsage2(32770).hasUsage(32770)) {
            report(SignerContext.decodeString(""));
        }
        if (new KeyUsage2(32770).hasUsage(32774)) {
            report(RsaKeyFactory.decodeString(""));
        }
    }

    @Override
    public String getName() {
        return RsaKeyFactory.decodeString("");
    }
}
