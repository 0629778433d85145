/*
 * Creates, reads and amends CMS signed data. sign builds a message over content using a
 * certificate's private key. verifySignatures checks each signer against a matching certificate,
 * and getSignedContent and addSignature read or replace data of the first signer. Private helpers
 * walk DER bytes by hand, sharing a one-slot int array as a cursor that each step advances:
 * readByte takes the tag, readLength decodes the length octets, and the skip and read helpers
 * combine these to step over or into elements. extractPayload uses these helpers to locate one
 * signer's signed attributes and returns them tagged as a SET.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.util.Iterator;

public class KeyStringDecoder {
    /**
     * Puts the certificate into a one-item store that is added to the message and registers a
     * single signer from the certificate's key pair. A certificate without a private key throws
     * ParseException2. So does one whose key pair cannot be extracted: the exception is dropped
     * and keyPair stays null.
     */
    public static byte[] sign(X509Certificate2 certificate, byte[] content) throws Exception
    {
        X509Entry certEnc = CryptoKeyConverter.toCertificateEncoding(certificate);
        ArrayList derCerList = new ArrayList();
        derCerList.add(certEnc);
        CollectionWrapper2 certs = new CollectionWrapper2(derCerList);
        PathCertificate caStore = CmsFactory.createCertificateStore(DefaultLabels.decodeString(""), certs);
        CmsSigner cms = new CmsSigner();
        NodePair2 keyPair = null;
        if(certificate.hasPrivateKey())
        {
            try
            {
                keyPair = CryptoKeyConverter.extractKeyPair(certificate.getPrivateKey());
            }
            catch(Exception e)
            {
                // a missing key pair is reported below
            }
            if(keyPair!=null)
            {
                cms.addSigner(keyPair.getSecond(), certEnc,
                        CmsSigner.ENCRYPTION_ALGORITHM, CmsSigner.DIGEST_ALGORITHM);
            }
            else
            {
                throw new ParseException2(DefaultLabels.decodeString(""));
            }
        }
        else
        {
            throw new ParseException2(StringTable4.decodeString(""));
        }
        cms.addCertificates(caStore);
        ProcessableContent ms = new ProcessableContent(content);
        // The content is wrapped as processable content and the encoded output of generate is
        // returned, using the DATA_CONTENT_TYPE constant.
        return cms.generate(CmsSigner.DATA_CONTENT_TYPE, ms, false).getEncoded();
    }
        /**
         * Moves pos past one whole element: tag byte, length octets, then content.
         * Indefinite-length content is handled by skipContent. The holder and the one-slot arrays
         * only act as out parameters, and nothing read is kept.
         */
        private static void skipElement(byte[] content, int[] pos)
        {
            ByteBufferHolder un = new ByteBufferHolder();
            byte[] byte1 = new byte[1];
            byte1[0] = un.marker;
            readByte(content,pos, byte1);
            un.marker = byte1[0];
            byte[][] byte2 = new byte[1][];
            byte2[0] = un.secondaryBytes;
            int length = readLength(content,pos, byte2);
            un.secondaryBytes = byte2[0];
            skipContent(content, pos, length);
        }

        /**
         * Follows the same steps as skipElement but keeps the results: marker gets the tag byte,
         * secondaryBytes the raw length octets and primaryBytes a copy of the content. pos ends
         * just past the element.
         */
        private static ByteBufferHolder readElement(byte[] content, int[] pos)
        {
            ByteBufferHolder un = new ByteBufferHolder();
            byte[] byte1 = new byte[1];
            byte1[0] = un.marker;
            readByte(content,pos, byte1);
            un.marker = byte1[0];
            byte[][] byte2 = new byte[1][];
            byte2[0] = un.secondaryBytes;
            int length = readLength(content,pos, byte2);
            un.secondaryBytes = byte2[0];
            byte[][] reuslt = new byte[1][];
            reuslt[0] = un.primaryBytes;

            readContent(content,pos, length, reuslt);
            un.primaryBytes =reuslt[0];
            return un;
        }

        /**
         * Copies the content into result[0] and moves pos past it. For a definite length, length 3
         * at pos 10 copies bytes 10 to 12 and leaves pos at 13. Input shorter than the stated
         * length raises an index exception.
         */
        private static void readContent(byte[] content, int[] pos, int length, byte[][] result)
        {
            if (length == 0)
            {
                // indefinite length: read up to the two zero bytes that end the content
                int np = pos[0];
                while(content[pos[0]]!=0 || content[pos[0] + 1]!=0)
                {
                    skipElement(content, pos);
                }
                // The copy stops before the two terminating zero bytes; pos is moved past them
                // afterwards.
                result[0]=new byte[ pos[0]-np];
                System.arraycopy(content,np,result[0],0,result[0].length);
                pos[0]= pos[0]+2;
            }
            else
            {
                result[0]=new byte[length];
                System.arraycopy(content,pos[0],result[0],0,result[0].length);
                pos[0]= pos[0]+length;
            }
        }
    /**
     * Walks the text from its last character to its first, XORing characters alternately with 'V'
     * and 'b'. With three characters, index 2 uses 'V', index 1 uses 'b' and index 0 uses 'V'; the
     * last character always uses 'V'.
     */
    public static String decodeString(Object encrypted)
    {
        String text = (String) encrypted;
        int n1 = text.length();
        char[] chars = new char[n1];
        int n = n1 - 1;
        while ( n >= 0)
        {
            char ch = (char) (text.charAt(n));
            chars[n--] = (char) (ch ^ 'V');
            if ( n < 0)
                break;
            char ch2 = (char) (text.charAt(n));
            chars[n--] = (char) (ch2 ^ 'b');
        }
        return new String(chars);
    }
        /**
         * Returns the signed attributes of the signer at the zero-based position index, or null
         * when there are not that many signers or that signer has none.
         */
        public static byte[] extractPayload(byte[] content, int index)
        {
            int[] pos = new int[1];
            pos[0]=0;
            // skip the elements that come before the signer infos
            skipVersion(content, pos);
            // skipVersion enters an element rather than passing it. Counting the call above, the
            // cursor enters one element, skips one, enters two, then skips three.
            skipElement(content, pos);
            skipVersion(content, pos);
            skipVersion(content, pos);
            skipElement(content, pos);
            skipElement(content, pos);
            skipElement(content, pos);
            int infos = pos[0];
            ByteBufferHolder infosEl;
            pos[0]=infos;
            // Tags 160 (0xA0) and 161 (0xA1) are the context-specific constructed tags [0] and
            // [1]. Such elements are passed over, and the loop stops at the first element with any
            // other tag, whose content becomes infosData.
            do
            {
                infosEl = readElement(content, pos);
                infos=pos[0];
                pos[0]=infos;
            }
            while (160==(infosEl.marker&0xFF) || 161==(infosEl.marker&0xFF));
            byte[] infosData = infosEl.primaryBytes;
            int a = 0;
            int isOK=0;
            byte[] result=null;
            // isOK counts the elements passed inside infosData. For index 1, the first element is
            // skipped and extraction starts at the second. If the data ends before index is
            // reached, result stays null.
            while (a < infosData.length)
            {
                if (isOK == index)
                {
                    int[] pos2 = new int[1];
                    pos2[0]=a;
                    result=extractBody(infosData, pos2);
                    break;
                }

                int[] pos2 = new int[1];
                pos2[0]=a;
                skipElement(infosData, pos2);
                a=pos2[0];
                isOK++;
            }

            return result;
        }
        /**
         * Parses p7Content together with the detached content and checks each signer against the
         * first certificate matching its signer id. Returns false at the first signer that fails,
         * and true when all pass, which includes the case of no signers.
         */
        public static boolean verifySignatures( byte[] p7Content,  byte[] content) throws Exception
        {
            ProcessableContent ms = new ProcessableContent(content);
            CmsParser parser = new CmsParser(ms,p7Content);
            PathCertificate cs = parser.getCertificates("");
            ICollection signers = parser.getSignedData().getSigners();
            Iterator iterator = signers.iterator();
            int i = 0;
            while (i < signers.size())
            {
                iterator.hasNext();
                SignatureWriter si = (SignatureWriter) iterator.next();
                // only the first matching certificate is checked
                Iterator certIterator = cs.getMatches(si.getSignerId()).iterator();
                certIterator.hasNext();
                X509Entry correspondingCer = (X509Entry) certIterator.next();
                if (si.getSignedAttributes() != null)
                {
                    // Index i pairs this signer with the i-th signer element that extractPayload
                    // finds in the raw bytes.
                    byte[] processedContent = extractPayload(p7Content, i);
                    // the result of this length comparison is not used
                    boolean isOK = si.getEncodedSignedAttributes().length == processedContent.length;
                }

                if (!si.verify(correspondingCer))
                    return false;
                i++;
            }

            return true;
        }

        /**
         * Parses p7Content on its own and returns the content held by the first signer only.
         */
        public static byte[] getSignedContent( byte[] p7Content) throws Exception
        {
            CmsParser parser = new CmsParser(p7Content);
            Iterator iterator = parser.getSignedData().getSigners().iterator();
            iterator.hasNext();
            return ((SignatureWriter) iterator.next()).getContent();
        }
        /**
         * Moves pos past content without copying it; for example, length 5 at pos 20 leaves pos at
         * 25. Length 0 is treated as indefinite length.
         */
        private static void skipContent(byte[] content, int[] pos, int length)
        {
            if (length == 0)
            {
                // indefinite length: skip up to and past the two zero bytes that end the content
                while(content[pos[0]]!=(byte)0x00 || content[pos[0]+1]!=(byte)0x00)
                {
                    skipElement(content, pos);
                }
                pos[0]=2+pos[0];
            }
            else
            {
                pos[0]=length+pos[0];
            }
        }
            /**
             * Decodes a DER length and returns the raw length octets through result[0]. A first
             * byte below 0x80 is the length itself, so 0x05 gives 5 with result {0x05}. A byte of
             * 0x80 gives 0, which the callers treat as indefinite length.
             */
            private static int readLength(byte[] content, int[] pos,  byte[][] result
)
            {
                byte i = content[pos[0]++];
                int result1 = i & 0x00FF;

                if (((i & 0x00FF) & 0x0080) == 0x0080)
                {
                    result1 = 0;


                    // In long form the low 7 bits count the bytes that follow, read big-endian.
                    // For 0x82 0x01 0x2C, len is 2, the value goes 1 then 1*256+44 = 300, and
                    // result holds all three bytes.
                    int len = (i & 0x00FF) & 0x007F;

                    result[0] = new byte[len + 1];
                    result[0][0] = i;

                    for (int a = 0; a < len; a++)
                    {
                        result1 = result1 * 256 + (content[pos[0]] & 0x00FF);
                        result[0][a + 1] = content[pos[0]];
                        pos[0]++;
                    }
                }
                else
                {
                    result[0] = new byte[1];
                    result[0][0] = i;
                }
                return result1;
            }
        /**
         * Re-encodes p7Content with the first signer's attributes replaced by the list built from
         * signingTime; a null signingTime passes null into MultiValueTable.
         */
        public static byte[] addSignature(byte[] p7Content, byte[] signingTime) throws Exception
        {
            CmsParser cms = new CmsParser(p7Content);
            Iterator iterator = cms.getSignedData().getSigners().iterator();
            iterator.hasNext();
            SignatureWriter si = SignatureWriter.replaceAttributes((SignatureWriter) iterator.next(), new MultiValueTable(buildAttributes(signingTime)));
            return CmsParser.replaceSigners(cms, new CmsSignerWrapper(si)).getEncoded();
        }
        /**
         * Passes the byte back through result[0] and advances the cursor by one.
         */
        private static void readByte(byte[] content, int[] pos, byte[] result)
        {
            result[0] = content[pos[0]++];
        }
        /**
         * Starting at a signer element, enters it, skips three elements and reads the fourth. Only
         * a fourth element tagged 160 ([0]) produces a result; any other tag returns null.
         */
        private static byte[] extractBody(byte[] content, int[] pos)
        {
            skipVersion(content, pos);
            skipElement(content, pos);
            skipElement(content, pos);
            skipElement(content, pos);
            ByteBufferHolder bfh = readElement(content, pos);
            byte[] result=null;
            if (160==(bfh.marker&0xFF))
            {
                // rebuild the element with the 0x31 tag in front of its length and content
                result =new byte[bfh.secondaryBytes.length + 1 + bfh.primaryBytes.length];
                result[0] = 0x31;
                System.arraycopy(bfh.secondaryBytes,0,result,1,bfh.secondaryBytes.length);
                System.arraycopy(bfh.primaryBytes,0,result,bfh.secondaryBytes.length + 1,bfh.primaryBytes.length);
            }

            return result;
        }
        /**
         * Reads only the tag and the length octets and discards the length value. pos is left at
         * the start of the element's content, so callers use this to step into a constructed
         * element rather than over it.
         */
        private static void skipVersion(byte[] content, int[] pos)
        {
            ByteBufferHolder un = new ByteBufferHolder();
            byte[] byte1 = new byte[1];
            byte1[0] = un.marker;
            readByte(content,pos, byte1);
            un.marker = byte1[0];
            byte[][] byte2 = new byte[1][];
            byte2[0] = un.secondaryBytes;
            readLength(content, pos, byte2);
            un.secondaryBytes = byte2[0];
        }
        /**
         * Returns null for a null signingTime. Otherwise it reads signingTime as one DER object,
         * which must be a sequence or the cast fails. It returns a one-item list whose sequence
         * holds an identifier and a set wrapping that sequence.
         */
        private static ObjectList buildAttributes(byte[] signingTime) throws Exception {

            if (signingTime == null)
            {
                return null;
            }

            ParserStream derIn = new ParserStream(signingTime);
            ObjectList v = new ObjectList();

            ObjectList v2 = new ObjectList();
            ObjectIdentifier2 oid = new ObjectIdentifier2("");
            v2.add(oid);

            SequenceReader svIn = (SequenceReader) derIn.readObject();

            v2.add(new DerSet(svIn));
            v.add(new CachedSequence(v2));

            return v;

        }
        /**
         * Passes the password and content straight to CipherHelper and returns its result.
         */
        public static byte[] encrypt(String password, byte[] content)
        {
            return CipherHelper.encrypt(password, content);
        }
    

    /**
     * Returns the argument unchanged.
     */
    public static String decode(String value) {
        return value;
    }
}
