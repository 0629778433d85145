package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Looks up providers across all registries.
 */
public class FontRegistry2
{
    /**
     * Return all registered providers.
     *
     * @return all registered providers.
     */
    public static Enumeration allProviders()
    {
        //all
        Vector all = new Vector();
        FontRegistry2.addAll(all, PdfFilterRegistry.keys());
        FontRegistry2.addAll(all, AlgorithmRegistry.getNames());
        FontRegistry2.addAll(all, FontRegistry3.keys());
        FontRegistry2.addAll(all, ProviderRegistry.names());
        return all.elements();
    }

    /**
     * Return the specify Provider by name.
     *
     * @param name the specify algorithm name.
     * @return the specify Provider by name.
     */
    public static CurveDomain findByName(String name)
    {
        //from registry.
        CurveDomain provider = PdfFilterRegistry.createByName(name);
        if (null == provider)
        {
            provider = AlgorithmRegistry.lookupByName(name);
        }
        if (null == provider)
        {
            provider = ProviderRegistry.lookupByName(name);
        }
        if (null == provider)
        {
            provider = FontRegistry3.getFont(name);
        }
        return provider;
    }

    /**
     * Adds all of the elements of the enumeration to the given vector.
     *
     * @param v The vector to add the elements to.
     * @param e The enumeration to add.
     */
    private static void addAll(Vector v, Enumeration e)
    {
        while (e.hasMoreElements())
        {
            v.addElement(e.nextElement());
        }
    }

    /**
     * Return the specify provider by object identifier string.
     *
     * @param oid the specify object identifer string.
     * @return the specify provider by object identifier string.
     */
    public static CurveDomain findByObject(ObjectIdentifier2 oid)
    {
        ///from registry.
        CurveDomain provider = PdfFilterRegistry.createById(oid);
        if (null == provider)
        {
            provider = AlgorithmRegistry.lookupById(oid);
        }
        if (null == provider)
        {
            provider = ProviderRegistry.lookupById(oid);
        }
        return provider;
    }

    public static String decryptString(Object value)
    {
        String str = (String)value;
        int length = str.length();
        char[] chArray = new char[length];
        int i = length - 1;
        while ( i >= 0 ) {
            char ch1 = str.charAt(i);
            int temp = i - 1;
            ch1 ^= 0x4C;  //76
            chArray[i] = ch1;
            if (temp >= 0) {
                i = temp - 1;
                char ch2 = str.charAt(temp);
                ch2 ^= 21; //21
                chArray[temp] = ch2;
            } else {
                break;
            }
        }
        return new String(chArray);
    }

    /**
     * Return the object identifier by name.
     *
     * @param name the algorithm name.
     * @return the object identifier by name.
     */
    public static ObjectIdentifier2 findByLabel(String name)
    {
        ObjectIdentifier2 oid = PdfFilterRegistry.lookupId(name);
        if (null == oid)
        {
            oid = AlgorithmRegistry.idOf(name);
        }
        if (null == oid)
        {
            oid = ProviderRegistry.idOf(name);
        }
        if (null == oid)
        {
            oid = FontRegistry3.lookupCode(name);
        }
        return oid;
    }
}
