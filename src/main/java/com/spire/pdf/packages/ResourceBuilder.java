/*
 * Collects seven ASN.1 parts through setters, and build assembles them into one sequence: counter,
 * policy, primary key, a nested sequence of metaA and metaB, secondary key and format, in that
 * order. The FromBytes and FromSource setters convert their argument before storing it. Every part
 * must be set before build, which throws IllegalStateException when any of them is null.
 */
package com.spire.pdf.packages;

public class ResourceBuilder {
    public IntegerValue counter;
    public NameValuePair2 policy;
    public DistinguishedName primaryKey;
    public Asn1Time metaA;
    public Asn1Time metaB;
    public DistinguishedName secondaryKey;
    public AlgorithmPair2 format;
    public Asn1Wrapper defaultSettings = new Asn1Wrapper(true, 0, new IntegerValue(0L));

    public void setCounter(IntegerValue counter2) {
        this.counter = counter2;
    }

    public void setPolicy(NameValuePair2 policy2) {
        this.policy = policy2;
    }

    public void setPrimaryKey(DistinguishedName primaryKey2) {
        this.primaryKey = primaryKey2;
    }

    public void setPrimaryKeyFromBytes(Asn1Holder2 octetString) {
        // Parses the holder's primitive as a DistinguishedName, replacing any earlier primary key.
        this.primaryKey = DistinguishedName.getInstance(octetString.toASN1Primitive());
    }

    public void setMetaA(Asn1Time metaA2) {
        this.metaA = metaA2;
    }

    public void setMetaAFromSource(MediaBoxSource pDSSignatureRect) {
        // Wraps the source in a new Asn1Time, replacing any earlier metaA.
        this.metaA = new Asn1Time(pDSSignatureRect);
    }

    public void setMetaB(Asn1Time metaB2) {
        this.metaB = metaB2;
    }

    public void setMetaBFromSource(MediaBoxSource pDSSignatureRect) {
        this.metaB = new Asn1Time(pDSSignatureRect);
    }

    public void setSecondaryKey(DistinguishedName secondaryKey2) {
        this.secondaryKey = secondaryKey2;
    }

    public void setSecondaryKeyFromBytes(Asn1Holder2 octetString) {
        this.secondaryKey = DistinguishedName.getInstance(octetString.toASN1Primitive());
    }

    public void setFormat(AlgorithmPair2 format2) {
        this.format = format2;
    }

    public SequenceReader build() {
        // A single missing part makes build fail, so a partial sequence is never produced.
        if (this.counter == null || this.policy == null || this.primaryKey == null || this.metaA == null || this.metaB == null || this.secondaryKey == null || this.format == null) {
            throw new IllegalStateException(Document4.decodeString(""));
        }
        ObjectList v = new ObjectList();
        v.add(this.counter);
        v.add(this.policy);
        v.add(this.primaryKey);
        // metaA and metaB are nested in their own sequence, so the outer sequence has six
        // elements, not seven.
        ObjectList v2 = new ObjectList();
        v2.add(this.metaA);
        v2.add(this.metaB);
        v.add(new CachedSequence(v2));
        v.add(this.secondaryKey);
        v.add(this.format);
        return SequenceReader.getInstance(new CachedSequence(v));
    }

    public static String xorDecode(Object str) {
        String v = (String) str;
        int length = v.length();
        char[] result = new char[length];
        // Same scheme as ExecutionContext.xorDecode but with keys 0x2a and 0x34; for length 4,
        // indices 3 and 1 use 0x2a and indices 2 and 0 use 0x34.
        int i = length - 1;
        // Walks back from the end, alternating the two xor keys.
        while (i >= 0) {
            result[i] = (char) (v.charAt(i) ^ 0x2a);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            result[prev] = (char) (v.charAt(prev) ^ 0x34);
            i = prev - 1;
        }
        return new String(result);
    }
}
