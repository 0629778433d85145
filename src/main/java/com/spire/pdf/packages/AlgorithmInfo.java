/*
 * Wraps an AlgorithmIdentifier2 holding an algorithm identifier and its parameters, built directly
 * or parsed from a sequence, and passes the accessors and the primitive encoding through to it.
 */
package com.spire.pdf.packages;

public class AlgorithmInfo
        extends Asn1Base
    {
        private AlgorithmIdentifier2 delegate;

        private AlgorithmInfo(SequenceReader seq)
        {
            this.delegate = AlgorithmIdentifier2.fromObject(seq);
        }

        public AlgorithmInfo(ObjectIdentifier2 algorithm, Asn1Encodable parameters)
        {
            this.delegate = new AlgorithmIdentifier2(algorithm, parameters);
        }

        public static AlgorithmInfo getInstance(Object obj)
        {
            if (obj instanceof AlgorithmInfo)
            {
                return (AlgorithmInfo)obj;
            }

            // An existing instance is returned as is and null gives null; any other object goes
            // through SequenceReader.getInstance to make a new delegate.
            return (obj != null) ? new AlgorithmInfo(SequenceReader.getInstance(obj)) : null;
        }

        public ObjectIdentifier2 getAlgorithm()
        {
            return delegate.copyName();
        }

        public Asn1Encodable getPublicKey()
        {
            // This is the delegate's value, the parameters given to the public constructor.
            return this.delegate.getValue();
        }

        @Override
        public AsnObject toPrimitive()
        {
            return delegate.toPrimitive();
        }
    }
