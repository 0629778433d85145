package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class FontInfo {
    public static ArrayList defaultFonts = ArrayList.fromJava(msArrayList.ctor(new String[]{"Arial", StringDecoder.decode(""), "Courier"}));
    public float ascent;
    public float descent;
    public float capHeight;
    public float xHeight;
    public Hashtable fontTable = new Hashtable();

    public FontInfo() {
        for (Object o : defaultFonts) {
            String defaultFont = (String) o;
            fontTable.addItem(defaultFont, new Hashtable());
        }
    }
}
