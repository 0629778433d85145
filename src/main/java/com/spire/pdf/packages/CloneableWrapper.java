/*
 * A PathStateBase over a ByteArray of the given length whose clone gets its own buffer object.
 */
package com.spire.pdf.packages;

public class CloneableWrapper extends PathStateBase implements Cloneable {
   public CloneableWrapper(int nTableLength)
   {
	  super(new ByteArray(nTableLength));
   }

   @Override
   public Object clone() throws CloneNotSupportedException
   {
	      CloneableWrapper cloned = (CloneableWrapper) super.clone();
		  // super.clone() copies the buffer reference, so the clone is given a new ByteArray built
		  // from this object's buffer.
		  cloned.buffer = new ByteArray( (ByteArray) buffer );

	      return cloned;
   }


}
