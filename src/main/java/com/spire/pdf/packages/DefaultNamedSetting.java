package com.spire.pdf.packages;

public class DefaultNamedSetting extends NamedSettingBase {

    public DefaultNamedSetting() {
        super(CrlReader.unscramble(""), CryptoProvider.configLock);
    }
}
