/*
 * Maps names to ColorValue constants through two static tables that a static initializer fills
 * once, from a single array of alternating name and color entries handed to
 * MessageResources.populate. Reads go only through lookup. Lookup may rewrite the name when
 * ByteCodec3.startsWithSame matches it against either of two decoded strings, then reads entries
 * and returns ColorValue.Transparent for a name with no entry. keyCache is filled alongside
 * entries, but lookup never reads it. The private constructor keeps the class from being
 * instantiated, so all of its state is static.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

public class EncodingTable
{
    /**
     * This is the table lookup reads. It is created through CollectionFactory, unlike keyCache,
     * which is a plain Hashtable.
     */
    private static IDictionary entries = CollectionFactory.createDictionary();
    /**
     * This second table receives data from populate together with entries, but nothing in this
     * class reads it afterwards.
     */
    private static IDictionary keyCache = new Hashtable();

    /**
     * The class has only static members, so no instance is ever needed.
     */
    private EncodingTable()
    {
    }

    // Key/value pairs that fill both lookup tables
    static {
        // Even positions hold names and odd positions hold the ColorValue each name maps to. A
        // color must therefore be added or removed together with its name, because a missing half
        // shifts every later pair onto the wrong partner.
        MessageResources.populate(new Object[] {
            NamedBlob.decryptString(""), ColorValue.AliceBlue,
            JpegEncoder.decodeString(""), ColorValue.AntiqueWhite,
            NamedBlob.decryptString(""), ColorValue.Aqua,
            JpegEncoder.decodeString(""), ColorValue.Azure,
            NamedBlob.decryptString(""), ColorValue.Beige,
            JpegEncoder.decodeString(""), ColorValue.Bisque,
            NamedBlob.decryptString(""), ColorValue.Black,
            JpegEncoder.decodeString(""), ColorValue.BlanchedAlmond,

            "", ColorValue.Blue,
            NamedBlob.decryptString(""), ColorValue.BlueViolet,
            JpegEncoder.decodeString(""), ColorValue.Brown,
            NamedBlob.decryptString(""), ColorValue.BurlyWood,
            JpegEncoder.decodeString(""), ColorValue.CadetBlue,
            NamedBlob.decryptString(""), ColorValue.Chartreuse,
            JpegEncoder.decodeString(""), ColorValue.Chocolate,
            NamedBlob.decryptString(""), ColorValue.Coral,
            JpegEncoder.decodeString(""), ColorValue.CornflowerBlue,
            NamedBlob.decryptString(""), ColorValue.Cornsilk,
            JpegEncoder.decodeString(""), ColorValue.Crimson,
            NamedBlob.decryptString(""), ColorValue.Cyan,
            JpegEncoder.decodeString(""), ColorValue.DeepPink,
            NamedBlob.decryptString(""), ColorValue.DeepSkyBlue,
            JpegEncoder.decodeString(""), ColorValue.DimGray,
            NamedBlob.decryptString(""), ColorValue.DarkBlue,
            JpegEncoder.decodeString(""), ColorValue.DarkCyan,
            NamedBlob.decryptString(""), ColorValue.DarkGoldenrod,
            JpegEncoder.decodeString(""), ColorValue.DarkGray,
            NamedBlob.decryptString(""), ColorValue.DarkGreen,
            JpegEncoder.decodeString(""), ColorValue.DarkKhaki,
            NamedBlob.decryptString(""), ColorValue.DarkMagenta,
            JpegEncoder.decodeString(""), ColorValue.DarkOliveGreen,
            NamedBlob.decryptString(""), ColorValue.DarkOrange,
            JpegEncoder.decodeString(""), ColorValue.DarkOrchid,
            NamedBlob.decryptString(""), ColorValue.DarkRed,
            JpegEncoder.decodeString(""), ColorValue.DarkSalmon,
            NamedBlob.decryptString(""), ColorValue.DarkSeaGreen,
            JpegEncoder.decodeString(""), ColorValue.DarkSlateBlue,
            NamedBlob.decryptString(""), ColorValue.DarkSlateGray,
            JpegEncoder.decodeString(""), ColorValue.DarkTurquoise,
            NamedBlob.decryptString(""), ColorValue.DarkViolet,
            JpegEncoder.decodeString(""), ColorValue.DodgerBlue,
            NamedBlob.decryptString(""), ColorValue.Firebrick,
            JpegEncoder.decodeString(""), ColorValue.FloralWhite,
            NamedBlob.decryptString(""), ColorValue.ForestGreen,
            JpegEncoder.decodeString(""), ColorValue.Gainsboro,
            NamedBlob.decryptString(""), ColorValue.GhostWhite,
            JpegEncoder.decodeString(""), ColorValue.Gold,
            NamedBlob.decryptString(""), ColorValue.Gray,
            JpegEncoder.decodeString(""), ColorValue.Goldenrod,

            "", ColorValue.Honeydew,
            NamedBlob.decryptString(""), ColorValue.Green,
            JpegEncoder.decodeString(""), ColorValue.GreenYellow,
            NamedBlob.decryptString(""), ColorValue.HotPink,
            JpegEncoder.decodeString(""), ColorValue.IndianRed,
            NamedBlob.decryptString(""), ColorValue.Indigo,
            JpegEncoder.decodeString(""), ColorValue.Ivory,
            NamedBlob.decryptString(""), ColorValue.Khaki,
            JpegEncoder.decodeString(""), ColorValue.Lavender,
            NamedBlob.decryptString(""), ColorValue.LavenderBlush,
            JpegEncoder.decodeString(""), ColorValue.LawnGreen,
            NamedBlob.decryptString(""), ColorValue.LemonChiffon,
            JpegEncoder.decodeString(""), ColorValue.Lime,
            NamedBlob.decryptString(""), ColorValue.LimeGreen,
            JpegEncoder.decodeString(""), ColorValue.Linen,
            NamedBlob.decryptString(""), ColorValue.LightBlue,
            JpegEncoder.decodeString(""), ColorValue.LightCoral,
            NamedBlob.decryptString(""), ColorValue.LightCyan,
            JpegEncoder.decodeString(""), ColorValue.LightGoldenrodYellow,
            NamedBlob.decryptString(""), ColorValue.LightGray,
            JpegEncoder.decodeString(""), ColorValue.LightGreen,
            NamedBlob.decryptString(""), ColorValue.LightPink,
            JpegEncoder.decodeString(""), ColorValue.LightSalmon,
            NamedBlob.decryptString(""), ColorValue.LightSeaGreen,
            JpegEncoder.decodeString(""), ColorValue.LightSkyBlue,
            NamedBlob.decryptString(""), ColorValue.LightSlateGray,
            JpegEncoder.decodeString(""), ColorValue.LightSteelBlue,
            NamedBlob.decryptString(""), ColorValue.LightYellow,
            JpegEncoder.decodeString(""), ColorValue.Magenta,
            NamedBlob.decryptString(""), ColorValue.Maroon,
            JpegEncoder.decodeString(""), ColorValue.MediumAquamarine,
            NamedBlob.decryptString(""), ColorValue.MediumBlue,
            JpegEncoder.decodeString(""), ColorValue.MediumOrchid,
            NamedBlob.decryptString(""), ColorValue.MediumPurple,
            JpegEncoder.decodeString(""), ColorValue.MediumSeaGreen,
            NamedBlob.decryptString(""), ColorValue.MediumSlateBlue,
            JpegEncoder.decodeString(""), ColorValue.MediumSpringGreen,
            NamedBlob.decryptString(""), ColorValue.MediumTurquoise,
            JpegEncoder.decodeString(""), ColorValue.MediumVioletRed,
            NamedBlob.decryptString(""), ColorValue.MidnightBlue,
            JpegEncoder.decodeString(""), ColorValue.MintCream,
            NamedBlob.decryptString(""), ColorValue.MistyRose,
            JpegEncoder.decodeString(""), ColorValue.Moccasin,
            NamedBlob.decryptString(""), ColorValue.NavajoWhite,
            JpegEncoder.decodeString(""), ColorValue.Navy,
            NamedBlob.decryptString(""), ColorValue.OldLace,
            JpegEncoder.decodeString(""), ColorValue.Olive,
            NamedBlob.decryptString(""), ColorValue.OliveDrab,
            JpegEncoder.decodeString(""), ColorValue.Orange,
            NamedBlob.decryptString(""), ColorValue.OrangeRed,
            JpegEncoder.decodeString(""), ColorValue.Orchid,
            NamedBlob.decryptString(""), ColorValue.PaleGoldenrod,
            JpegEncoder.decodeString(""), ColorValue.PaleGreen,
            NamedBlob.decryptString(""), ColorValue.PaleTurquoise,
            JpegEncoder.decodeString(""), ColorValue.PaleVioletRed,
            NamedBlob.decryptString(""), ColorValue.PapayaWhip,
            JpegEncoder.decodeString(""), ColorValue.PeachPuff,
            NamedBlob.decryptString(""), ColorValue.Peru,
            JpegEncoder.decodeString(""), ColorValue.Pink,
            NamedBlob.decryptString(""), ColorValue.Plum,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterPink,
            NamedBlob.decryptString(""), ColorValue.ThirdAfterPink,

            "", ColorValue.FourthAfterPink,
            JpegEncoder.decodeString(""), ColorValue.FifthAfterPink,
            NamedBlob.decryptString(""), ColorValue.PowderBlue,
            JpegEncoder.decodeString(""), ColorValue.Purple,
            NamedBlob.decryptString(""), ColorValue.Red,
            JpegEncoder.decodeString(""), ColorValue.RoyalBlue,
            NamedBlob.decryptString(""), ColorValue.SaddleBrown,
            JpegEncoder.decodeString(""), ColorValue.Salmon,
            NamedBlob.decryptString(""), ColorValue.SandyBrown,
            JpegEncoder.decodeString(""), ColorValue.SeaGreen,
            NamedBlob.decryptString(""), ColorValue.SeaShell,
            JpegEncoder.decodeString(""), ColorValue.Sienna,
            NamedBlob.decryptString(""), ColorValue.Silver,
            JpegEncoder.decodeString(""), ColorValue.SkyBlue,
            NamedBlob.decryptString(""), ColorValue.SlateBlue,
            JpegEncoder.decodeString(""), ColorValue.SlateGray,
            NamedBlob.decryptString(""), ColorValue.Snow,
            JpegEncoder.decodeString(""), ColorValue.SpringGreen,
            NamedBlob.decryptString(""), ColorValue.SteelBlue,
            JpegEncoder.decodeString(""), ColorValue.Tan,
            NamedBlob.decryptString(""), ColorValue.Teal,
            JpegEncoder.decodeString(""), ColorValue.Thistle,
            NamedBlob.decryptString(""), ColorValue.Tomato,
            JpegEncoder.decodeString(""), ColorValue.Turquoise,
            NamedBlob.decryptString(""), ColorValue.WhiteSmoke,
            JpegEncoder.decodeString(""), ColorValue.Yellow,
            NamedBlob.decryptString(""), ColorValue.Wheat
        }, entries, keyCache);
    }

    /**
     * Returns the color stored for name, or ColorValue.Transparent when entries has no match, so
     * an unknown name never yields null.
     */
    public static ColorValue lookup(String name)
    {
        // The two checks run in order, and because of the else at most one of them rewrites name
        // before the table read.
        if (ByteCodec3.startsWithSame(name, NamedBlob.decryptString("")))
            name = "";
        else
        if (ByteCodec3.startsWithSame(name, JpegEncoder.decodeString("")))
            name = "";
        // getOrDefault supplies the fallback, so a name that is absent and a name that maps to
        // Transparent give the same result here.
        return (ColorValue) MessageResources.getOrDefault(entries, name, ColorValue.Transparent);
    }
}
