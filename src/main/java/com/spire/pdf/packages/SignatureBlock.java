/*
 * Describes a record with two header variants, instance 1760 and instance 1761, under record type
 * 61470; its kind and size depend on the variant.
 */
package com.spire.pdf.packages;

public class SignatureBlock extends RecordBase {

      public static Box createHeader(){
		   Box b = new Box();
		   b.setVersion((short)0);
		   b.addInstance((short)1760);
		   b.addInstance((short)1761);
           b.setRecordType(61470);
           return b;
      }

      @Override
      public boolean isSecondVersion(){
		   return getOwner().getMidBits() == 1761;
      }

       @Override
       public short getKind(){
           // The kind is 1761 only when both a certificate and a digest are present.
           short var= (short) (getCertificate() != null && getDigest() != null ? 1761:1760);
           return  var;
  }

  	@Override
  	public void checkHeader(InputReader reader){

           try{
			    // A mismatch is thrown and then caught here, which only prints the stack trace, so
			    // the caller carries on.
			    boolean var = Box.matches(createHeader(),reader);
				if(!var){
					throw new Exception(MessageCatalog2.decodeString(""));
				}
		   }
		   catch(Exception e){
			  e.printStackTrace();
		   }
       }

      @Override
      public Box newHeaderSpec(){
		   return createHeader();
      }

      @Override
      public int getSize(){
		    // The size is 17 for the 1760 variant and 33 for any other.
		    return getOwner().getMidBits() == 1760 ? 17 : 33;
      }

      /** The tag byte that follows the IDs; 0xFF for an external picture. */
      public void setPermissions(short tag){
           // Narrowing keeps only the low 8 bits, so 255 becomes byte −1.
           setFields(new byte[] {(byte) tag});
      }
}
