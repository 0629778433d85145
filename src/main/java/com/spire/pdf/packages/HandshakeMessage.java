/*
 * Handshake message made of a one-byte type and a list of NamedDigest items. read parses the type,
 * a 16-bit length and the items from a stream. write and getBody encode the items back through a
 * MessageBuffer tied to this message. A message built from a raw body keeps those bytes for
 * getBody but has no items.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class HandshakeMessage
{

  public short type;
  public Vector items;
  private byte[] body;

  /** A handshake message as it came in: its type and its body. */
  public HandshakeMessage(short type, byte[] body)
  {
      this.type = type;
      this.body = body;
  }

  /**
   * The type must pass MessageTypes.isValid and the list must be non-null and non-empty, otherwise
   * an IllegalArgumentException is thrown.
   */
  public HandshakeMessage(short type, Vector items)
  {
      if (!MessageTypes.isValid(type))
          throw new IllegalArgumentException(DecodingHolder.decodeText(""));
      if (items == null || items.isEmpty())
          throw new IllegalArgumentException(ClassKey.decode(""));
      this.type = type;
      this.items = items;
  }

  public static HandshakeMessage read(DataBlock2 context, InputStream inputstream)
	      throws IOException
	  {
	      short messageType = CryptoFactory.readUint8(inputstream);
	      if (!MessageTypes.isValid(messageType))
	          throw new CodedIoException((short)50);
	      int length = CryptoFactory.readUint16(inputstream);
	      // A zero length is rejected with code 50, as a bad type is, so the loop below runs at
	      // least once and the constructor's non-empty check passes.
	      if (length < 1)
	          throw new CodedIoException((short)50);
	      byte data[] = CryptoFactory.readFully(length, inputstream);
	      ByteArrayInputStream input = new ByteArrayInputStream(data);
	      Vector vector = new Vector();
	      // Items are read back to back until all length bytes, at most 65535, are consumed.
	      while (input.available() > 0) 
	      {
	    	  NamedDigest item = NamedDigest.read(context, input);
	    	  vector.addElement(item);
	      }
	      return new HandshakeMessage(messageType, vector);
	  }
  
  public void write(OutputStream outputstream)
	      throws IOException
	  {
	      // write encodes from items, so the message must come from the item constructor or from
	      // read.
	      CryptoFactory.writeUint8(type, outputstream);
	      MessageBuffer buffer = new MessageBuffer(this);
	      for (int i = 0; i < items.size(); i++)
	      {
	    	  NamedDigest item = (NamedDigest)items.elementAt(i);
	    	  item.write(buffer);
	      }
	      buffer.writeTo(outputstream);
	  }
  
  /** The message's body: its items encoded one after another, as write puts them behind the type and length. */
  public byte[] getBody() {
      // A body given at construction is returned as is. Otherwise the items are encoded, and an
      // IOException becomes an IllegalStateException.
      if (body != null)
          return body;
      try {
          MessageBuffer buffer = new MessageBuffer(this);
          for (int i = 0; i < items.size(); i++)
              ((NamedDigest) items.elementAt(i)).write(buffer);
          return buffer.toByteArray();
      } catch (IOException e) {
          throw new IllegalStateException(e);
      }
  }

  public Vector getItems() {
	  return this.items;
  }
  
  public short getType() {
	  return this.type;
  }
}
