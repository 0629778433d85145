package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class DomainParameters extends Asn1Base
{
    private IntegerValue p;
    private IntegerValue q;
    private IntegerValue g;
    private IntegerValue j;
    private ValidationParams validationParams;
    
    public DomainParameters(final IntegerValue p, final IntegerValue q, final IntegerValue g, final IntegerValue j, final ValidationParams validationParams) {
        if (p == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        if (q == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        if (g == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        this.p = p;
        this.q = q;
        this.g = g;
        this.j = j;
        this.validationParams = validationParams;
    }
    
    public DomainParameters(final BigInteger bigInteger, final BigInteger bigInteger2, final BigInteger bigInteger3, final BigInteger bigInteger4, final ValidationParams validationParams) {
        if (bigInteger == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        if (bigInteger2 == null) {
            throw new IllegalArgumentException(MessageScrambler.unscramble(""));
        }
        if (bigInteger3 == null) {
            throw new IllegalArgumentException(MessageCodec.decode(""));
        }
        this.p = new IntegerValue(bigInteger);
        this.q = new IntegerValue(bigInteger2);
        this.g = new IntegerValue(bigInteger3);
        this.j = new IntegerValue(bigInteger4);
        this.validationParams = validationParams;
    }
    
    private DomainParameters(final SequenceReader sequenceReader) {
        if (sequenceReader.size() < 3 || sequenceReader.size() > 5) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, MessageCodec.decode("")).append(sequenceReader.size()).toString());
        }
        final Enumeration elements = sequenceReader.elements();
        this.p = IntegerValue.fromObject(elements.nextElement());
        this.q = IntegerValue.fromObject(elements.nextElement());
        this.g = IntegerValue.fromObject(elements.nextElement());
        Asn1Encodable asn1Encodable = nextOptional(elements);
        if (asn1Encodable != null && asn1Encodable instanceof IntegerValue) {
            this.j = IntegerValue.fromObject(asn1Encodable);
            asn1Encodable = nextOptional(elements);
        }
        if (asn1Encodable != null) {
            this.validationParams = ValidationParams.fromObject(asn1Encodable.toPrimitive());
        }
    }
    
    private static Asn1Encodable nextOptional(final Enumeration enumeration) {
        return enumeration.hasMoreElements() ? (Asn1Encodable)enumeration.nextElement() : null;
    }
    
    public static DomainParameters getInstance(final TaggedObject taggedObject, final boolean b) {
        return fromObject(SequenceReader.getInstance(taggedObject, b));
    }
    
    public static DomainParameters fromObject(final Object o) {
        if (o == null || o instanceof DomainParameters) {
            return (DomainParameters)o;
        }
        if (o instanceof SequenceReader) {
            return new DomainParameters((SequenceReader)o);
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, MessageScrambler.unscramble("")).append(o.getClass().getName()).toString());
    }
    
    public IntegerValue getG() {
        return this.g;
    }
    
    @Override
    public AsnObject toPrimitive() {
        final ObjectList objectList = new ObjectList();
        objectList.add(this.p);
        objectList.add(this.q);
        objectList.add(this.g);
        if (this.j != null) {
            objectList.add(this.j);
        }
        if (this.validationParams != null) {
            objectList.add(this.validationParams);
        }
        return new CachedSequence(objectList);
    }
    
    public ValidationParams getValidationParams() {
        return this.validationParams;
    }
    
    public IntegerValue getP() {
        return this.p;
    }
    
    public IntegerValue getQ() {
        return this.q;
    }
    
    public IntegerValue getJ() {
        return this.j;
    }
}
