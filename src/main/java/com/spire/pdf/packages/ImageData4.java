/*
 * Holds an optional codec part and a raw byte payload, and moves them through streams in one fixed
 * order: the codec part first when present, then the bytes, so writeTo mirrors readFrom.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageData4
{
  public ImageCodec image;
  public byte[] data;
  
  /**
   * A null payload throws IllegalArgumentException; a null image is allowed, and writeTo then
   * emits only the bytes.
   */
  public ImageData4(ImageCodec image, byte[] data)
  {
    if (data == null) {
      throw new IllegalArgumentException(Handler3.decodeMessage(""));
    }
    this.image = image;
    this.data = data;
  }
  
  public static ImageData4 readFrom(DataBlock2 type, InputStream stream)
    throws IOException
  {
    ImageCodec image;
    if (CryptoFactory.hasCodec(type)) {
      image = ImageCodec.read(stream);
    } else {
      image = null;
    }
    byte[] data = CryptoFactory.readAllBytes(stream);
    return new ImageData4(image, data);
  }
  
  public byte[] getData()
  {
    return data;
  }
  
  public void writeTo(OutputStream stream)
    throws IOException
  {
    if (image != null) {
      image.writeTo(stream);
    }
    CryptoFactory.writeBytes(data, stream);
  }
  
  public ImageCodec getImage()
  {
    return image;
  }
}
