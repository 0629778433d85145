/*
 * Builds a table of point combinations for fixed-window multiplication and caches it on the curve
 * under FIXED_POINT_KEY. A cached table is reused unless it is missing or narrower than requested.
 * getBitLength sets how many bits each window column spans, and getOrCreateTable supplies the
 * holder. A separate helper undoes a two-mask character XOR.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcPointUtil
{
    public static final String FIXED_POINT_KEY = "bc_fixed_point";

    public static FixedPointTable getOrCreateTable(PrecomputedInfo info) {
        return (info == null || !(info instanceof FixedPointTable))
                ? new FixedPointTable()
                : (FixedPointTable) info;
    }

    /**
     * Uses the bit length of the curve order, or the field size plus one when the order is null.
     */
    public static int getBitLength(ECCurve curve)
    {
        BigInteger order = curve.getOrder();

        return order == null
            ?   curve.getFieldSize() + 1
            :   order.bitLength();
    }

    public static FixedPointTable precomputeWindow(EcPoint3 point, int minWindowSize)
    {
        ECCurve c = point.getCurve();

        int windowWidth = 1 << minWindowSize;
        FixedPointTable table = getOrCreateTable(c.getPreCompInfo(point, FIXED_POINT_KEY));
        EcPoint3[] lookupTable = table.getLookupTable();

        if (lookupTable == null || lookupTable.length < windowWidth)
        {
            // Splits the scalar's bits into minWindowSize columns of this many bits (rounded up):
            // 256 bits with width 5 gives (256 + 4) / 5 = 52.
            int differenceBitLength = (getBitLength(c) + minWindowSize - 1) / minWindowSize;

            EcPoint3[] pow2Table = new EcPoint3[minWindowSize];
            pow2Table[0] = point;
            for (int fixedPointIndex = 1; fixedPointIndex < minWindowSize; ++fixedPointIndex)
            {
                EcPoint3 multipleCurrent = pow2Table[fixedPointIndex - 1];
                pow2Table[fixedPointIndex] = multipleCurrent.twiceN(differenceBitLength);
            }

            c.normalizeAll(pow2Table);

            lookupTable = new EcPoint3[windowWidth];
            lookupTable[0] = c.getInfinity();

            // Higher bits are filled first, so entry j - limit, which has only higher bits set,
            // already exists when j is built. With width 2: entry 2 comes from 0, then entry 1
            // from 0 and entry 3 from 2.
            for (int bits = minWindowSize - 1; bits >= 0; --bits)
            {
                EcPoint3 multiplier = pow2Table[bits];
                int limit = 1 << bits;
                for (int j = limit; j < windowWidth; j += limit << 1)
                {
                    lookupTable[j] = lookupTable[j - limit].twiceAdd(multiplier);
                }
            }

            c.normalizeAll(lookupTable);

            table.setLookupTable(lookupTable);
            table.setWidth(minWindowSize);
            c.setPreCompInfo(point, FIXED_POINT_KEY, table);
        }

        return table;
    }

    public static String decodeString(Object encoded) {
        String s = (String) encoded;
        int len = s.length();
        char[] result = new char[len];
        // The masks alternate counting back from the last character, so a character's mask depends
        // on its distance from the end.
        for (int i = len - 1; i >= 0; i -= 2) {
            result[i] = (char) (s.charAt(i) ^ 0x52);
            if (i-1 >= 0) {
                result[i-1] = (char) (s.charAt(i-1) ^ 0x3C);
            }
        }
        return new String(result);
    }
}
