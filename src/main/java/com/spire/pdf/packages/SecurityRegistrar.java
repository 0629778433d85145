/*
 * Writes a fixed list of key/value pairs to an InfoWriter in the same order on every call to
 * process. Every key comes from RegistryKeyText. Twelve values are AlgorithmProvider's fully
 * qualified class name followed by a suffix from RegistryValueText, and four are plain
 * RegistryValueText values. No state is kept between calls.
 */
package com.spire.pdf.packages;

public class SecurityRegistrar extends BaseRegistrar {
    /**
     * Set once in the static initializer from the runtime class name, so it stays correct if
     * AlgorithmProvider is renamed or moved.
     */
    private static final String PROVIDER_NAME;

    @Override
    public void process(InfoWriter writer) {
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), RegistryValueText.decode(""));
        writer.put(RegistryKeyText.decode(""), RegistryValueText.decode(""));
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), RegistryValueText.decode(""));
        writer.put(RegistryKeyText.decode(""), (new StringBuilder()).append(PROVIDER_NAME).append(RegistryValueText.decode("")).toString());
        writer.put(RegistryKeyText.decode(""), RegistryValueText.decode(""));
    }

    static {
        PROVIDER_NAME = AlgorithmProvider.class.getName();
    }
}
