/*
 * Turns a public key object into an AlgorithmPair2 holding an algorithm identifier and the key
 * data. RSA-style keys get an ASN.1 null parameter and an RsaPublicKey of modulus and exponent.
 * DsaPublicKeyParams give an identifier alone plus the public value as an integer. KeyFactoryInput
 * gives curve parameters plus the encoded point's octet content. Any other type raises
 * IOException. A static character transform is also provided.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/*
 * 用于创建密钥信息的类。
 */
public class ObjectWrapper
{
   /**
    * Same backward pair walk as the other transforms, with 0x2b for each pair's later character
    * and 0x30 for the one before it.
    */
   public static java.lang.String decodeString(java.lang.Object string) {
       java.lang.String text = (java.lang.String) string;
       int length = text.length();
       char[] chars = new char[length];
       int index = length - 1;
       // 从末尾开始，交替使用两个密钥进行异或
       while (index >= 0) {
           char current = text.charAt(index);
           int previous = index - 1;
           chars[index] = (char) (current ^ 0x2b);
           if (previous < 0) {
               break;
           }
           index = previous - 1;
           chars[previous] = (char) (text.charAt(previous) ^ 0x30);
       }

       return new java.lang.String(chars);
   }

    public  static  AlgorithmPair2 wrapObject(AsymmetricKey object) throws IOException
    {
        AlgorithmPair2 algorithmPair;
        // The type checks run in order and the first match wins.
        if (object instanceof BigIntObject)
        {
            BigIntObject algorithmParameterSpec = (BigIntObject)object;

            algorithmPair = new AlgorithmPair2(new NameValuePair2(PdfNameTable2.rsaAlgorithmOid, Asn1Null.INSTANCE), new RsaPublicKey(algorithmParameterSpec.getModulus(), algorithmParameterSpec.getPublicExponent()));

        } else if (object instanceof DsaPublicKeyParams) {
            DsaPublicKeyParams algorithmParameterSpec = (DsaPublicKeyParams)object;

            // For this branch the identifier carries no parameters.
            algorithmPair = new AlgorithmPair2(new NameValuePair2(LookupTree.childH),
                            new IntegerValue(algorithmParameterSpec.getPublicValue()));

        } else if (object instanceof KeyFactoryInput){
            KeyFactoryInput algorithmParameterSpec = (KeyFactoryInput)object;

            CurveParams params = algorithmParameterSpec.getParams();
            NodeHolder holder;
            // Null parameters become ASN.1 null; KeyParams3 supplies its own parameter object; any
            // other parameters are spelled out explicitly from curve, G, N, H and seed.
            if (params == null) {
                holder = new NodeHolder(Asn1Null.INSTANCE);
            }
            else if (params instanceof KeyParams3) {
                holder = new NodeHolder(((KeyParams3) params).getParams());
            }
            else {
                CurveDomain p = new CurveDomain(params.getCurve(), params.getG(), params.getN(), params.getH(), params.getSeed());
                holder = new NodeHolder(p);
            }
            // The point is encoded, then parsed back as an ASN.1 octet string whose content bytes
            // become the key data; a different parsed type throws ClassCastException.
            Asn1Octets derOctetString =
                    (Asn1Octets) new ParserStream(new ObjectHolder(algorithmParameterSpec.getPoint()).getEncoded()).readObject();
            algorithmPair = new AlgorithmPair2(new NameValuePair2(LookupTree.childKBD, holder), derOctetString.getContent());
        }
        else
        {
            throw new IOException(MessageTable.decodeString(""));
        }

       return algorithmPair;
    }
}
