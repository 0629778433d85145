package com.spire.pdf.packages;

/**
 * A digest registrar: adds a digest's classes to the provider, and its keyed-hash (MAC) class
 * and key generator under the digest's name and under the aliases of that name. The provider
 * loads it by name and calls {@link #process}; a registrar overrides one of the three entry
 * methods, which stand for one another.
 */
public abstract class RegistrarBase extends PdfOperatorBase {

    @Override
    public void process(InfoWriter writer) {
        registerEntries(writer);
    }

    public void registerEntries(InfoWriter writer) {
        register(writer);
    }

    public void register(InfoWriter writer) {
        process(writer);
    }

    /** Adds the keyed-hash class and its key generator for the digest {@code name}. */
    protected void registerPair(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        String macName = decode("") + name;
        writer.addAlgorithm(decode("") + macName, macClassName);
        writer.addAlgorithm(decode("") + name, macName);
        writer.addAlgorithm(decode("") + macName, keyGeneratorClassName);
        writer.addAlgorithm(decode("") + name, macName);
    }

    protected void addEntries(InfoWriter writer, String name, String macClassName, String keyGeneratorClassName) {
        registerPair(writer, name, macClassName, keyGeneratorClassName);
    }

    /** Makes the OID an alias of the keyed hash and its key generator for the digest {@code name}. */
    protected void registerBasic(InfoWriter writer, String name, ObjectIdentifier2 oid) {
        String macName = decode("") + name;
        writer.addAlgorithm(decode("") + oid, macName);
        writer.addAlgorithm(decode("") + oid, macName);
    }
}
