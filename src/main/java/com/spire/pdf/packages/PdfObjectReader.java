/*
 * Declares a PdfHandler that reads typed values and writes hashtables, vectors, blocks, objects
 * and short arrays. The values read are ints, shorts, names, references, arrays, sequences,
 * hashtables, vectors, dictionaries and session payloads. Every read and write method may throw
 * IOException. A PdfListener is attached through setListener.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public abstract interface PdfObjectReader
  extends PdfHandler
{
  public abstract void setListener(PdfListener listener);
  
  /**
   * Fills the caller's array rather than returning a new one.
   */
  public abstract void readHandle(int[] values)
    throws IOException;
  
  public abstract Session readPayload()
    throws IOException;
  
  public abstract int readInt()
    throws IOException;
  
  public abstract short readShort()
    throws IOException;
  
  public abstract Hashtable readHashtable()
    throws IOException;
  
  public abstract PdfArray readArray()
    throws IOException;
  
  public abstract PdfSequence readSequence()
    throws IOException;
  
  public abstract Vector readVector()
    throws IOException;
  
  public abstract PdfHandle readName()
    throws IOException;
  
  public abstract OperandType readDictionary()
    throws IOException;
  
  public abstract PdfReference readReference()
    throws IOException;
  
  public abstract void writeHashtable(Hashtable table)
    throws IOException;
  
  public abstract void writeVector(Vector vector)
    throws IOException;
  
  /**
   * Takes the same Session type that readPayload returns.
   */
  public abstract void writeBlock(Session session)
    throws IOException;
  
  public abstract void writeObject(PdfReader reader)
    throws IOException;
  
  public abstract void writeShortArray(short[] values)
    throws IOException;

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
