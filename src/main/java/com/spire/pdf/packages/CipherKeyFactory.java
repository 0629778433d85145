/*
 * Turns a stored algorithm identifier into a keyed context. build decodes a KeyBlob from the
 * identifier's value, fetches the matching entry from the holder's store, and passes both with the
 * password to Crypto.createContext.
 */
package com.spire.pdf.packages;

public class CipherKeyFactory implements KeyGenerator2
{
    public final KeyStoreHolder keyStore;
    public final com.spire.pdf.packages.AlgorithmIdentifier2 config;

    @Override
    public com.spire.pdf.packages.AlgorithmIdentifier2 getAlgorithm() { return new com.spire.pdf.packages.AlgorithmIdentifier2(this.config.copyName(), Asn1Null.INSTANCE); }

    @Override
    public com.spire.pdf.packages.DocumentContext2 build(char[] password) throws com.spire.pdf.packages.EncryptionException
    {
        KeyBlob keyBlob = KeyBlob.getInstance(this.config.getValue());
        return Crypto.createContext(this.config.copyName(), KeyStoreHolder.getStore(this.keyStore).lookup(this.config), keyBlob, password);
    }

    public CipherKeyFactory(KeyStoreHolder keyStore, com.spire.pdf.packages.AlgorithmIdentifier2 config)
    {
        this.keyStore = keyStore;
        this.config = config;
    }
}
