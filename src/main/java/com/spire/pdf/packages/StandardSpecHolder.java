/*
 * Serves shared, lazily built GuardedValue brushes for PresetColors entries, uncached ones for
 * special colours, and two string helpers. Each specXxx() accessor checks its public static field
 * and, on the first call, builds a GuardedValue from the PresetColors method with the matching
 * suffix and clears its writable flag. Later calls return that same instance. fromParams instead
 * makes a fresh read-only GuardedValue on every call.
 */
package com.spire.pdf.packages;

/*
 * StandardSpecHolder
 *
 * Holds lazily created, shared instances built from the preset colours.
 * Each instance is created once, cached in its static field and has its
 * writable flag cleared.
 */
public final class StandardSpecHolder {

    /**
     * The private constructor leaves the static members as the only way to use the class.
     */
    private StandardSpecHolder() { }    // prevent instantiation

    /**
     * The cache fields are public and start as null, so code that reads one directly before its
     * accessor has run sees null; only the accessor guarantees an instance. Each field is returned
     * as a Brush2, so GuardedValue must be a Brush2.
     */
    public static GuardedValue specWTh;

    public static GuardedValue specAVh;

    public static GuardedValue specNUh;

    public static GuardedValue specJTh;

    public static GuardedValue specMvh;

    public static GuardedValue specOUh;

    public static GuardedValue specDTh;

    public static GuardedValue specRTh;

    public static GuardedValue specPUh;

    public static GuardedValue specLdd;

    public static GuardedValue specHUh;

    public static GuardedValue specQSh;

    public static GuardedValue specCVh;

    public static GuardedValue specGVh;

    public static GuardedValue specYUh;

    public static GuardedValue specVvh;

    public static GuardedValue specMTh;

    public static GuardedValue specPnA;

    public static GuardedValue specUth;

    public static GuardedValue specXuh;

    public static GuardedValue specGvh;

    public static GuardedValue specLvh;

    public static GuardedValue specNuh;

    public static GuardedValue specPvh;

    public static GuardedValue specNSh;

    public static GuardedValue specXth;

    public static GuardedValue specVUh;

    public static GuardedValue specBUh;

    public static GuardedValue specCuh;

    public static GuardedValue specPTh;

    public static GuardedValue specRTh3;

    public static GuardedValue specAth;

    public static GuardedValue specWUh;


    /*****************************************************************
    **  Spec-specific accessor wrappers                             **
    *****************************************************************/

    public static Brush2 specWTh()
    {
        // The null test is what makes the instance shared: only the first call constructs a
        // GuardedValue, and later calls go straight to the return. Setting the field to null from
        // outside makes the next call build a new one.
        if (specWTh == null) {
            specWTh = new GuardedValue(PresetColors.WTh());
            // The flag is cleared before the field is returned, so this method never hands out the
            // cached instance with writable still true.
            specWTh.writable = false;
        }
        return specWTh;
    }

    public static Brush2 specAVh()
    {
        if (specAVh == null) {
            // The PresetColors method name can differ from the accessor's suffix in the case of
            // its first letter, as aVh does here.
            specAVh = new GuardedValue(PresetColors.aVh());
            specAVh.writable = false;
        }
        return specAVh;
    }

    public static Brush2 specNUh()
    {
        if (specNUh == null) {
            specNUh = new GuardedValue(PresetColors.NUh());
            specNUh.writable = false;
        }
        return specNUh;
    }

    /**
     * specNuh and specNUh are separate caches over the methods nuh and NUh, so they return
     * different instances.
     */
    public static Brush2 specNuh()
    {
        if (specNuh == null) {
            specNuh = new GuardedValue(PresetColors.nuh());
            specNuh.writable = false;
        }
        return specNuh;
    }

    public static Brush2 specJTh()
    {
        if (specJTh == null) {
            specJTh = new GuardedValue(PresetColors.JTh());
            specJTh.writable = false;
        }
        return specJTh;
    }

    public static Brush2 specMvh()
    {
        if (specMvh == null) {
            specMvh = new GuardedValue(PresetColors.Mvh());
            specMvh.writable = false;
        }
        return specMvh;
    }

    public static Brush2 specOUh()
    {
        if (specOUh == null) {
            specOUh = new GuardedValue(PresetColors.oUh());
            specOUh.writable = false;
        }
        return specOUh;
    }

    public static Brush2 specDTh()
    {
        if (specDTh == null) {
            specDTh = new GuardedValue(PresetColors.DTh());
            specDTh.writable = false;
        }
        return specDTh;
    }

    /**
     * specRTh caches PresetColors.RTh while specRTh3 caches PresetColors.rTh; the two never share
     * an instance.
     */
    public static Brush2 specRTh()
    {
        if (specRTh == null) {
            specRTh = new GuardedValue(PresetColors.RTh());
            specRTh.writable = false;
        }
        return specRTh;
    }

    public static Brush2 specPUh()
    {
        if (specPUh == null) {
            specPUh = new GuardedValue(PresetColors.pUh());
            specPUh.writable = false;
        }
        return specPUh;
    }

    public static Brush2 specLdd()
    {
        if (specLdd == null) {
            specLdd = new GuardedValue(PresetColors.Ldd());
            specLdd.writable = false;
        }
        return specLdd;
    }

    public static Brush2 specHUh()
    {
        if (specHUh == null) {
            specHUh = new GuardedValue(PresetColors.hUh());
            specHUh.writable = false;
        }
        return specHUh;
    }

    public static Brush2 specQSh()
    {
        if (specQSh == null) {
            specQSh = new GuardedValue(PresetColors.qSh());
            specQSh.writable = false;
        }
        return specQSh;
    }

    public static Brush2 specCVh()
    {
        if (specCVh == null) {
            specCVh = new GuardedValue(PresetColors.CVh());
            specCVh.writable = false;
        }
        return specCVh;
    }

    public static Brush2 specGVh()
    {
        if (specGVh == null) {
            specGVh = new GuardedValue(PresetColors.gVh());
            specGVh.writable = false;
        }
        return specGVh;
    }

    public static Brush2 specYUh()
    {
        if (specYUh == null) {
            specYUh = new GuardedValue(PresetColors.YUh());
            specYUh.writable = false;
        }
        return specYUh;
    }

    public static Brush2 specVvh()
    {
        if (specVvh == null) {
            specVvh = new GuardedValue(PresetColors.Vvh());
            specVvh.writable = false;
        }
        return specVvh;
    }

    public static Brush2 specMTh()
    {
        if (specMTh == null) {
            specMTh = new GuardedValue(PresetColors.mTh());
            specMTh.writable = false;
        }
        return specMTh;
    }

    public static Brush2 specPnA()
    {
        if (specPnA == null) {
            specPnA = new GuardedValue(PresetColors.PnA());
            specPnA.writable = false;
        }
        return specPnA;
    }

    public static Brush2 specUth()
    {
        if (specUth == null) {
            specUth = new GuardedValue(PresetColors.uth());
            specUth.writable = false;
        }
        return specUth;
    }

    public static Brush2 specXuh()
    {
        if (specXuh == null) {
            specXuh = new GuardedValue(PresetColors.xuh());
            specXuh.writable = false;
        }
        return specXuh;
    }

    public static Brush2 specGvh()
    {
        if (specGvh == null) {
            specGvh = new GuardedValue(PresetColors.gvh());
            specGvh.writable = false;
        }
        return specGvh;
    }

    public static Brush2 specLvh()
    {
        if (specLvh == null) {
            specLvh = new GuardedValue(PresetColors.lvh());
            specLvh.writable = false;
        }
        return specLvh;
    }

    public static Brush2 specPvh()
    {
        if (specPvh == null) {
            specPvh = new GuardedValue(PresetColors.pvh());
            specPvh.writable = false;
        }
        return specPvh;
    }

    public static Brush2 specNSh()
    {
        if (specNSh == null) {
            specNSh = new GuardedValue(PresetColors.NSh());
            specNSh.writable = false;
        }
        return specNSh;
    }

    public static Brush2 specXth()
    {
        if (specXth == null) {
            specXth = new GuardedValue(PresetColors.xth());
            specXth.writable = false;
        }
        return specXth;
    }

    public static Brush2 specVUh()
    {
        if (specVUh == null) {
            specVUh = new GuardedValue(PresetColors.VUh());
            specVUh.writable = false;
        }
        return specVUh;
    }

    public static Brush2 specBUh()
    {
        if (specBUh == null) {
            specBUh = new GuardedValue(PresetColors.bUh());
            specBUh.writable = false;
        }
        return specBUh;
    }

    public static Brush2 specCuh()
    {
        if (specCuh == null) {
            specCuh = new GuardedValue(PresetColors.Cuh());
            specCuh.writable = false;
        }
        return specCuh;
    }

    public static Brush2 specPTh()
    {
        if (specPTh == null) {
            specPTh = new GuardedValue(PresetColors.PTh());
            specPTh.writable = false;
        }
        return specPTh;
    }

    public static Brush2 specRTh3()
    {
        if (specRTh3 == null) {
            specRTh3 = new GuardedValue(PresetColors.rTh());
            specRTh3.writable = false;
        }
        return specRTh3;
    }

    public static Brush2 specAth()
    {
        if (specAth == null) {
            specAth = new GuardedValue(PresetColors.ath());
            specAth.writable = false;
        }
        return specAth;
    }

    public static Brush2 specWUh()
    {
        if (specWUh == null) {
            specWUh = new GuardedValue(PresetColors.WUh());
            specWUh.writable = false;
        }
        return specWUh;
    }

    /**
     * Rejects colours whose isSpecial() is false with ArgumentException, whose message is
     * formatted from a clone of the colour. An accepted colour is wrapped from a clone, marked not
     * writable and returned without caching, so two calls with the same colour yield two distinct
     * objects.
     */
    public static Brush2 fromParams(PdfColor color)
    {
        if (!color.isSpecial()) {
            throw new ArgumentException(StringUtils2.format(MessageText.reverseXor(""), color.Clone()));
        }
        GuardedValue guardedValue = new GuardedValue(color.Clone());
        guardedValue.writable = false;
        return guardedValue;
    }

    // Decodes a string by XOR-ing its characters from the end, alternating 0x45 and 0x13.
    public static String decode(Object value)
    {
        // The argument must be a String: any other type throws ClassCastException, and null throws
        // NullPointerException at length().
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        // Characters are handled in pairs from the end, so the key that index 0 gets depends on
        // whether the length is odd or even. For length 3, indexes 2, 1 and 0 use 0x45, 0x13 and
        // 0x45; for length 2, indexes 1 and 0 use 0x45 and 0x13.
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int next = i - 1;
            chars[i] = (char) (current ^ 0x45);
            // The break ends an odd-length string after index 0 instead of reading index -1; an
            // empty string never enters the loop and yields an empty string.
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x13);
        }
        return new String(chars);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeReversedXor(String text) {
        // Null comes back as null, and no character is changed.
        return text;
    }
}
