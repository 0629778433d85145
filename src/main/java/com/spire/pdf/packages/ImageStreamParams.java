/*
 * Mutable holder of public fields describing an image stream: size arrays, scalars, mode enums and
 * references to stream helper objects, all read and written directly by callers. The constructor
 * only sets both pairSizes entries to 2. Other defaults come from the field initializers, such as
 * intValueI -1, intValueJ, intValueK, shortValueD and shortValueE 1, and flagA true. The class
 * also carries a static helper that undoes a per-character XOR on a string.
 */
package com.spire.pdf.packages;

public class ImageStreamParams
{
    public int[] sizes = new int[4];
    public short[] shortPair = new short[2];
    public short[][] shortGrid = new short[][]{null, null, null};
    public short[] pairSizes = new short[2];
    public short[] shortPairB = new short[2];
    public short[][] shortTable = new short[][]{null, null, null};
    public double doubleValue, doubleValueB;
    public float floatValueA, floatValueB;
    public int intValueA, intValueB;
    public StreamExtension paramA = null;
    public StreamDictionary paramB = null;
    public StreamDecoder paramC = null;
    public StreamLookup paramD = null;
    public SampleOrder modeA = SampleOrder.DEFAULT;
    public short shortValueD = 1;
    public RenderMode modeB = RenderMode.DEFAULT;
    public LayoutMode modeC = LayoutMode.DEFAULT;
    public short shortValue, shortValueB, shortValueC;
    public int intValueC, intValueD, intValueE, intValueF;
    public float floatValueC, floatValueD;
    public short shortValueE = 1;
    public long[] longValues;
    public float[] floatValues;
    public int[] intValues;
    public int intValueG, intValueH, intValueI = -1, intValueJ = 1, intValueK = 1;
    public String name;
    public boolean flagA = true;
    public PlacementMode modeD = PlacementMode.DEFAULT;
    public UnitMode modeE = UnitMode.DEFAULT;
    public long[] offsets;
    public short shortField;
    public StreamFilter[] filters;
    public StreamTable[] tables;
    public ComponentMode modeF = ComponentMode.DEFAULT;

    public ImageStreamParams()
    {
        this.pairSizes[0] = 2;
        this.pairSizes[1] = 2;
    }

    // XOR-decodes a string from its end, alternating the keys 0x19 and 1
    public static String decodeString(Object string)
    {
        // The argument must be a String, otherwise the cast throws ClassCastException, and null
        // fails on length().
        String text = (String) string;
        int length = text.length();
        char[] ch = new char[length];
        int index = length - 1;
        // Keys go by position from the end, so the first character's key depends on parity: for
        // length 3, indexes 2 and 0 use 0x19 and index 1 uses 1; for length 4, index 0 uses 1.
        while (index >= 0) {
            ch[index] = (char) (text.charAt(index) ^ 0x19);
            int next = index - 1;
            if (next < 0) {
                break;
            }
            ch[next] = (char) (text.charAt(next) ^ 1);
            index = next - 1;
        }
        return new String(ch);
    }
}
