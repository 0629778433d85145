/*
 * Duplicates one-, two- and three-level arrays so that the outer containers are new, while the
 * innermost elements are handed over by reference or passed through ArrayUtils.copyOf. The
 * multi-level methods build a fresh outer array and hand each slot to the next level down. For
 * example, copyByteCube calls copyByteMatrix for each slice, and copyByteMatrix calls
 * ArrayUtils.copyOf for each row. Every method returns null for a null source and an empty array
 * of the same type for an empty one.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class ArrayCopies {
    /**
     * Each slot gets a new Vector holding the same element objects in the same order. Adding to or
     * removing from a copied Vector leaves the source alone, but changing a shared element shows
     * in both.
     */
    public static Vector[] copyVectorArray(Vector[] source) {
      Vector[] copy = null;
      if (source == null) {
        copy = null;
      } else {
        copy = new Vector[source.length];
        for (int i = 0; i != source.length; i++) {
          copy[i] = new Vector();
          Enumeration enumeration = source[i].elements();
          while (enumeration.hasMoreElements())
            copy[i].addElement(enumeration.nextElement()); 
        } 
      } 
      return copy;
    }
    
    public static Vector[][] copyVectorMatrix(Vector[][] source) {
      Vector[][] copy = null;
      if (source == null) {
        copy = (Vector[][])null;
      } else {
        // Only the outer length is fixed here. Each row comes from copyVectorArray with its own
        // source length, so a ragged matrix stays ragged.
        copy = new Vector[source.length][];
        for (int i = 0; i != source.length; i++)
          copy[i] = copyVectorArray(source[i]); 
      } 
      return copy;
    }
    
    public static byte[][] copyByteMatrix(byte[][] source) {
      byte[][] copy = null;
      if (source == null) {
        copy = (byte[][])null;
      } else {
        copy = new byte[source.length][];
        for (int i = 0; i != source.length; i++)
          copy[i] = ArrayUtils.copyOf(source[i]); 
      } 
      return copy;
    }
    
    public static byte[][][] copyByteCube(byte[][][] source) {
      byte[][][] copy = null;
      if (source == null) {
        copy = (byte[][][])null;
      } else {
        copy = new byte[source.length][][];
        for (int i = 0; i != source.length; i++)
          copy[i] = copyByteMatrix(source[i]); 
      } 
      return copy;
    }
    
    public static FeedbackState[] copyFeedbackStateArray(FeedbackState[] source) {
      FeedbackState[] copy = null;
      if (source == null) {
        copy = null;
      } else {
        copy = new FeedbackState[source.length];
        // System.arraycopy copies references, so the new array holds the same FeedbackState
        // objects. The element, engine and message array copies below work the same way.
        System.arraycopy(source, 0, copy, 0, source.length);
      } 
      return copy;
    }
    
    public static FeedbackState[][] copyFeedbackStateMatrix(FeedbackState[][] source) {
      FeedbackState[][] copy = null;
      if (source == null) {
        copy = (FeedbackState[][])null;
      } else {
        copy = new FeedbackState[source.length][];
        for (int i = 0; i != source.length; i++)
          copy[i] = copyFeedbackStateArray(source[i]); 
      } 
      return copy;
    }
    
    public static ArrayElement[] copyElementArray(ArrayElement[] source) {
      ArrayElement[] copy = null;
      if (source == null) {
        copy = null;
      } else {
        copy = new ArrayElement[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
      } 
      return copy;
    }
    
    public static CipherEngine[] copyCipherEngineArray(CipherEngine[] source) {
      CipherEngine[] copy = null;
      if (source == null) {
        copy = null;
      } else {
        copy = new CipherEngine[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
      } 
      return copy;
    }
    
    public static Messages3[] copyMessagesArray(Messages3[] source) {
      Messages3[] copy = null;
      if (source == null) {
        copy = null;
      } else {
        copy = new Messages3[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
      } 
      return copy;
    }
  }
