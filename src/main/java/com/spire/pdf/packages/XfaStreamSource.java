/*
 * Wraps a SourceReader and, on resolveEntity, stacks a nested XfaStreamSource over the text an
 * entity reference expands to, so reading continues inside the expansion and returns to the outer
 * reader once it is dropped. Most getters ask whichever reader is active, while setters go to both
 * readers so they keep the same settings. Attribute moves and read() decide when the nested reader
 * is closed. Names of entities being expanded sit on a stack shared by the outer and nested
 * readers, which catches an entity that expands into itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Xml.TodoAttribute;

public class XfaStreamSource  extends BaseNodeNavigator implements LocatableNavigator, Context2, NodeNavigatorApi   {
    /**
     * The underlying reader; once a nested reader is popped, reading resumes here.
     */
    private SourceReader current;
    /**
     * Set only through the private constructor, from the creator's stateChanged, so top-level
     * readers keep false. When true, attribute moves, moveToElement and read() close this reader's
     * own nested reader first, and readAttributeValue steps through that nested content.
     */
    private boolean autoPop;
    /**
     * Reader over the entity currently being expanded, or null; this reader closes it when
     * popping.
     */
    private XfaStreamSource nested;
    /**
     * True after a successful move onto an attribute, reset by read() and moveToElement; handed to
     * a new nested reader as its autoPop.
     */
    private boolean stateChanged;
    /**
     * Names of entities under expansion, created by the first resolveEntity and shared by
     * reference with each nested reader, so every push is matched by a pop in popNested or
     * detachBase.
     */
    private Stack<String> pendingStack;
    public XfaStreamSource() {
        super();
    }

    public XfaStreamSource(ParseContext2 context) {
        this(StringUtils2.EMPTY, 1, null);
    }

    public XfaStreamSource(ByteReader2 baseReader) {
        this(baseReader, new ParseContext2());
    }

    public XfaStreamSource(ByteReader2 baseReader, ParseContext2 context) {
        this(StringUtils2.EMPTY, baseReader, context);
    }

    /**
     * Used by resolveEntity to wrap the reader built for an entity's expansion.
     */
    private XfaStreamSource(SourceReader sr, boolean autoPop) {
        this.current = sr;
        this.autoPop = autoPop;
    }

    public XfaStreamSource(InputSource source) {
        this(new InputSourceReader(source));
    }

    public XfaStreamSource(InputSource source, int baseUri, NavigatorContext field2) {
        super();
        this.current = new SourceReader(source, baseUri, field2);
    }

    public XfaStreamSource(InputSource source, ParseContext2 context) {
        this(new InputSourceReader(source), context);
    }

    public XfaStreamSource(String s) {
        this(s, new ParseContext2());
    }

    public XfaStreamSource(String s, int i, NavigatorContext field2) {
        super();
        this.current = new SourceReader(s, i, field2);
    }

    public XfaStreamSource(String s, ParseContext2 context2) {
        super();
        this.current = new SourceReader(s, context2);
    }

    public XfaStreamSource(String s, ByteReader2 baseReader) {
        this(s, baseReader, new ParseContext2());
    }

    public XfaStreamSource(String location, ByteReader2 baseReader, int readerOption) {
        super();
        this.current = new SourceReader(location, baseReader, readerOption);
    }

    public XfaStreamSource(String location, ByteReader2 baseReader, int readerOption, NavigatorContext field2) {
        super();
        this.current = new SourceReader(location, baseReader, readerOption, field2);
    }

    public XfaStreamSource(String location, ByteReader2 baseReader, ParseContext2 source) {
        super();
        this.current = new SourceReader(location, baseReader, source);
    }

    public XfaStreamSource(String location, InputSource baseUri) {
        this(location, new InputSourceReader(baseUri));
    }

    public XfaStreamSource(String location, InputSource baseUri, ParseContext2 source) {
        this(location, new InputSourceReader(baseUri), source);
    }

    public XfaStreamSource(boolean b, UriResolver2 nt, String location, int baseUri, NavigatorContext field2) {
        super();
        this.current = new SourceReader(b, nt, location, baseUri, field2);
    }

    // The nested reader takes over once it has left its initial state.
    private com.spire.pdf.packages.BaseNodeNavigator currentReader() {
        // nested.getNestingDepth() is 1 while the nested reader has its own nested reader;
        // otherwise it is that reader's SourceReader value.
        return ((nested == null) || (nested.getNestingDepth() == 0)) ? current : nested;
    }

    /**
     * Copies this reader's settings onto a freshly made nested reader: the values of isEmpty,
     * isDefaulted and isStandalone go to skip-comments, ignore-whitespace and normalize, plus the
     * line limit when settings exist, and the name table.
     */
    private void copyStateFrom(XfaStreamSource reader) {
        this.setSkipComments(reader.isEmpty());
        this.setIgnoreWhitespace(reader.isDefaulted());
        if (reader.getSettings() != null)
            this.setLineLimit(reader.getSettings().getLineLimit());
        this.setNameTable( reader.getNameTable());
        this.setNormalize(reader.isStandalone());
    }

    /**
     * Closes and drops the nested reader and pops the entity name that resolveEntity pushed for
     * it, keeping the shared stack in step.
     */
    private void popNested() {
        nested.close();
        nested = null;
        pendingStack.pop();
    }

    @Override
    public void resolveEntity() {
        // While a nested reader exists, expansion is handed down to it, so an entity inside an
        // expansion opens one level deeper.
        if (nested != null)
            nested.resolveEntity();
        else {
            // only a node of type 5 can be expanded
            if (current.getNodeType() != 5)
                throw new InvalidStateException(ContentException.xorText(""));
            SourceReader baseReader = null;
            // The reader for the entity's text comes from the context's parent; with no parent, or
            // when it returns null, the entity is reported as malformed.
            if(getContext().getParent() != null)
            {
                baseReader = getContext().getParent().createReader(current.getName(), getContext());
            }
            if (baseReader == null)
                throw new MalformedError(this, getValue(),
                        StringUtils2.format(TextResources.decode(""), current.getName()));
            // A name already on the shared stack means the expansion would recurse into itself, so
            // it fails before anything is pushed.
            if (pendingStack == null)
                pendingStack = new Stack<String>();
            else if (pendingStack.contains(this.getName()))
                throw new MalformedError(
                        StringUtils2.format(
                                ContentException.xorText(""),
                                this.getName()));
            pendingStack.push(this.getName());
            // stateChanged becomes the new reader's autoPop; the new reader then shares this stack
            // and takes over this reader's settings.
            nested = new XfaStreamSource(baseReader, stateChanged);
            nested.pendingStack = this.pendingStack;
            nested.copyStateFrom(this);
        }
    }
    public boolean isEmpty() {
        return nested != null ? nested.isEmpty() : current.isEmpty();
    }
    @Override
    @TodoAttribute
    public int readContentAsBase64(byte[] b,int off,int len)
    {
        return nested != null ? nested.readContentAsBase64(b,off,len) : current.readContentAsBase64(b,off,len);
    }

    /**
     * Closes the nested reader, then the underlying one, without popping the entity name.
     */
    @Override
    public void close() {
        if (nested != null)
            nested.close();
        current.close();
    }

    @Override
    public char getQuoteChar() {
        return currentReader().getQuoteChar();
    }

    /**
     * With autoPop the nested reader is closed first, so the index refers to the outer element's
     * attributes; otherwise the active reader, possibly the nested one, moves.
     */
    @Override
    public void moveToAttribute(int index) {
        if (nested != null && autoPop)
            popNested();
        currentReader().moveToAttribute(index);
        stateChanged = true;
    }

    @Override
    public String readString()
    {
        return super.readString();
    }
    @TodoAttribute
    public int	readChars(char[] b,int off,int len)
    {
        return nested != null ? nested.readChars(b,off,len) : current.readChars(b,off,len);
    }

    public boolean hasBaseReader() {
        return current.hasBaseReader();
    }

    @Override
    public boolean hasValue() {
        return currentReader().hasValue();
    }


    /**
     * Setters of this kind apply the value to the nested reader and to current, so it still holds
     * after the nested reader is popped.
     */
    public void setNormalize(boolean normalize) {
        if (nested != null)
            nested.setNormalize(normalize);
        current.setNormalize(normalize);
    }

    @Override
    public String getLocalName() {
        return currentReader().getLocalName();
    }

    @Override
    public int getCurrentAttributeCount() {
        return currentReader().getCurrentAttributeCount();
    }
    @TodoAttribute
    public int readBase64(byte[] b,int off,int len)
    {
        return nested != null ? nested.readBase64(b,off,len) : current.readBase64(b,off,len);
    }
    @TodoAttribute
    public int readBinHex(byte[] b,int off,int len)
    {
        return nested != null ? nested.readBinHex(b,off,len) : current.readBinHex(b,off,len);
    }
    @Override
    @TodoAttribute
    public int readContentAsBinHex(byte[] b,int off,int len)
    {
        return nested != null ? nested.readContentAsBinHex(b,off,len) : current.readContentAsBinHex(b,off,len);
    }

    public void setNameTable(UriResolver2 value) {
        if (nested != null)
            nested.setNameTable(value);
        current.setNameTable(value);
    }

    /**
     * Reports only the underlying reader's end, not the nested reader's.
     */
    @Override
    public boolean isEof() {
        return current.isEof();
    }

    @Override
    public ParseContext2 getParseContext() {
        return currentReader().getParseContext();
    }

    @Override
    public int getDepth() {
        // When the nested reader reports nesting depth 1, the outer depth, one level for the
        // entity and the nested depth are added: outer 2 with nested 0 gives 3. Otherwise only the
        // outer depth counts.
        return (nested != null && nested.getNestingDepth() == 1) ? current.getDepth() + nested.getDepth() + 1
                : current.getDepth();
    }

    @Override
    public String getNamespaceUri() {
        return currentReader().getNamespaceUri();
    }

    public void setIgnoreWhitespace(boolean ignoreWhitespace) {
        if (nested != null)
            nested.setIgnoreWhitespace(ignoreWhitespace);
        current.setIgnoreWhitespace(ignoreWhitespace);
    }

    public void setDepth(int dep) {
        if (nested != null)
            nested.setDepth(dep);
        current.setDepth(dep);
    }
    @Override
    @TodoAttribute
    public int readElementContentAsBase64(byte[] b,int off,int len)
    {
        return nested != null ? nested.readElementContentAsBase64(b,off,len) : current.readElementContentAsBase64(b,off,len);
    }

    /**
     * In autoPop mode the entity's content is read as the attribute value one node per call,
     * returning true until the nested reader reaches its end; then it is popped and the active
     * reader handles the call.
     */
    @Override
    public boolean readAttributeValue() {
        if (nested != null && autoPop) {
            if (nested.isEof()) {
                popNested();
            } else {
                nested.read();
                return true;
            }
        }
        return currentReader().readAttributeValue();
    }

    public int getDepthCount() {
        return current.getDepthCount();
    }

    @Override
    public boolean isDefaultAttribute() {
        return currentReader().isDefaultAttribute();
    }

    @Override
    public boolean canReadBinaryContent() {
        return true;
    }
    /**
     * When a nested reader exists, the call goes to it alone and current is not closed here.
     */
    public void closeAll()
    {
        if (nested != null)
            nested.closeAll();
        else
            current.closeAll();
    }
    public void setSkipComments(boolean skipComments) {
        if (nested != null)
            nested.setSkipComments(skipComments);
        current.setSkipComments(skipComments);
    }

    public boolean isStandalone() {
        return current.isStandalone();
    }

    public void setErrorHandler(ParseContext2 value) {
        if (nested != null)
            nested.setErrorHandler(value);
        current.setErrorHandler(value);
    }

    // 16 is reported once the nested reader has reached its end.
    @Override
    public int getNodeType() {
        return (nested != null) ? (nested.getNestingDepth() == 0 ? current.getNodeType()
                : (nested.isEof() ? 16 : nested.getNodeType()))
                : current.getNodeType();
    }

    @Override
    public String getAttribute(String prefix, String name) {
        return currentReader().getAttribute(prefix, name);
    }

    public int getAttributeCount() {
        return current.getAttributeCount();
    }

    @Override
    public String getName() {
        // Like getNodeType, the outer reader's name is kept while the nested reader is at its
        // start or at its end.
        return (nested != null)
                ? (nested.getNestingDepth() == 0 || nested.isEof() ? current.getName()
                : nested.getName())
                : current.getName();
    }

    @Override
    public String getPrefix() {
        return currentReader().getPrefix();
    }

    /**
     * Without autoPop the nested reader's attributes are walked. Otherwise the outer reader moves,
     * and only on success is the nested reader closed and stateChanged set; a failed move changes
     * nothing. moveToNextAttribute and both named moveToAttribute overloads follow the same rule.
     */
    @Override
    public boolean moveToFirstAttribute() {

        boolean res = true;
        if (nested != null && !autoPop)
            res = nested.moveToFirstAttribute();
        else if (!current.moveToFirstAttribute())
            res = false;
        else {
            if (nested != null && autoPop)
                popNested();
            stateChanged = true;
        }
        return res;
    }

    @Override
    public boolean moveToNextAttribute() {
        boolean res = true;

        if (nested != null && !autoPop) {
            res = nested.moveToNextAttribute();
        } else if (!current.moveToNextAttribute()) {
            res = false;
        } else {
            if (nested != null && autoPop) {
                popNested();
            }
            stateChanged = true;
        }
        return res;
    }

    public void setLineLimit(int lineLimit) {
        if (nested != null) {
            nested.setLineLimit(lineLimit);
        }
        current.setLineLimit(lineLimit);
    }
    @Override
    public int getLineNumber() {
        return nested != null ? nested.getLineNumber() : current.getLineNumber();
    }
    @Override
    public int getLinePosition() {
        return nested != null ? nested.getLinePosition() : current.getLinePosition();
    }
    /**
     * Relies on the active reader implementing Context2, or the cast throws ClassCastException;
     * lookupPrefix and getContext make the same kind of cast.
     */
    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope) {
        return ((Context2) currentReader()).getNamespacesInScope(scope);
    }

    @Override
    public boolean hasLineInfo() {
        return true;
    }

    public void setValidate(boolean value) {
        if (nested != null)
            nested.setValidate(value);
        current.setValidate(value);
    }

    public UriResolver2 getNameTable() {
        return current.getNameTable();
    }

    @Override
    public NavigatorContext getContext() {
        return ((NodeNavigatorApi) currentReader()).getContext();
    }

    /**
     * Closes an autoPop nested reader before moving, then clears stateChanged only if the move
     * succeeded.
     */
    @Override
    public boolean moveToElement() {

        boolean res = false;
        if (nested != null && autoPop)
            popNested();

        if (currentReader().moveToElement()) {
            stateChanged = false;
            res = true;
        }
        return res;
    }

    @Override
    public boolean moveToAttribute(String prefix, String name) {
        boolean res = true;

        if (nested != null && !autoPop) {
            res = nested.moveToAttribute(prefix, name);
        } else if (!current.moveToAttribute(prefix, name)) {
            res = false;
        } else {
            if (nested != null && autoPop)
                popNested();
            stateChanged = true;
        }
        return res;
    }

    @Override
    public String getAttribute(String name) {
        return currentReader().getAttribute(name);
    }

    @Override
    public String lookupNamespace(String prefix) {
        return currentReader().lookupNamespace(prefix);
    }

    @Override
    public String lookupPrefix(String ns) {
        return ((Context2) currentReader()).lookupPrefix(ns);
    }

    public int getAttributeIndex() {
        return current.getAttributeIndex();
    }

    @Override
    public String getValue() {
        return currentReader().getValue();
    }

    /**
     * Drops any expansion, with its stack entry, before resetting the underlying reader.
     */
    public void resetReader() {
        if (nested != null)
            popNested();
        current.resetReader();
    }

    /**
     * A nested reader is dropped first when in autoPop mode or already at its end. If one remains
     * it reads and true is returned whatever its own read reports, so the end of an expansion is
     * seen on the next call.
     */
    @Override
    public boolean read() {
        boolean res;
        stateChanged = false;
        if (nested != null && (autoPop || nested.isEof()))
            popNested();
        if (nested != null) {
            res = true;
            nested.read();
        } else {
            res = current.read();
        }
        return res;
    }

    public boolean isEntityReference() {
        return current.isEntityReference();
    }

    @Override
    public int getNestingDepth() {
        // Any open expansion makes this 1, which is the value the parent's currentReader,
        // getNodeType, getName and getDepth test.
        return (nested != null) ? 1 : current.getNestingDepth();
    }

    @Override
    public String getBaseUri() {
        return currentReader().getBaseUri();
    }

    @Override
    public boolean canReadValueChunk() {
        return true;
    }

    @Override
    public String getXmlLang() {
        return currentReader().getXmlLang();
    }

    @Override
    public boolean moveToAttribute(String name) {
        boolean res = true;

        if (nested != null && !autoPop) {
            res = nested.moveToAttribute(name);
        } else if (!current.moveToAttribute(name)) {
            res = false;
        } else {
            if (nested != null && autoPop)
                popNested();
            stateChanged = true;
        }
        return res;
    }

    public boolean isDefaulted() {
        return nested != null ? nested.isDefaulted() : current.isDefaulted();
    }

    @Override
    public boolean isEmptyElement() {
        return currentReader().isEmptyElement();
    }

    @Override
    public void skip()
    {
        super.skip();
    }
    @Override
    public ErrorCodeKeyB getSettings()
    {
        return super.getSettings();
    }
    @Override
    @TodoAttribute
    public int readElementContentAsBinHex(byte[] b,int off,int len)
    {
        return nested != null ? nested.readElementContentAsBinHex(b,off,len) : current.readElementContentAsBinHex(b,off,len);
    }
    public void setOffset(int offset) {
        if(nested!=null){
            nested.setOffset(offset);
        }
        current.setOffset(offset);
    }
    @TodoAttribute
    public ByteReader2 detachBase()
    {
        // Same teardown as popNested, then hands back current's base reader.
        if(nested!=null){
            nested.close();
            nested=null;
            pendingStack.pop();
        }
        return current.detachBase();
    }
    public CodePageEncoding getLocalContext()
    {
        return nested != null ? nested.getLocalContext() : current.getLocalContext();
    }
    @Override
    public boolean canResolveEntity() {
        return true;
    }


    public void setRange(int startOffset, int endOffset) {
        if(nested!=null){
            nested.setRange(startOffset, endOffset);
        }
        current.setRange(startOffset, endOffset);
    }


    @Override
    public int getXmlSpace() {
        return currentReader().getXmlSpace();
    }



    @Override
    public String getAttribute(int prefix) {
        return currentReader().getAttribute(prefix);
    }


    public void setResolveEntities(boolean value) {
        if(nested!=null)
        {
            nested.setResolveEntities(value);
        }
        current.setResolveEntities(value);
    }
}
