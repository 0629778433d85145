package com.spire.pdf.packages;

import java.io.IOException;

public class KeyUsageCheck extends CipherConfig {
    public static void main(String[] args) {
        launch(new KeyUsageCheck());
    }

    @Override
    public void runSelfTest() throws IOException {
        FlagTable.put(0, 128);
        FlagTable.put(1, 64);
        FlagTable.put(2, 32);
        FlagTable.put(3, 16);
        FlagTable.put(4, 8);
        FlagTable.put(5, 4);
        FlagTable.put(6, 2);
        FlagTable.put(7, 1);
        FlagTable.put(8, 32768);


        if (!new KeyUsage2(4).hasUsage(4)) {
            report(SignerContext.decodeString(""));
        }
        if (new KeyUsage2(2).hasUsage(4)) {
            report(RsaKeyFactory.decodeString(""));
        }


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
