/*
 * Fills an InfoWriter with key/value entries whose strings come from decodeString calls. Some
 * values are prefixed with the ImplementationClasses class name, and some keys have
 * Gost3410Oids.VALUE appended. The method ends with one registerPair call and one registerBasic
 * call inherited from RegistrarBase.
 */
package com.spire.pdf.packages;

public class EntryRegistrar extends RegistrarBase
{
    private final static String typeName = ImplementationClasses.class.getName();
    
    @Override
    public void register(InfoWriter writer)
    {
        writer.put(Labels.decodeString(""), typeName + CipherError.decodeString(""));
        writer.put(Labels.decodeString(""), CipherError.decodeString(""));
        writer.put(Labels.decodeString(""), CipherError.decodeString(""));

        writer.put(Labels.decodeString("") + Gost3410Oids.VALUE, CipherError.decodeString(""));
        writer.put(Labels.decodeString(""), typeName + CipherError.decodeString(""));

        writer.put(Labels.decodeString("") + Gost3410Oids.VALUE, CipherError.decodeString(""));
        
        registerPair(
            writer, 
            Labels.decodeString(""), 
            typeName + CipherError.decodeString(""), 
            typeName + Labels.decodeString(""));
        
        registerBasic(writer, CipherError.decodeString(""), Gost3410Oids.VALUE);
    }
}
