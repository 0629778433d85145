package com.spire.pdf.packages;

/**
 * A block cipher registrar: adds a cipher's classes to the provider, and the two MAC
 * constructions built on the cipher with their key generators. The provider loads it by name and
 * calls {@link #process}; a registrar overrides one of the entry methods, which stand for one
 * another.
 */
public abstract class RegistryBase extends PdfOperatorBase {

    @Override
    public void process(InfoWriter writer) {
        registerEntries(writer);
    }

    public void registerEntries(InfoWriter writer) {
        register(writer);
    }

    public void register(InfoWriter writer) {
        registerDescriptors(writer);
    }

    public void registerDescriptors(InfoWriter writer) {
        process(writer);
    }

    /** Adds the first MAC built on the cipher {@code name}, and its key generator. */
    protected void registerMapping(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        addMac(writer, decode("") + name, macClassName, keyGeneratorClassName);
    }

    protected void addPairEntry(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        registerMapping(writer, name, macClassName, keyGeneratorClassName);
    }

    protected void addEntries(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        registerMapping(writer, name, macClassName, keyGeneratorClassName);
    }

    /** Adds the second MAC built on the cipher {@code name}, and its key generator. */
    protected void registerAlias(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        addMac(writer, decode("") + name, macClassName, keyGeneratorClassName);
    }

    protected void addLinkedEntry(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        registerAlias(writer, name, macClassName, keyGeneratorClassName);
    }

    protected void addAlternateEntries(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        registerAlias(writer, name, macClassName, keyGeneratorClassName);
    }

    private static void addMac(InfoWriter writer, String macName, String macClassName, String keyGeneratorClassName) {
        writer.addAlgorithm(decode("") + macName, macClassName);
        writer.addAlgorithm(decode("") + macName, keyGeneratorClassName);
    }
}
