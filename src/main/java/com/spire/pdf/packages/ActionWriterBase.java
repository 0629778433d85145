package com.spire.pdf.packages;

/**
 * A registrar of MAC algorithms: a subclass writes its entries to the provider, the MAC class and
 * the key generator class of an algorithm under its main name and the aliases that point at it,
 * and the aliases by object identifier. The name prefixes are hidden strings and stay hidden.
 */
public abstract class ActionWriterBase {

    /** Adds this registrar's entries to the writer. */
    public abstract void writeActions(InfoWriter writer);

    /** The MAC and key generator classes of the algorithm, under its main name and its two aliases. */
    public void writeAction(InfoWriter writer, String algorithm, String algorithmClassName, String keyGeneratorClassName) {
        String mainName = BaseRegistrar.decodeString("") + algorithm;
        writer.put(BaseRegistrar.decodeString("") + mainName, algorithmClassName);
        writer.put(BaseRegistrar.decodeString("") + algorithm, mainName);
        writer.put(BaseRegistrar.decodeString("") + algorithm, mainName);
        writer.put(BaseRegistrar.decodeString("") + mainName, keyGeneratorClassName);
        writer.put(BaseRegistrar.decodeString("") + algorithm, mainName);
        writer.put(BaseRegistrar.decodeString("") + algorithm, mainName);
    }

    /** The MAC and key generator of the algorithm under its object identifier. */
    public void writeEntry(InfoWriter writer, String algorithm, ObjectIdentifier2 oid) {
        String mainName = BaseRegistrar.decodeString("") + algorithm;
        writer.put(BaseRegistrar.decodeString("") + oid, mainName);
        writer.put(BaseRegistrar.decodeString("") + oid, mainName);
    }
}
