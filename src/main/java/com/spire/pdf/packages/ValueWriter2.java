/*
 * Writes a value and an optional ByteFilter by wrapping them in a KeyMaterialHolder and passing
 * that to the inherited writeObject; writeValue does the same with no filter.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.Writer;

public class ValueWriter2 extends StreamArmorWriter
{
  public ValueWriter2(Writer writer)
  {
    super(writer);
  }

  public void writeWithContext(Object value, ByteFilter filter)
    throws IOException
  {
    try
    {
      super.writeObject(new KeyMaterialHolder(value, filter));
    }
    catch (PdfIoException e) {
      // Unwrap I/O failures raised inside the writer
      if ((e.getCause() instanceof IOException))
        throw ((IOException)e.getCause());
      // A PdfIoException with any other cause, or with none, propagates unchanged.
      throw e;
    }

  }

  public void writeValue(Object value)
    throws IOException
  {
    writeWithContext(value, null);
  }

  @Override
  public void writeObject(Encodable encodable)
    throws IOException
  {
    super.writeObject(encodable);
  }
}
