package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

public class EncodingTable
{
    private static IDictionary entries = CollectionFactory.createDictionary();
    private static IDictionary keyCache = new Hashtable();

    private EncodingTable()
    {
    }

    // Key/value pairs that fill both lookup tables
    static {
        MessageResources.populate(new Object[] {
            NamedBlob.decryptString(""), ColorValue.AliceBlue,
            JpegEncoder.decodeString(""), ColorValue.AfterAliceBlue,
            NamedBlob.decryptString(""), ColorValue.SecondAfterAliceBlue,
            JpegEncoder.decodeString(""), ColorValue.Azure,
            NamedBlob.decryptString(""), ColorValue.Beige,
            JpegEncoder.decodeString(""), ColorValue.Bisque,
            NamedBlob.decryptString(""), ColorValue.AfterBisque,
            JpegEncoder.decodeString(""), ColorValue.BlanchedAlmond,

            "", ColorValue.Blue,
            NamedBlob.decryptString(""), ColorValue.AfterBlue,
            JpegEncoder.decodeString(""), ColorValue.Brown,
            NamedBlob.decryptString(""), ColorValue.BurlyWood,
            JpegEncoder.decodeString(""), ColorValue.AfterBurlyWood,
            NamedBlob.decryptString(""), ColorValue.Chartreuse,
            JpegEncoder.decodeString(""), ColorValue.AfterChartreuse,
            NamedBlob.decryptString(""), ColorValue.Coral,
            JpegEncoder.decodeString(""), ColorValue.AfterCoral,
            NamedBlob.decryptString(""), ColorValue.SecondAfterCoral,
            JpegEncoder.decodeString(""), ColorValue.Crimson,
            NamedBlob.decryptString(""), ColorValue.AfterCrimson,
            JpegEncoder.decodeString(""), ColorValue.DeepPink,
            NamedBlob.decryptString(""), ColorValue.DeepSkyBlue,
            JpegEncoder.decodeString(""), ColorValue.DimGray,
            NamedBlob.decryptString(""), ColorValue.DarkBlue,
            JpegEncoder.decodeString(""), ColorValue.AfterDarkBlue,
            NamedBlob.decryptString(""), ColorValue.DarkGoldenrod,
            JpegEncoder.decodeString(""), ColorValue.DarkGray,
            NamedBlob.decryptString(""), ColorValue.DarkGreen,
            JpegEncoder.decodeString(""), ColorValue.AfterDarkGreen,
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
            NamedBlob.decryptString(""), ColorValue.AfterDarkTurquoise,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterDarkTurquoise,
            NamedBlob.decryptString(""), ColorValue.Firebrick,
            JpegEncoder.decodeString(""), ColorValue.AfterFirebrick,
            NamedBlob.decryptString(""), ColorValue.SecondAfterFirebrick,
            JpegEncoder.decodeString(""), ColorValue.Gainsboro,
            NamedBlob.decryptString(""), ColorValue.AfterGainsboro,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterGainsboro,
            NamedBlob.decryptString(""), ColorValue.ThirdAfterGainsboro,
            JpegEncoder.decodeString(""), ColorValue.Goldenrod,

            "", ColorValue.AfterGoldenrod,
            NamedBlob.decryptString(""), ColorValue.Green,
            JpegEncoder.decodeString(""), ColorValue.AfterGreen,
            NamedBlob.decryptString(""), ColorValue.HotPink,
            JpegEncoder.decodeString(""), ColorValue.IndianRed,
            NamedBlob.decryptString(""), ColorValue.AfterIndianRed,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterIndianRed,
            NamedBlob.decryptString(""), ColorValue.ThirdAfterIndianRed,
            JpegEncoder.decodeString(""), ColorValue.FourthAfterIndianRed,
            NamedBlob.decryptString(""), ColorValue.LavenderBlush,
            JpegEncoder.decodeString(""), ColorValue.AfterLavenderBlush,
            NamedBlob.decryptString(""), ColorValue.LemonChiffon,
            JpegEncoder.decodeString(""), ColorValue.Lime,
            NamedBlob.decryptString(""), ColorValue.AfterLime,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterLime,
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
            NamedBlob.decryptString(""), ColorValue.AfterMediumAquamarine,
            JpegEncoder.decodeString(""), ColorValue.MediumOrchid,
            NamedBlob.decryptString(""), ColorValue.MediumPurple,
            JpegEncoder.decodeString(""), ColorValue.MediumSeaGreen,
            NamedBlob.decryptString(""), ColorValue.MediumSlateBlue,
            JpegEncoder.decodeString(""), ColorValue.MediumSpringGreen,
            NamedBlob.decryptString(""), ColorValue.MediumTurquoise,
            JpegEncoder.decodeString(""), ColorValue.MediumVioletRed,
            NamedBlob.decryptString(""), ColorValue.AfterMediumVioletRed,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterMediumVioletRed,
            NamedBlob.decryptString(""), ColorValue.MistyRose,
            JpegEncoder.decodeString(""), ColorValue.Moccasin,
            NamedBlob.decryptString(""), ColorValue.NavajoWhite,
            JpegEncoder.decodeString(""), ColorValue.Navy,
            NamedBlob.decryptString(""), ColorValue.AfterNavy,
            JpegEncoder.decodeString(""), ColorValue.Olive,
            NamedBlob.decryptString(""), ColorValue.OliveDrab,
            JpegEncoder.decodeString(""), ColorValue.AfterOliveDrab,
            NamedBlob.decryptString(""), ColorValue.OrangeRed,
            JpegEncoder.decodeString(""), ColorValue.AfterOrangeRed,
            NamedBlob.decryptString(""), ColorValue.SecondAfterOrangeRed,
            JpegEncoder.decodeString(""), ColorValue.PaleGreen,
            NamedBlob.decryptString(""), ColorValue.PaleTurquoise,
            JpegEncoder.decodeString(""), ColorValue.AfterPaleTurquoise,
            NamedBlob.decryptString(""), ColorValue.PapayaWhip,
            JpegEncoder.decodeString(""), ColorValue.PeachPuff,
            NamedBlob.decryptString(""), ColorValue.Peru,
            JpegEncoder.decodeString(""), ColorValue.Pink,
            NamedBlob.decryptString(""), ColorValue.AfterPink,
            JpegEncoder.decodeString(""), ColorValue.SecondAfterPink,
            NamedBlob.decryptString(""), ColorValue.ThirdAfterPink,

            "", ColorValue.FourthAfterPink,
            JpegEncoder.decodeString(""), ColorValue.FifthAfterPink,
            NamedBlob.decryptString(""), ColorValue.PowderBlue,
            JpegEncoder.decodeString(""), ColorValue.Purple,
            NamedBlob.decryptString(""), ColorValue.AfterPurple,
            JpegEncoder.decodeString(""), ColorValue.RoyalBlue,
            NamedBlob.decryptString(""), ColorValue.SaddleBrown,
            JpegEncoder.decodeString(""), ColorValue.Salmon,
            NamedBlob.decryptString(""), ColorValue.SandyBrown,
            JpegEncoder.decodeString(""), ColorValue.SeaGreen,
            NamedBlob.decryptString(""), ColorValue.SeaShell,
            JpegEncoder.decodeString(""), ColorValue.Sienna,
            NamedBlob.decryptString(""), ColorValue.AfterSienna,
            JpegEncoder.decodeString(""), ColorValue.SkyBlue,
            NamedBlob.decryptString(""), ColorValue.SlateBlue,
            JpegEncoder.decodeString(""), ColorValue.SlateGray,
            NamedBlob.decryptString(""), ColorValue.Snow,
            JpegEncoder.decodeString(""), ColorValue.SpringGreen,
            NamedBlob.decryptString(""), ColorValue.SteelBlue,
            JpegEncoder.decodeString(""), ColorValue.Tan,
            NamedBlob.decryptString(""), ColorValue.AfterTan,
            JpegEncoder.decodeString(""), ColorValue.Thistle,
            NamedBlob.decryptString(""), ColorValue.Tomato,
            JpegEncoder.decodeString(""), ColorValue.AfterTomato,
            NamedBlob.decryptString(""), ColorValue.WhiteSmoke,
            JpegEncoder.decodeString(""), ColorValue.Yellow,
            NamedBlob.decryptString(""), ColorValue.Wheat
        }, entries, keyCache);
    }

    public static ColorValue lookup(String name)
    {
        if (ByteCodec3.startsWithSame(name, NamedBlob.decryptString("")))
            name = "";
        else
        if (ByteCodec3.startsWithSame(name, JpegEncoder.decodeString("")))
            name = "";
        return (ColorValue) MessageResources.getOrDefault(entries, name, ColorValue.Transparent);
    }
}
