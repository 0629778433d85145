/*
 * Wraps another AbstractXmlWriter, forwarding each write to it and then recording a coarse write
 * state of its own. getWriteState returns the delegate's state when delegating is true, and the
 * recorded state otherwise. The recorded state is updated in both modes. Each method calls the
 * delegate first and changes state afterwards, so a call that throws leaves the state untouched.
 * lookupPrefix also switches itself off for good once the delegate reports the feature as
 * unsupported.
 */
package com.spire.pdf.packages;

public class StateTrackingWriter extends AbstractXmlWriter
{
    // write state reported when not delegating: 0 start, 1 prolog, 2 element, 3 attribute, 4 content, 5 closed
    private int state = 0;
    private AbstractXmlWriter delegate;
    /**
     * Selects which state getWriteState reports, and is fixed at construction.
     */
    private boolean delegating;
    /**
     * Cleared by the first UnsupportedFeatureException from lookupPrefix, and nothing sets it back
     * to true.
     */
    private boolean enabled;

    public StateTrackingWriter(AbstractXmlWriter wrappedWriter)
    {
        // Defaults to reporting the delegate's own state.
        this(wrappedWriter, true);
    }

    public StateTrackingWriter(AbstractXmlWriter wrappedWriter, boolean delegating){
        this.delegate = wrappedWriter;
        this.delegating = delegating;
        this.enabled = true;
    }

    /**
     * Sets content state 4. It runs after every call that writes element content: text, CDATA,
     * entities, encoded bytes, names or an end tag.
     */
    private void markDirty()
    {
        state = 4;
    }

    public void writeStartDocument()
    {
        delegate.writeStartDocument();
        state = 1;
    }

    /**
     * Only state 0 counts as before the document, so a comment there moves to 1. From any other
     * state, including 1 after writeStartDocument, it moves to 4. writeRaw, writeRawChars,
     * writeProcessingInstruction and writeWhitespace follow the same rule.
     */
    public void writeComment(String localName)
    {
        delegate.writeComment(localName);
        if (state == 0)
            state = 1;
        else
            state = 4;
    }

    public void writeRaw(String text)
    {
        delegate.writeRaw(text);
        if (state == 0)
            state = 1;
        else
            state = 4;
    }

    /**
     * The check stops a second close from reaching the delegate. A writeEndDocument after close
     * resets the state to 0, after which close forwards again.
     */
    public void close()
    {
        if (state != 5)
            delegate.close();
        state = 5;
    }

    public void writeCData(String pi)
    {
        delegate.writeCData(pi);
        markDirty();
    }

    /**
     * Sets element state 2. writeStartAttribute then moves to 3, and writeEndAttribute returns to
     * 2.
     */
    public void writeStartElement(String localName, String ns, String prefix)
    {
        delegate.writeStartElement(localName, ns, prefix);
        state = 2;
    }

    public void writeEndElement()
    {
        delegate.writeEndElement();
        markDirty();
    }

    public void writeEntityRef(String buffer)
    {
        delegate.writeEntityRef(buffer);
        markDirty();
    }

    public int getWriteState()
    {
        return delegating ? delegate.getWriteState() : state;
    }

    public void writeEndAttribute()
    {
        delegate.writeEndAttribute();
        state = 2;
    }

    public void writeBase64(byte[] buffer, int offset, int count)
    {
        delegate.writeBase64(buffer, offset, count);
        markDirty();
    }

    public void writeSurrogateCharEntity(char high, char low)
    {
        delegate.writeSurrogateCharEntity(high, low);
        markDirty();
    }

    /**
     * Returns to start state 0, not to closed, so a later comment or raw write is again treated as
     * prolog.
     */
    public void writeEndDocument()
    {
        delegate.writeEndDocument();
        state = 0;
    }

    public void writeFullEndElement()
    {
        delegate.writeFullEndElement();
        markDirty();
    }

    public void writeDocType(String name, String value, String prefix, String namespace)
    {
        delegate.writeDocType(name, value, prefix, namespace);
        state = 1;
    }

    public AbstractXmlWriter getDelegate(){
        return delegate;
    }

    public void writeRawChars(char[] buffer, int offset, int count)
    {
        delegate.writeRawChars(buffer, offset, count);
        if (state == 0){
            state = 1;
        }
        else{
            state = 4;
        }
    }

    public void writeBinHex(byte[] buffer, int index, int count)
    {
        delegate.writeBinHex(buffer, index, count);
        markDirty();
    }

    public void writeString(String pi)
    {
        delegate.writeString(pi);
        markDirty();
    }

     /**
      * Once the delegate has thrown UnsupportedFeatureException, this call and every later one
      * return StringUtils2.EMPTY without asking it again. Other exceptions pass through and leave
      * lookups enabled.
      */
     public String lookupPrefix(String prefix)
     {
         if (!enabled){
             return StringUtils2.EMPTY;
         }

         try{
             return delegate.lookupPrefix(prefix);
         }
         catch (UnsupportedFeatureException exception){
             enabled = false;
             return StringUtils2.EMPTY;
         }


     }

     public void writeProcessingInstruction(String localName, String namespace)
     {
         delegate.writeProcessingInstruction(localName, namespace);
         if (state == 0){
             state = 1;
         }
         else{
             state = 4;
         }
     }

    public void writeWhitespace(String text)
    {
        delegate.writeWhitespace(text);
        if (state == 0){
            state = 1;
        }
        else{
            state = 4;
        }
    }

    /**
     * Pure pass-through, like getXmlSpace and flush; none of them change the recorded state.
     */
    public String getXmlLang()
    {
        return delegate.getXmlLang();
    }

    public void flush()
    {
        delegate.flush();
    }

    public void writeName(String text)
    {
        delegate.writeName(text);
        markDirty();
    }

    public void writeStandaloneStartDocument(boolean notation)
    {
        delegate.writeStandaloneStartDocument(notation);
        state = 1;
    }

    /**
     * Leaves the recorded state as it was, so in non-delegating mode getWriteState still reports
     * the state from before the node was written.
     */
    public void writeNode(BaseNodeNavigator navigator, boolean defattr)
    {
        delegate.writeNode(navigator, defattr);
    }

    public void writeCharEntity(char ch)
    {
        delegate.writeCharEntity(ch);
        markDirty();
    }

    public void writeStartAttribute(String localName, String namespace, String prefix)
    {
        delegate.writeStartAttribute(localName, namespace, prefix);
        state = 3;
    }

    public void writeChars(char[] buffer, int offset, int count)
    {
        delegate.writeChars(buffer, offset, count);
        markDirty();
    }

    public void writeQualifiedName(String name, String value)
    {
        delegate.writeQualifiedName(name, value);
        markDirty();
    }

    public void writeNmToken(String text)
    {
        delegate.writeNmToken(text);
        markDirty();
    }

    public int getXmlSpace()
    {
        return delegate.getXmlSpace();
    }
}
