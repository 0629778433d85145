/*
 * Compares pairs of strings, ints, big integers, byte arrays and ASN.1 encodable objects, and
 * reports a mismatch through fail. The failure message is the caller's label followed by a decoded
 * suffix. The nullable variants treat two nulls as equal and a null against a non-null as a
 * failure. The plain variants call equals on the first argument directly.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract class AssertionHelper extends CipherConfig
{
    public void assertNullableStringEquals(String oid, String producer,
            String aProducer) {
        // A non-null expected value is checked with equals. A null expected value passes only if
        // the actual value is also null. The two failure paths append different message suffixes.
        if(producer!=null)
        {
            if(!producer.equals(aProducer))
            {
                fail(new StringBuilder().insert(0, oid).append(StringCipherC.decodeMessage("")).toString());
            }
        }
        else if(aProducer!=null)
        {
            fail(new StringBuilder().insert(0, oid).append(NullMismatchMessages.decodeMessage("")).toString());
        }
        
    }

    public void assertIntEquals(String oid, int l, int l2) {
        if(l!=l2)
        {
            fail(new StringBuilder().insert(0, oid).append(NullMismatchMessages.decodeMessage("")).toString());
        }
        
    }

    public void assertBigIntegerEquals(String oid, BigInteger expected, BigInteger bigInteger) {
        if(expected!=null)
        {
            if(!expected.equals(bigInteger))
            {
                fail(new StringBuilder().insert(0, oid).append(StringCipherC.decodeMessage("")).toString());
            }
        }
        else if(bigInteger!=null)
        {
            fail(new StringBuilder().insert(0, oid).append(NullMismatchMessages.decodeMessage("")).toString());
        }
		
	}

    public void assertBytesEquals(String oid, byte[] b1, byte[] b2) {
        // Equality is delegated to bytesEqual, so that method decides how nulls and differing
        // lengths are treated.
        if(!bytesEqual(b1,b2))
        {
            fail(new StringBuilder().insert(0, oid).append(StringCipherC.decodeMessage("")).toString());
        }
        
    }

    public void assertNullableObjectEquals(String oid, Asn1Encodable id_ce_keyUsage,
            Asn1Encodable keyUsage) {
        if(id_ce_keyUsage!=null)
        {
            if(!id_ce_keyUsage.equals(keyUsage)){
                fail(new StringBuilder().insert(0, oid).append(StringCipherC.decodeMessage("")).toString());
            }
        }
        else if(keyUsage!=null)
        {
            fail(new StringBuilder().insert(0, oid).append(NullMismatchMessages.decodeMessage("")).toString());
        }
        
    }

    public void assertStringEquals(String oid, String userCertificatePolicy,
            String certificatePolicyOID) {
        // There is no null guard, so a null first argument throws NullPointerException before fail
        // can be called.
        if(!userCertificatePolicy.equals(certificatePolicyOID))
        {
            fail(new StringBuilder().insert(0, oid).append(NullMismatchMessages.decodeMessage("")).toString());
        }
        
    }

    public void assertObjectEquals(String oid, Asn1Encodable cert1,
            Asn1Encodable cert2) {
        // As in assertStringEquals, a null cert1 throws NullPointerException instead of failing
        // with the label.
        if(!cert1.equals(cert2))
        {
            fail(new StringBuilder().insert(0, oid).append(StringCipherC.decodeMessage("")).toString());
        }
        
    }

}
