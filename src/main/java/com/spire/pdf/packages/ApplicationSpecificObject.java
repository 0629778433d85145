/*
 * Holds an ASN.1 object tagged in the APPLICATION class as a tag number, a constructed flag and
 * the raw content octets, and writes them through a DerWriter. Content is given directly, built
 * from the encodings of a list of objects joined end to end, or taken from one object whose
 * encoding is kept whole (explicit) or stripped of its header (implicit). The stored octets drive
 * encoding, equality, hashing and length. They can also be parsed again as one object, or re-read
 * under a different universal tag.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ApplicationSpecificObject
    extends AsnObject
{
    private final int tagNo;
    private final  boolean  constructed;
    /**
     * Octets written after the tag and length: with explicit tagging, the complete encoding of the
     * inner object; otherwise only its body.
     */
    private final byte[]    content;

    /**
     * Explicit tagging: the whole encoding of vec becomes the content, and the object is
     * constructed.
     */
    public ApplicationSpecificObject(
        int             tagNo,
        Asn1Encodable    vec)
        throws IOException {
        this(true, tagNo, vec);
    }
    
    /**
     * Content is each element's encoding, joined in list order, and the object is always marked
     * constructed. An element that fails to encode aborts construction with an unchecked
     * RuntimeWrapper that carries the IOException.
     */
    public ApplicationSpecificObject(
            int             tagNo,
            ObjectList    vec) {
            this.tagNo = tagNo;
            this.constructed = true;
            ByteArrayOutputStream temp = new ByteArrayOutputStream();
            int size = 0;
            int j = 0;
            while (size != vec.size()) {
                try {
                	temp.write(((Asn1Base)vec.get(j)).getEncoded(""));
                }
                catch (IOException e) {
                    throw new RuntimeWrapper(new StringBuilder().insert(0, Point3D.decodeString("")).append(e).toString(), e);
                }
                size++;
                j++;
            }
            this.content = temp.toByteArray();
        }

    /**
     * Primitive form: contentBytes is stored as given, and the constructed flag is false.
     */
    public ApplicationSpecificObject(
        int             tagNo,
        byte[]          contentBytes)
    {
        this(false, tagNo, contentBytes);
    }

    /**
     * Create an application specific object from a tagged object.
     *
     * @param obj the tagged object.
     * @param explicit true if the object is meant to be explicitly
     *              tagged false otherwise.
     */
    public ApplicationSpecificObject(
        boolean         explicit,
        int             tagNo,
        Asn1Encodable    obj)
        throws IOException {
    	 AsnObject objDer;
          objDer = obj.toAsn1Object();
         
        // Full encoding of the inner object, header included.
        byte[]    data = objDer.getEncoded("");

          // With implicit tagging the constructed flag is kept only for Asn1Set and SequenceReader
          // objects.
          this.constructed = explicit || objDer instanceof Asn1Set || objDer instanceof SequenceReader ;
          this.tagNo = tagNo;
          if (explicit) {
              this.content = data;
          } else {
              // Drops the tag and length bytes so only the body remains. For example, an encoding
              // starting 0x30 0x82 has a 4-byte header, leaving data.length - 4 bytes.
              int lenBytes = getHeaderLength(data);
              byte[] tmp = new byte[data.length - lenBytes];
              System.arraycopy(data, lenBytes, tmp, 0, tmp.length);
              this.content = tmp;
          }
    }
    
    /**
     * Stores the arguments as given, with no checks.
     */
    public ApplicationSpecificObject(boolean constructed, int tagNo, byte[] content){
    	this.constructed = constructed;
    	this.tagNo=tagNo;
    	this.content= content;
    }
    
    /**
     * Returns null for null and the same instance for an ApplicationSpecificObject. A byte array
     * is parsed and passed back through this method, so bytes that parse to any other type end in
     * IllegalArgumentException, as does every other argument type.
     */
    public static ApplicationSpecificObject getInstance(
        Object  obj)
    {
    	ApplicationSpecificObject result;
        if (obj != null && !(obj instanceof ApplicationSpecificObject)) {
            if (obj instanceof byte[]) {
                try {
                    result = getInstance(AsnObject.fromByteArray((byte[])obj));
                }
                catch (IOException e) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, SecondaryStringDecoder.decodeString("")).append(e.getMessage()).toString());
                }
            } else {
                throw new IllegalArgumentException(new StringBuilder().insert(0, Point3D.decodeString("")).append(obj.getClass().getName()).toString());
            }
        } else {
            result = (ApplicationSpecificObject)obj;
        }

        return result;
    }

    /* replace the tag with the passed in one */
    private byte[] replaceTag(int newTag, byte[] input) throws IOException {
        // Keeps everything after the tag (length and content) and puts newTag in front of it. A
        // first byte with all five low bits set (0x1f) uses the high-tag-number form, whose
        // following bytes continue while bit 0x80 is set. A first such byte with no value bits is
        // rejected.
        int boundary;
        if ((input[0]&0x1f)==0x1f) {
          int ch = input[1]&0xff;
          if ((ch&0x7f)==0) throw new RuntimeWrapper(SecondaryStringDecoder.decodeString(""));
          int tagNo = 0;
          boundary = 2;
          // skip the high tag number bytes
          while ((ch&0x80)!=0) {
            int next = input[boundary]&0xff;
            boundary++;
            tagNo = (ch&0x7f|tagNo)<<7;
            ch = next;
          }
          tagNo = ch&0x7f|tagNo;
        } else {
          boundary = 1;
        }
        // Example: input 0x7f 0x81 0x05 L ... gives boundary 3, so tmp is newTag followed by L and
        // the content. A one-byte tag gives boundary 1, and tmp is as long as input.
        byte[] tmp = new byte[input.length-boundary+1];
        System.arraycopy(input, boundary, tmp, 1, tmp.length - 1);
        tmp[0] = (byte)newTag;
        return tmp;
      }
    
/**
 * Header size assuming a one-byte tag. It is 2 for a short-form or indefinite (0x80) length.
 * Otherwise it is 2 plus the count of length bytes in the low seven bits of the second byte, a
 * count that may not exceed 4.
 */
private int getHeaderLength(byte[] data) {
        int hdr = 2;
        int l = (int)data[1] & 0xff; // length
        if (l==0x80) {
          return hdr;
        }
        if (l<=0x7f) {
          return hdr;
        }
        l &= 0x7f;
        hdr+=l;
        if (l>4) throw new IllegalStateException(SecondaryStringDecoder.decodeString("")+l);
        return hdr;
      } 

    public int getTagNo()
    {
        return tagNo;
    }

    /**
     * Return the enclosed object assuming explicit tagging.
     *
     * @return  the resulting object
     * @throws IOException if reconstruction fails.
     */
    public AsnObject parseContents()
        throws IOException
    {
        // Parses the content as one complete encoding, which holds when the object was built with
        // explicit tagging.
        return new ParserStream(this.getOctets()).readObject();
    }
    
    @Override
    public void encode(DerWriter out) throws IOException {
    	// 96 is 0x60 (APPLICATION class with the constructed bit); 64 is 0x40 (APPLICATION class,
    	// primitive).
    	out.writeTagged(this.constructed?96:64, this.tagNo, this.content);
     }
    
    @Override
    public boolean asn1Equals(AsnObject o) {
        if (!(o instanceof ApplicationSpecificObject)) {
            return false;
        }
        else {
            ApplicationSpecificObject other = (ApplicationSpecificObject)o;
            if(this.constructed==other.constructed&& this.tagNo==other.tagNo) {
            	if(ArrayUtils.areEqual(this.content, other.content))
            		return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean isConstructed() {
    	return this.constructed;
    }
    
    @Override
    public int hashCode()
    {
        // XORs the same three values that asn1Equals compares, so equal objects hash alike.
        int i = this.constructed? 1 : 0;
        i ^= this.tagNo;
        i ^= ArrayUtils.arrayHash(this.content);
        return i;
    }
    
    /**
     * Re-reads this object's encoding as if it carried universal tag newTag. Values of 31 and
     * above are refused because they need the high-tag-number form; below 31, the new byte leaves
     * the class bits zero.
     */
    public AsnObject replaceWithTag(int newTag)throws IOException {
    	if(newTag>=31)
    		throw new IOException(Point3D.decodeString(""));
    	byte[] input = this.getBytes();
    	byte[] tmp = replaceTag(newTag, input);
        // The constructed bit (0x20) of the original first byte is carried over to the new tag
        // byte.
        if((input[0]&0x20)!=0) tmp[0] |= 0x20;
        return new ParserStream(tmp).readObject();
    }

    @Override
    public int encodedLength() throws IOException {
        // Tag bytes plus length-field bytes plus content. The class and constructed bits do not
        // change the tag size.
        return LengthUtils.tagLength(this.tagNo)+LengthUtils.encodedLengthOf(this.content.length)+this.content.length;
    }

    public byte[] getOctets() {
    	return this.content;
    }

	
}
