/*
 * Registers entries in an InfoWriter, each value being StringDecoder18's class name followed by a
 * decoded suffix. It adds one single entry through register and one pair through registerPair.
 */
package com.spire.pdf.packages;

public class ResourceRegistrar3  extends RegistrarBase {
    /**
     * Taken once, so every registered value begins with the same fully qualified class name.
     */
    private static final String className = StringDecoder18.class.getName();
    @Override
    public void process(InfoWriter registry) {
        registry.register(KeyDecoder.decodeString(""),
                new StringBuilder().insert(0,className).append(CollectionCertStoreParameters2.decodeString(""))
                        .toString()
        );
        registerPair(registry, KeyDecoder.decodeString(""),
                new StringBuilder().insert(0,className).append(CollectionCertStoreParameters2.decodeString(""))
                        .toString(),
                new StringBuilder().insert(0,className).append(KeyDecoder.decodeString("")).toString()
        );
    }
}
