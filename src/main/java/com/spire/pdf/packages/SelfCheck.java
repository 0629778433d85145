/*
 * Runs a fixed self-test of KeyUsage2 bit encoding and of re-reading an empty BitString, and
 * reports the outcome as a ResultRecord whose message starts with getKindName. The checks run in a
 * set order and the first one that fails returns a failure record; main runs the test and prints
 * the result.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class SelfCheck  implements ObjectKind
{
    public static void main(String[] args) {
        CheckResult kind = new SelfCheck().getKind();
        System.out.println(kind);
    }

    @Override
    public String getKindName() {
        return StringDecoder.decodeString("");
    }

    @Override
    public CheckResult getKind() {
        final KeyUsage2 keyUsage1 = new KeyUsage2(128);
        // A single flag bit is checked as its byte and count of unused low bits: 128 is the top
        // bit, -128 as a signed byte, leaving 7 pad bits; 64 leaves 6, 32 leaves 5 and 2 leaves 1.
        if (keyUsage1.getBytes()[0] == -128 && keyUsage1.getPadBits() == 7) {
            final KeyUsage2 keyUsage2 = new KeyUsage2(64);
            if (keyUsage2.getBytes()[0] == 64 && keyUsage2.getPadBits() == 6) {
                final KeyUsage2 keyUsage3 = new KeyUsage2(32);
                if (keyUsage3.getBytes()[0] == 32 && keyUsage3.getPadBits() == 5) {
                    final KeyUsage2 keyUsage4 = new KeyUsage2(2);
                    if (keyUsage4.getBytes()[0] == 2 && keyUsage4.getPadBits() == 1) {
                        final KeyUsage2 keyUsage5 = new KeyUsage2(32768);
                        // 32768 is the top bit of the second byte, so getBytes needs two bytes,
                        // with bytes[1] equal to -128 and 7 pad bits.
                        if (keyUsage5.getBytes()[1] == -128 && keyUsage5.getPadBits() == 7) {
                            try {
                                // A zero-length BitString with 0 pad bits is encoded and parsed
                                // back; only an IOException counts as failure, and its text ends
                                // the message.
                                AsnObject.fromByteArray(new BitString(new byte[0], 0).getEncoded());
                            }
                            catch (IOException e) {
                                return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(StringDecoder.decodeString("")).append(e).toString());
                            }
                            return new ResultRecord(true, new StringBuilder().insert(0, getKindName()).append(SignatureBuilder.decodeString("")).toString());
                        }
                        return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(SignatureBuilder.decodeString("")).toString());
                    }
                    else {
                        return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(StringDecoder.decodeString("")).toString());
                    }
                }
                else {
                    return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(SignatureBuilder.decodeString("")).toString());
                }
            }
            else {
                return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(StringDecoder.decodeString("")).toString());
            }
        }
        else {
            return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(SignatureBuilder.decodeString("")).toString());
        }
    }
}
