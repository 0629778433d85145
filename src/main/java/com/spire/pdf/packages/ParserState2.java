/*
 * Tracks parsing state: a replaceable state segment, an optional set object and a stack of context
 * wrappers. currentObject prefers the set object over the top context's value, but returns null
 * whenever the stack is empty. toDictionary views that current object as a PdfDictionary4,
 * creating one from codec options when needed. Copies come from Object.clone.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class ParserState2 implements Cloneable
{
  public AbstractSegment2 state;
  private Object object;
  /**
   * Copies share this Stack instance, because clone copies the field reference.
   */
  private Stack stack = new Stack();
  
  public void popContext() {
    stack.pop();
  }
  
  public Object currentObject() {
    Object obj = null;
    if (stack.size() == 0) {
      return null;
    }
    if (getObject() != null) {
      obj = getObject();
    } else if (peekContext() != null) {
      obj = peekContext().getValue();
    }
    return obj;
  }
  
  public Object copy() {
    return cloneState();
  }
  
  public void applyOperator(String token, String sourceTag) { state = state.withNames(token, sourceTag); }
  
  public Object getObject() {
    return object;
  }
  
  public PdfObjectWrapper2 peekContext() {
    PdfObjectWrapper2 context = null;
    if (stack.size() > 0) {
      Object item = stack.peek();
      context = (item instanceof PdfObjectWrapper2) ? (PdfObjectWrapper2)item : null;
    }
    return context;
  }
  
  public boolean isNullState() {
    return state == AbstractSegment2.getNull();
  }
  
  public PdfDictionary4 toDictionary() {
    PdfDictionary4 dict = null;
    Object obj = currentObject();
    if (obj != null) {
      dict = (obj instanceof PdfDictionary4) ? (PdfDictionary4)obj : null;
      if (dict == null) {
        // Any current object that is not a dictionary must be a ContentCodecBase, or the cast
        // throws ClassCastException. The new dictionary is built from its options and not stored
        // back.
        dict = PdfDictionary4.create(((ContentCodecBase)obj).getOptions());
      }
    }
    return dict;
  }
  
  public void setObject(Object value) {
    object = value;
  }
  
  public void pushContext(PdfObjectWrapper2 ctx) {
    stack.push(ctx);
  }
  
  public Object cloneState() {
    try {
      return clone();
    } catch (CloneNotSupportedException ex) {
      throw new IllegalStateException(ex);
    }
  }
  
  public boolean hasPendingState() {
    return state.isLeaf();
  }
}
