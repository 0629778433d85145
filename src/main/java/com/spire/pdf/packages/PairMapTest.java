/*
 * Self-test for a MultiValueTable built from a list of PairSequence3 entries keyed by
 * ObjectIdentifier2. The first round uses two keys with one value each and checks getFirst,
 * getValues, getAllValues and getTable, including lookups by a key that was never added. The
 * second round puts three values under keyA and one under keyB. It checks that getFirst returns
 * the first one added and that getValues keeps insertion order. Each mismatch calls fail, and main
 * runs the test through runSelfTest.
 */
package com.spire.pdf.packages;

public class PairMapTest extends CipherConfig
{
    private static final ObjectIdentifier2 keyA = new ObjectIdentifier2(BitReader.decodeString(""));

    private static final ObjectIdentifier2 keyB = new ObjectIdentifier2(SignerContext.decodeString(""));

    /**
     * absentKey is never used as a key in any pair list, so lookups by it must find nothing.
     */
    private static final ObjectIdentifier2 absentKey = new ObjectIdentifier2(BitReader.decodeString(""));

    @Override
    public String getName()
    {
        return SignerContext.decodeString("");
    }

    @Override
    public void runTest() throws Exception
    {
        ObjectList pairs = new ObjectList();
        pairs.add(new PairSequence3(keyA, new DerSet(keyA)));
        pairs.add(new PairSequence3(keyB, new DerSet(keyB)));

        MultiValueTable pairMap = new MultiValueTable(pairs);

        PairSequence3 p1 = pairMap.getFirst(keyA);
        if (p1 == null)
        {
            fail(BitReader.decodeString(""));
        }
        if (!p1.getSecond().equals(new DerSet(keyA)))
        {
            fail(SignerContext.decodeString(""));
        }

        PairSequence3 p2 = pairMap.getFirst(keyB);
        if (p2 == null)
        {
            fail(BitReader.decodeString(""));
        }
        if (!p2.getSecond().equals(new DerSet(keyB)))
        {
            fail(SignerContext.decodeString(""));
        }

        if (pairMap.getFirst(absentKey) != null)
        {
            fail(BitReader.decodeString(""));
        }

        if (pairMap.getValues(keyA).size() != 1)
        {
            fail(SignerContext.decodeString(""));
        }
        if (pairMap.getValues(absentKey).size() != 0)
        {
            fail(BitReader.decodeString(""));
        }

        // With two keys of one value each, both the value count and the table size are expected to
        // be 2.
        if (pairMap.getAllValues().size() != 2)
        {
            fail(SignerContext.decodeString(""));
        }
        if (pairMap.getTable().size() != 2)
        {
            fail(BitReader.decodeString(""));
        }

        pairs = new ObjectList();
        pairs.add(new PairSequence3(keyA, new DerSet(keyA)));
        pairs.add(new PairSequence3(keyA, new DerSet(keyB)));
        // absentKey appears here only as a value, so it is still not a key.
        pairs.add(new PairSequence3(keyA, new DerSet(absentKey)));
        pairs.add(new PairSequence3(keyB, new DerSet(keyB)));

        pairMap = new MultiValueTable(pairs);

        p1 = pairMap.getFirst(keyA);
        if (!p1.getSecond().equals(new DerSet(keyA)))
        {
            fail(SignerContext.decodeString(""));
        }

        ObjectList pl;
        pl = pairMap.getValues(keyA);
        if (pl.size() != 3)
        {
            fail(BitReader.decodeString(""));
        }
        // The values under keyA must come back in the order their pairs were added.
        if (!((PairSequence3)pl.get(0)).getSecond().equals(new DerSet(keyA)))
        {
            fail(SignerContext.decodeString(""));
        }
        if (!((PairSequence3)pl.get(1)).getSecond().equals(new DerSet(keyB)))
        {
            fail(BitReader.decodeString(""));
        }
        if (!((PairSequence3)pl.get(2)).getSecond().equals(new DerSet(absentKey)))
        {
            fail(SignerContext.decodeString(""));
        }

        pl = pairMap.getValues(keyB);
        if (pl.size() != 1)
        {
            fail(BitReader.decodeString(""));
        }

        // All four pairs are counted, including the three that share keyA.
        if (pairMap.getAllValues().size() != 4)
        {
            fail(SignerContext.decodeString(""));
        }
    }

    public static void main(
            String[] args)
    {
        runSelfTest(new PairMapTest());
    }
}
