/*
 * A DOM attribute node whose name is one qualified name (prefix, local name, namespace URI) taken
 * from the owner document's name table. Its value is held as child nodes, normally a single text
 * node. setValue and setInnerText rewrite that text and mark the attribute specified, while
 * setDefault marks it unspecified, which makes writeTo emit nothing. Base URI, xml:lang, xml:space
 * and schema lookups go to the owner element when there is one, with empty or zero fallbacks
 * otherwise. getParentNode returns null, so the element is reached only through getOwnerElement.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.AttributeDefinition;
import com.spire.pdf.packages.ElementDefinition;
import com.spire.pdf.packages.ExceptionMessages;
import com.spire.pdf.packages.ExceptionMessages2;
import com.spire.pdf.packages.LinkedDomNode;
import com.spire.pdf.packages.XmlNamespaceContext;
import com.spire.pdf.packages.NameValidator;
import com.spire.pdf.packages.NavigatorContext;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.EventSource2;
import com.spire.pdf.packages.ParseError;
import com.spire.pdf.packages.QualifiedName;
import com.spire.pdf.packages.LinkedChildHolder;
import com.spire.pdf.packages.SchemaInfo;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.XfaRootNode;
import com.spire.pdf.packages.XfaStreamSource;
import com.spire.pdf.packages.XmlTextNode;
import com.spire.pdf.packages.XmlWriter;

public class XmlAttribute extends XmlNode implements LinkedChildHolder {
   private SchemaInfo schemaInfo;
   /**
    * Held only through getLastLinkedChild and setLastLinkedChild, which the LinkedChildHolder
    * interface requires.
    */
   private LinkedDomNode lastLinkedChild;
   /**
    * True after setDefault and false after setValue; while true, getSpecified reports false and
    * writeTo skips the attribute entirely.
    */
   public boolean unspecified;
   /**
    * setPrefix replaces this object instead of changing it, carrying the local name and namespace
    * URI over.
    */
   private QualifiedName qualifiedName;

   /**
    * Runs with validation and namespace checks both on.
    */
   public XmlAttribute(String prefix, String localName, String namespaceUri, EventSource2 document) {
      this(prefix, localName, namespaceUri, document, false, true);
   }

   /**
    * If skipValidation is false, null prefix and namespace become empty, the names are checked and
    * all three strings are interned. If it is true, the strings reach createQualifiedName as
    * given, nulls included.
    */
   public XmlAttribute(String prefix, String localName, String namespaceUri, EventSource2 document, boolean skipValidation, boolean checkNamespace) {
      super(document);
      if (!skipValidation) {
         if (prefix == null) {
            prefix = StringUtil.EMPTY;
         }

         if (namespaceUri == null) {
            namespaceUri = StringUtil.EMPTY;
         }
      }

      // This runs only when checkNamespace is set and the prefix is empty. A non-empty namespace
      // URI then raises ArgumentException.
      if (checkNamespace && ("".equals(prefix) || "".equals(prefix) && "".equals(localName))) {
         if (!"".equals(namespaceUri)) {
            throw new ArgumentException(ExceptionMessages2.decodeMessage(""));
         }

         if ("xml".equals(prefix) && !"".equals(namespaceUri)) {
            throw new ArgumentException(ExceptionMessages.decodeMessage(""));
         }
      }

      if (!skipValidation) {
         // An empty prefix is accepted without a name check; a non-empty one must pass
         // NameValidator, as the local name must.
         if (!"".equals(prefix) && !NameValidator.isValidName(prefix)) {
            throw new ArgumentException(ExceptionMessages2.decodeMessage(""));
         }

         if (!NameValidator.isValidName(localName)) {
            throw new ArgumentException(ExceptionMessages.decodeMessage(""));
         }

         // Interning comes after validation, so only accepted strings are added to the atom table.
         prefix = document.getAtomTable().intern(prefix);
         localName = document.getAtomTable().intern(localName);
         namespaceUri = document.getAtomTable().intern(namespaceUri);
      }

      this.qualifiedName = document.getNameTable().createQualifiedName(prefix, localName, namespaceUri, true);
   }

   @Override
   public XmlNode appendChild(XmlNode child) {
      return super.appendChild(child);
   }

   @Override
   public XmlNode cloneNode(boolean deep) {
      // The copy is built by the document factory from the three name parts; schemaInfo and
      // lastLinkedChild are not carried over here.
      XmlNode clone = this.getOwnerDocument().createAttributeNode(this.qualifiedName.prefix, this.qualifiedName.localName, this.qualifiedName.namespaceUri);
      if (deep) {
         for(XmlNode child = this.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Each child is cloned with the same deep flag and appended with false, the same call
            // form that setValue uses.
            clone.appendChild(child.cloneNode(deep), false);
         }
      }

      return clone;
   }

   /**
    * Finds the owner element's definition in the compiled schema's element table by element name,
    * then the attribute by this attribute's name. Returns null when detached, when the document
    * has no schema set, or when either lookup finds nothing.
    */
   public AttributeDefinition getAttributeDefinition() {
      AttributeDefinition definition = null;
      if (this.getOwnerElement() != null) {
         ElementDefinition elementDefinition;
         if (this.getOwnerDocument().getSchemaSet() != null) {
            elementDefinition = this.getOwnerDocument().getSchemaSet().getCompiledSet().getElementTable().findElement(this.getOwnerElement().getName());
         } else {
            elementDefinition = null;
         }

         if (elementDefinition != null) {
            definition = elementDefinition.findAttribute(this.getName());
         }
      }

      return definition;
   }

   @Override
   public String getBaseURI() {
      return this.getOwnerElement() != null ? this.getOwnerElement().getBaseURI() : StringUtil.EMPTY;
   }

   @Override
   public LinkedDomNode getLastLinkedChild() {
      return this.lastLinkedChild;
   }

   @Override
   public String getLocalName() {
      return this.qualifiedName.localName;
   }

   @Override
   public String getName() {
      return this.qualifiedName.resolveName(this.getOwnerDocument().getNameTable());
   }

   @Override
   public String getNamespaceURI() {
      return this.qualifiedName.namespaceUri;
   }

   @Override
   public int getNodeType() {
      return 2;
   }

   @Override
   public EventSource2 getOwnerDocument() {
      return super.getOwnerDocument();
   }

   public XfaRootNode getOwnerElement() {
      return this.getAttributeOwnerElement();
   }

   @Override
   public XmlNode getParentNode() {
      // Always null, even when attached; an attribute is not a child of its element in this tree.
      return null;
   }

   @Override
   public String getPrefix() {
      return this.qualifiedName.prefix;
   }

   @Override
   public SchemaInfo getSchemaInfo() {
      return this.schemaInfo;
   }

   public boolean getSpecified() {
      return !this.unspecified;
   }

   @Override
   public String getValue() {
      return this.getInnerText();
   }

   @Override
   public int getXPathNodeType() {
      return 2;
   }

   @Override
   public String getXmlLang() {
      return this.getOwnerElement() != null ? this.getOwnerElement().getXmlLang() : StringUtil.EMPTY;
   }

   @Override
   public int getXmlSpace() {
      // Yields 0 for a detached attribute.
      return this.getOwnerElement() != null ? this.getOwnerElement().getXmlSpace() : 0;
   }

   @Override
   public XmlNode insertAfter(XmlNode newChild, XmlNode refChild) {
      return super.insertAfter(newChild, refChild);
   }

   @Override
   public XmlNode insertBefore(XmlNode newChild, XmlNode refChild) {
      return super.insertBefore(newChild, refChild);
   }

   @Override
   public XmlNode prependChild(XmlNode child) {
      return super.prependChild(child);
   }

   @Override
   public XmlNode removeChild(XmlNode child) {
      return super.removeChild(child);
   }

   @Override
   public XmlNode replaceChild(XmlNode newChild, XmlNode oldChild) {
      return super.replaceChild(newChild, oldChild);
   }

   /**
    * Existing children are kept, so getValue still returns the old text while writeTo outputs
    * nothing.
    */
   public void setDefault() {
      this.unspecified = true;
   }

   @Override
   public void setInnerText(String text) {
      // Routed through setValue so that the read-only check, the change notification and clearing
      // the unspecified flag all apply.
      this.setValue(text);
   }

   @Override
   public void setInnerXml(String xml) {
      // Children are removed before parsing, so if the parse throws, the attribute is left empty.
      this.removeAll();
      XmlNamespaceContext namespaceManager = this.constructNamespaceManager();
      // The parse context carries this attribute's namespace scope, the compiled schema (or null),
      // and the base URI, xml:lang and xml:space inherited from the owner element.
      NavigatorContext context = new NavigatorContext(this.getOwnerDocument().getAtomTable(), namespaceManager, this.getOwnerDocument().getSchemaSet() != null ? this.getOwnerDocument().getSchemaSet().getCompiledSet() : null, this.getBaseURI(), this.getXmlLang(), this.getXmlSpace(), null);
      XfaStreamSource source = new XfaStreamSource(xml, 2, context);
      source.setNameTable(this.getOwnerDocument().getResolver());
      source.read();
      // The parsed fragment is attached under this attribute by the owner document.
      this.getOwnerDocument().parseFragment(source, this);
   }

   @Override
   public void setLastLinkedChild(LinkedDomNode child) {
      this.lastLinkedChild = child;
   }

   @Override
   public void setPrefix(String prefix) {
      // A read-only attribute raises ParseError here, whereas setValue raises ArgumentException.
      if (this.isReadOnly()) {
         throw new ParseError(ExceptionMessages2.decodeMessage(""));
      } else if ("".equals(this.qualifiedName.prefix) && !"".equals(prefix)) {
         throw new ArgumentException(ExceptionMessages.decodeMessage(""));
      } else {
         String atomizedPrefix = this.getOwnerDocument().getAtomTable().intern(prefix);
         this.qualifiedName = this.getOwnerDocument().getNameTable().createQualifiedName(atomizedPrefix, this.qualifiedName.localName, this.qualifiedName.namespaceUri, true);
      }
   }

   @Override
   public void setSchemaInfo(SchemaInfo info) {
      this.schemaInfo = info;
   }

   @Override
   public void setValue(String value) {
      if (this.isReadOnly()) {
         throw new ArgumentException(ExceptionMessages2.decodeMessage(""));
      } else {
         // The document is notified before anything changes, with both the old inner text and the
         // new value.
         this.getOwnerDocument().notifyValueChanging(this, this.getInnerText(), value);
         XmlNode textChild = this.getFirstChild();
         // A first child that is not a text node is treated as if there were no usable text child.
         if (!(textChild instanceof XmlTextNode)) {
            textChild = null;
         }

         // Only a single lone text child is updated in place. With no children, a non-text first
         // child, or several children (for example text followed by another node), all children
         // are replaced by one new text node.
         if (textChild == null) {
            this.removeAll();
            this.appendChild(this.getOwnerDocument().createTextNode(value), false);
         } else if (this.getFirstChild().getNextSibling() != null) {
            this.removeAll();
            this.appendChild(this.getOwnerDocument().createTextNode(value), false);
         } else {
            textChild.setValue(value);
         }

         // Setting a value makes a defaulted attribute specified again, so writeTo emits it.
         this.unspecified = false;
      }
   }

   @Override
   public void writeContentTo(XmlWriter writer) {
      for(XmlNode child = this.getFirstChild(); child != null; child = child.getNextSibling()) {
         child.writeTo(writer);
      }

   }

   @Override
   public void writeTo(XmlWriter writer) {
      // An unspecified attribute produces no start tag, content or end tag.
      if (!this.unspecified) {
         writer.writeStartAttribute(this.qualifiedName.prefix.length() > 0 ? this.qualifiedName.prefix : StringUtil.EMPTY, this.qualifiedName.localName, this.qualifiedName.namespaceUri);
         this.writeContentTo(writer);
         writer.writeEndAttribute();
      }
   }
}
