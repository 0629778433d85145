package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Looks up providers across all registries; its instance also knows the CJK fonts and Adobe
 * character collections a composite font may use without embedding them.
 */
public class FontRegistry2
{
    private static final FontRegistry2 INSTANCE = new FontRegistry2();

    /**
     * The CJK fonts a PDF viewer's Asian font packs provide, which a composite font may name
     * without embedding them (ISO 32000 and the Adobe CJK font technical notes).
     */
    private static final String[] BUILT_IN_CID_FONTS = {
        "STSong-Light", "STSongStd-Light", "AdobeSongStd-Light", "STHeiti-Regular", "STFangsong-Light", "STKaiti-Regular",
        "MSung-Light", "MSungStd-Light", "MHei-Medium", "AdobeMingStd-Light", "MingLiU", "PMingLiU",
        "HeiseiMin-W3", "HeiseiKakuGo-W5", "KozMinPro-Regular", "KozMinProVI-Regular", "KozGoPro-Medium",
        "HYGoThic-Medium", "HYSMyeongJo-Medium", "HYSMyeongJoStd-Medium", "AdobeMyungjoStd-Medium",
        "SimSun", "SimHei", "MS-Mincho", "MS-Gothic", "MS-PMincho", "MS-PGothic", "Batang", "Dotum", "Gulim"
    };

    /** The orderings of the Adobe character collections whose predefined CMaps are known. */
    private static final String[] KNOWN_CID_ORDERINGS = { "GB1", "CNS1", "Japan1", "Japan2", "Korea1", "KR" };

    /** The registry that also knows the fonts a composite font may use without embedding them. */
    public static FontRegistry2 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Whether the base font of a composite font is one of the CJK fonts a viewer provides itself,
     * ignoring a style (",Bold") or CMap ("-UniGB-UCS2-H") suffix and a subset prefix ("ABCDEF+").
     */
    public boolean isBuiltInFont(String baseFontName)
    {
        if (baseFontName == null || baseFontName.length() == 0)
        {
            return false;
        }
        String name = baseFontName;
        int plus = name.indexOf('+');
        if (plus == 6)
        {
            name = name.substring(plus + 1);
        }
        int comma = name.indexOf(',');
        if (comma >= 0)
        {
            name = name.substring(0, comma);
        }
        for (String font : BUILT_IN_CID_FONTS)
        {
            if (name.equalsIgnoreCase(font) || name.regionMatches(true, 0, font + "-", 0, font.length() + 1))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a character collection ("Adobe-GB1", or its ordering alone) is one of the Adobe
     * collections with predefined CMaps.
     */
    public boolean isKnownCidFamily(String collection)
    {
        if (collection == null || collection.length() == 0)
        {
            return false;
        }
        String ordering = collection;
        int dash = ordering.lastIndexOf('-');
        if (dash >= 0)
        {
            ordering = ordering.substring(dash + 1);
        }
        for (String known : KNOWN_CID_ORDERINGS)
        {
            if (ordering.equalsIgnoreCase(known))
            {
                return true;
            }
        }
        return false;
    }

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
