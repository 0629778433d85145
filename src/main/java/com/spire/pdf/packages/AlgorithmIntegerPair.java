/*
 * Holds an ASN.1 pair of an algorithm identifier, typed as DistinguishedName, and an integer
 * value, and encodes them as a two-element sequence in that order. Instances come from a decoded
 * sequence, from the serial number and subject unique id of either certificate structure type, or
 * from an identifier plus a BigInteger or IntegerValue. getInstance returns an existing pair
 * unchanged, decodes any other non-null object as a sequence, and returns null for null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * ASN.1 <code>Encoded Algorithm Integer Pair</code> object.
 */
public class AlgorithmIntegerPair
    extends Asn1Base
{
    private DistinguishedName algorithm;
    private IntegerValue value;

    public AlgorithmIntegerPair(
            CertificateStructure subjectPublicKeyInfo)
        {
            this.algorithm   = subjectPublicKeyInfo.getSerialNumber();
            this.value = subjectPublicKeyInfo.getSubjectUniqueId();
        }

        public AlgorithmIntegerPair(
            SequenceReader  seq)
        {
            this.algorithm = DistinguishedName.getInstance(seq.getObjectAt(0));
            // Element 1 is cast directly with no getInstance conversion, so anything other than an
            // IntegerValue there throws ClassCastException.
            this.value = (IntegerValue)seq.getObjectAt(1);
        }


    public AlgorithmIntegerPair(
            CertificateStructure2 subjectPublicKeyInfo)
        {
            this.algorithm   = subjectPublicKeyInfo.getSerialNumber();
            this.value = subjectPublicKeyInfo.getSubjectUniqueId();
        }

        public AlgorithmIntegerPair(
            DistinguishedName    algorithm,
            BigInteger               key)
        {
            this.algorithm   = algorithm;
            this.value = new IntegerValue(key);
        }

        public AlgorithmIntegerPair(
            Asn1Holder2       algId,
            IntegerValue         key)
        {
            this.algorithm = DistinguishedName.getInstance(algId);
            this.value = key;
        }

        public AlgorithmIntegerPair(
            Asn1Holder2       algId,
            BigInteger        key)
        {
            this.algorithm = DistinguishedName.getInstance(algId);
            this.value = new IntegerValue(key);
        }

        public static AlgorithmIntegerPair getInstance(
            Object  obj)
        {
            if (obj instanceof AlgorithmIntegerPair)
            {
                return (AlgorithmIntegerPair)obj;
            }
            else if (obj != null)
            {
                // The object is first read through SequenceReader.getInstance, and the sequence
                // constructor then takes elements 0 and 1.
                return new AlgorithmIntegerPair(SequenceReader.getInstance(obj));
            }

            return null;
        }

        /**
         * Encodes the algorithm and the value as a sequence.
         */
        @Override
        public AsnObject toAsn1Primitive()
        {
            ObjectList v = new ObjectList();

            // The order must match the sequence constructor, which reads the algorithm at index 0
            // and the value at index 1.
            v.add(this.algorithm);
            v.add(this.value);

            return new CachedSequence(v);
        }

	public DistinguishedName getAlgorithm() { return algorithm;}

        public IntegerValue getValue()
            {
                return value;
            }

}
