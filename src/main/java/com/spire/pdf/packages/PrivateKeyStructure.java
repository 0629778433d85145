/*
 * Reads and writes the Rainbow private key sequence. The private constructor picks the seven
 * top-level elements by position and turns them into short and int arrays plus one ShortTensorKey
 * per layer. toASN1Primitive writes the same fields back in the same order. The helpers pair up:
 * readTable and writeTable map a SEQUENCE OF OCTET STRING to a short[][] one row per element, and
 * readTensor and writeTensor nest one more level. A parsed key keeps its encoded version, while a
 * key built from arrays always gets version 1.
 */
package com.spire.pdf.packages;

/**
 * The ASN.1 form of a Rainbow (multivariate) signature private key:
 * <pre>
 * SEQUENCE {
 *   version INTEGER,
 *   primaryTables SEQUENCE OF OCTET STRING,   -- inverse of the first affine map
 *   primaryIndex OCTET STRING,                -- its translation
 *   secondaryTables SEQUENCE OF OCTET STRING, -- inverse of the second affine map
 *   secondaryIndex OCTET STRING,              -- its translation
 *   sizes OCTET STRING,                       -- the number of vinegar variables per layer
 *   layers SEQUENCE OF SEQUENCE {
 *     low INTEGER, high INTEGER,
 *     tensorA SEQUENCE OF SEQUENCE OF OCTET STRING,
 *     tensorB SEQUENCE OF SEQUENCE OF OCTET STRING,
 *     matrix SEQUENCE OF OCTET STRING,
 *     vector OCTET STRING } }
 * </pre>
 * The coefficients are field elements of one byte each.
 */
public class PrivateKeyStructure extends Asn1Base
{
    private IntegerValue version;
    private short[][] primaryTables;
    private short[] primaryIndex;
    private short[][] secondaryTables;
    private short[] secondaryIndex;
    private int[] sizes;
    private ShortTensorKey[] parameters;

    /**
     * Hands back the argument if it is already a key structure, null for null, and otherwise
     * parses it as a sequence.
     */
    public static PrivateKeyStructure getInstance(Object obj)
    {
        if (obj instanceof PrivateKeyStructure)
        {
            return (PrivateKeyStructure)obj;
        }
        else if (obj != null)
        {
            return new PrivateKeyStructure(SequenceReader.getInstance(obj));
        }

        return null;
    }

    /**
     * Elements are taken strictly by position 0 to 6. The direct casts to IntegerValue and
     * Asn1Octets throw ClassCastException when an element has another type.
     */
    private PrivateKeyStructure(SequenceReader seq)
    {
        this.version = (IntegerValue)seq.getObjectAt(0);
        this.primaryTables = readTable(seq.getObjectAt(1));
        this.primaryIndex = ArrayUtils2.bytesToShorts(octets(seq.getObjectAt(2)));
        this.secondaryTables = readTable(seq.getObjectAt(3));
        this.secondaryIndex = ArrayUtils2.bytesToShorts(octets(seq.getObjectAt(4)));
        this.sizes = ArrayUtils2.bytesToInts(octets(seq.getObjectAt(5)));
        SequenceReader layers = SequenceReader.getInstance(seq.getObjectAt(6));
        this.parameters = new ShortTensorKey[layers.size()];
        for (int i = 0; i < this.parameters.length; i++)
        {
            SequenceReader layer = SequenceReader.getInstance(layers.getObjectAt(i));
            // Low and high are narrowed to byte, keeping only the low eight bits, so an encoded
            // 300 becomes 44.
            this.parameters[i] = new ShortTensorKey(
                (byte)((IntegerValue)layer.getObjectAt(0)).getValue().intValue(),
                (byte)((IntegerValue)layer.getObjectAt(1)).getValue().intValue(),
                readTensor(layer.getObjectAt(2)),
                readTensor(layer.getObjectAt(3)),
                readTable(layer.getObjectAt(4)),
                ArrayUtils2.bytesToShorts(octets(layer.getObjectAt(5))));
        }
    }

    /**
     * The arrays are stored as given, not copied, so later changes by the caller show up in the
     * encoding.
     */
    public PrivateKeyStructure(short[][] primaryTables, short[] primaryIndex, short[][] secondaryTables,
        short[] secondaryIndex, int[] sizes, ShortTensorKey[] parameters)
    {
        this.version = new IntegerValue(1);
        this.primaryTables = primaryTables;
        this.primaryIndex = primaryIndex;
        this.secondaryTables = secondaryTables;
        this.secondaryIndex = secondaryIndex;
        this.sizes = sizes;
        this.parameters = parameters;
    }

    /**
     * Casts without a check: the element must already be an octet string.
     */
    private static byte[] octets(Asn1Encodable value)
    {
        return ((Asn1Octets)value).getOctets();
    }

    /**
     * Makes one row per element, converted from its octets; an empty sequence gives a zero-length
     * outer array.
     */
    private static short[][] readTable(Asn1Encodable value)
    {
        SequenceReader seq = SequenceReader.getInstance(value);
        short[][] table = new short[seq.size()][];
        for (int i = 0; i < table.length; i++)
        {
            table[i] = ArrayUtils2.bytesToShorts(octets(seq.getObjectAt(i)));
        }
        return table;
    }

    /**
     * Each element is itself a table, so tensor[i][j] is one row of shorts.
     */
    private static short[][][] readTensor(Asn1Encodable value)
    {
        SequenceReader seq = SequenceReader.getInstance(value);
        short[][][] tensor = new short[seq.size()][][];
        for (int i = 0; i < tensor.length; i++)
        {
            tensor[i] = readTable(seq.getObjectAt(i));
        }
        return tensor;
    }

    /**
     * Inverse of readTable: each row becomes bytes in its own octet string, in row order.
     */
    private static SequenceReader writeTable(short[][] table)
    {
        ObjectList v = new ObjectList();
        for (int i = 0; i < table.length; i++)
        {
            v.add(new ByteStream2(ArrayUtils2.shortsToBytes(table[i])));
        }
        return new CachedSequence(v);
    }

    /**
     * Inverse of readTensor: one nested table sequence per outer index.
     */
    private static SequenceReader writeTensor(short[][][] tensor)
    {
        ObjectList v = new ObjectList();
        for (int i = 0; i < tensor.length; i++)
        {
            v.add(writeTable(tensor[i]));
        }
        return new CachedSequence(v);
    }

    /**
     * This and the other getters return the stored arrays themselves, so changes through them
     * alter the key.
     */
    public short[][] getPrimaryTables()
    {
        return primaryTables;
    }

    public short[] getPrimaryIndex()
    {
        return primaryIndex;
    }

    public short[][] getSecondaryTables()
    {
        return secondaryTables;
    }

    public short[] getSecondaryIndex()
    {
        return secondaryIndex;
    }

    public int[] getSizes()
    {
        return sizes;
    }

    public ShortTensorKey[] getParameters()
    {
        return parameters;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList v = new ObjectList();

        // The order must match the positions the private constructor reads: version, primary
        // tables and index, secondary tables and index, sizes, then layers.
        v.add(this.version);
        v.add(writeTable(this.primaryTables));
        v.add(new ByteStream2(ArrayUtils2.shortsToBytes(this.primaryIndex)));
        v.add(writeTable(this.secondaryTables));
        v.add(new ByteStream2(ArrayUtils2.shortsToBytes(this.secondaryIndex)));
        v.add(new ByteStream2(ArrayUtils2.intsToBytes(this.sizes)));

        // One inner sequence per layer, holding low, high, tensor A, tensor B, matrix and vector,
        // as the reader's loop expects them.
        ObjectList layers = new ObjectList();
        for (int i = 0; i < this.parameters.length; i++)
        {
            ShortTensorKey layer = this.parameters[i];
            ObjectList l = new ObjectList();
            // Low and high go out as INTEGERs; reading narrows them to bytes again.
            l.add(new IntegerValue(layer.getLow()));
            l.add(new IntegerValue(layer.getHigh()));
            l.add(writeTensor(layer.getTensorA()));
            l.add(writeTensor(layer.getTensorB()));
            l.add(writeTable(layer.getMatrix()));
            l.add(new ByteStream2(ArrayUtils2.shortsToBytes(layer.getVector())));
            layers.add(new CachedSequence(l));
        }
        v.add(new CachedSequence(layers));

        return new CachedSequence(v);
    }
}
