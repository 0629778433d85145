/*
 * Holds four settings (mode, salt, version and level) that applyAttribute fills from tagged
 * values, choosing the field by the header opcode. getAttributes then exposes them as named pairs
 * in a fixed order, and write copies the ones that are set onto an element as XSL-FO attributes.
 * Salt and version start null, while mode and level start at their defaults, and write skips any
 * pair whose value is still null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.Baloo;
import com.spire.pdf.security.PdfSignature;

import java.util.ArrayList;

public class AttributeCollection implements AnnotationSource {
    private CryptMethod mode = CryptMethod.CRYPT_METHOD_DEFAULT;
    private Key3 salt;
    private Key3 version;
    private EncryptionLevel level = EncryptionLevel.DEFAULT;
    
    @Override
    public Attribute2[] getNodes(){
        return new Attribute2[]{};
    }

    public boolean applyAttribute( TaggedValue attribute){
        // The header value picks the opcode; any kind without a case below leaves every field
        // unchanged and makes the method return false.
        OpcodeKind kind =  OpcodeKind.fromValue(attribute.getHeader().getValue());
        boolean result = true;
        switch ( kind){
            case SALT:
                this.salt = new Key3( BigEndianReader.bytesToIntAt(attribute.getContent(), 0));
                break;
            case PAGE_RESTART:
                // Masking with 0xFF reads the first byte unsigned, so a byte 0x80 gives 128 rather
                // than -128. The content must hold at least one byte or the index throws.
                this.version = new Key3( attribute.getContent()[0] & 0xFF);
                break;
            case MODE:
                this.mode = EncryptionParams.byIndex( attribute.getContent()[0] & 0xFF);
                break;
            case LEVEL:
                this.level = EncryptionLevel.fromValue( attribute.getContent()[ 0] & 0xFF);
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public Annotation3[] getAttributes(){
        ArrayList tmp= new  ArrayList();
        msArrayList.add(tmp,new Annotation3( PdfSignature.decodeString(""), mode));
        msArrayList.add(tmp,new Annotation3( "", salt));
        msArrayList.add(tmp,new Annotation3( Baloo.decodeString(""), version));
        msArrayList.add(tmp,new Annotation3( PdfSignature.decodeString(""), level));
        return (Annotation3[])msArrayList.toArray(tmp,  Annotation3.class);
    }

    /** Writes the attributes that are set onto the element. */
    public void write(BlockElement element, Options3 options) {
        Annotation3[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i].getValue() != null) {
                element.addAttribute(new XslFoElement(attributes[i].getName(), attributes[i].getValue().toString()));
            }
        }
    }
}
