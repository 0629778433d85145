package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A monetary value of a qualified certificate statement (RFC 3739, 3.2.6):
 * <pre>
 * MonetaryValue ::= SEQUENCE {
 *      currency Iso4217CurrencyCode,
 *      amount   INTEGER,
 *      exponent INTEGER }
 * </pre>
 * the value being amount times ten to the exponent; the currency is its alphabetic code
 * (a PrintableString) or its numeric one.
 */
public class MonetaryValue extends Asn1Base {
    private final TextSource currency;
    private final IntegerValue numeric;
    private final IntegerValue amount;
    private final IntegerValue exponent;

    public MonetaryValue(TextSource currency, int amount, int exponent) {
        this.currency = currency;
        this.numeric = null;
        this.amount = new IntegerValue(amount);
        this.exponent = new IntegerValue(exponent);
    }

    private MonetaryValue(SequenceReader seq) {
        Asn1Encodable code = seq.getObjectAt(0);
        if (code instanceof IntegerValue) {
            this.numeric = (IntegerValue) code;
            this.currency = new TextSource(((IntegerValue) code).getValue().toString());
        } else {
            this.numeric = null;
            this.currency = new TextSource(DerOctetString.getInstance(code).getString());
        }
        this.amount = IntegerValue.getInstance(seq.getObjectAt(1));
        this.exponent = IntegerValue.getInstance(seq.getObjectAt(2));
    }

    public static MonetaryValue wrap(Object obj) {
        if (obj == null || obj instanceof MonetaryValue) {
            return (MonetaryValue) obj;
        }
        if (obj instanceof SequenceReader) {
            return new MonetaryValue((SequenceReader) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The currency code. */
    public TextSource getHolder() {
        return currency;
    }

    /** The amount. */
    public BigInteger getFirstValue() {
        return amount.getValue();
    }

    /** The power of ten the amount is multiplied by. */
    public BigInteger getSecondValue() {
        return exponent.getValue();
    }

    /** The value in its DER encoding. */
    public DerNode getSource() throws Exception {
        return new DerNode(getEncoded());
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(new Asn1Encodable[] { numeric != null ? (Asn1Encodable) numeric : new DerOctetString(currency.getString(), true), amount, exponent });
    }
}
