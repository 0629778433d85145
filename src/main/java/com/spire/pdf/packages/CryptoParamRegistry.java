package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A static class that provides a registry of named parameter sets.
 */
public class CryptoParamRegistry
{

    /**
     * The parameter set keys indexed by name.
     */
    public static final Hashtable paramsByName = new Hashtable();

    /**
     * The table of parameters indexed by key.
     */
    public static final Hashtable paramsByKey = new Hashtable();

    /**
     * An empty table
     */
    public static final Hashtable spareTable = new Hashtable();

    /**
     * Parameter set A.
     */
    private static DhParameters
            paramsA = new DhParameters(
            1024,
            new BigInteger(WriterSettings.decodeString("")),
            new BigInteger(Messages5.decodeString("")),
            new BigInteger(WriterSettings.decodeString(""))); ;

    /**
     * Parameter set B.
     */
    private static DhParameters
            paramsB = new DhParameters(
            1024,
            new BigInteger(Messages5.decodeString("")),
            new BigInteger(WriterSettings.decodeString("")),
            new BigInteger(Messages5.decodeString("")));

    /**
     * Parameter set C.
     */
    private static DhParameters paramsC = new DhParameters(
            1024,
            new BigInteger(WriterSettings.decodeString("")),
            new BigInteger(Messages5.decodeString("")),
            new BigInteger(WriterSettings.decodeString("")));

    static
    {
        paramsByKey.put(
                Gost3410Oids.PARAM_SET_A, paramsA);
        paramsByKey.put(
                Gost3410Oids.PARAM_SET_B, paramsB);
        paramsByKey.put(
                Gost3410Oids.PARAM_SET_C, paramsC);
        paramsByName.put(Messages5.decodeString(""), Gost3410Oids.PARAM_SET_A);
        paramsByName.put(WriterSettings.decodeString(""), Gost3410Oids.PARAM_SET_B);
        paramsByName.put(Messages5.decodeString(""), Gost3410Oids.PARAM_SET_C);
    }

    /**
     * Enumerate the names of all the available parameter sets.
     * @return enumeration of the names
     */
    public static Enumeration keyNames()
    {
        return paramsByName.keys();
    }

    /**
     * Get parameter by name.
     * @param name the parameter set
     * @return Dh parameters parameters
     */
    public static DhParameters getParamsByName(
            String name)
    {
        ObjectIdentifier2 key = (ObjectIdentifier2)paramsByName.get(name);
        return (key != null) ?
                (DhParameters)paramsByKey.get(key) : null;
    }

    /**
     * Return parameters by key.
     * @param key the OID
     * @return Dh params the parameters
     */
    public static DhParameters getParamsByKey(
            ObjectIdentifier2 key)
    {
        return (DhParameters)paramsByKey.get(key);
    }

    /**
     * Get a parameter set key by name.
     * @param name the name
     * @return Oid the object identifier
     */
    public static ObjectIdentifier2 getKeyByName(
            String name)
    {
        return (ObjectIdentifier2)paramsByName.get(name);
    }
}
