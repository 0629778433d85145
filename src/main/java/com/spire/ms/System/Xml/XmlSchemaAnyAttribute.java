/*
 * Schema anyAttribute wildcard. read builds an instance from a LineTrackingParser, taking its
 * position, id, namespace and processContents attributes and an annotation child, and reports
 * problems through error(context, ...). compile runs once per compilation id: it fills a
 * NamespaceWildcard with the ancestor schema's target namespace, the resolved namespace list and
 * the effective processContents. The resolved getters and has* flags read that wildcard, so they
 * show what the last compile set. The namespace and subset checks also delegate to the wildcard.
 */
package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.Specialized.StringCollection;
import com.spire.pdf.packages.AnnotationElement;
import com.spire.pdf.packages.Annotation2;
import com.spire.pdf.packages.CodecParams;
import com.spire.pdf.packages.CompilationContext;
import com.spire.pdf.packages.CompilationIds;
import com.spire.pdf.packages.ObjectWriter2;
import com.spire.pdf.packages.Configurable;
import com.spire.pdf.packages.DecodeException2;
import com.spire.pdf.packages.NamespaceWildcard;
import com.spire.pdf.packages.ParseModeEnum;
import com.spire.pdf.packages.SchemaAttributeParser;
import com.spire.pdf.packages.LineTrackingParser;
import com.spire.pdf.packages.StringUtil;

public class XmlSchemaAnyAttribute extends AnnotationElement {
   private static final String elementName = "anyAttribute";
   /**
    * Raw namespace attribute text as read or set; the resolved form is in the wildcard.
    */
   private String namespaceUri;
   /**
    * Raw processContents value; compile treats 0 as unset.
    */
   private int processContents;
   private NamespaceWildcard wildcard = new NamespaceWildcard(this);

   /**
    * Returns null and skips the current token when the reader is not on an anyAttribute element in
    * the XML Schema namespace. Otherwise it returns an instance even when errors were reported
    * along the way.
    */
   public static XmlSchemaAnyAttribute read(LineTrackingParser reader, ObjectWriter2 context) {
      XmlSchemaAnyAttribute attribute = new XmlSchemaAnyAttribute();
      reader.moveToContent();
      if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) && "anyAttribute".equals(reader.getLocalName())) {
         // Source position and URI are stored on the object before the attributes are read.
         attribute.setLineNumber(reader.getLineNumber());
         attribute.setLinePosition(reader.getLinePosition());
         attribute.setSourceUri(reader.getSourceUri());

         while(reader.moveToNextAttribute()) {
            if ("".equals(reader.getAttributeName())) {
               attribute.setId(reader.getAttributeValue());
            } else if (CodecParams.decodeString("").equals(reader.getAttributeName())) {
               attribute.namespaceUri = reader.getAttributeValue();
            } else if (DecodeException2.decodeText("").equals(reader.getAttributeName())) {
               // the parser reports a conversion failure through the first array slot
               com.spire.ms.System.Exception[] errorHolder = new com.spire.ms.System.Exception[]{null};
               attribute.processContents = SchemaAttributeParser.readProcessContents(reader, errorHolder);
               com.spire.ms.System.Exception parseError = errorHolder[0];
               // A bad processContents value is reported together with its raw text, and reading
               // continues with the remaining attributes.
               if (parseError != null) {
                  error(context, StringUtil.concatAll(reader.getAttributeValue(), CodecParams.decodeString("")), parseError);
               }
            } else if (("".equals(reader.getNamespaceUri()) && !"".equals(reader.getAttributeName())) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
               error(context, StringUtil.concatAll(reader.getAttributeName(), DecodeException2.decodeText("")), null);
            } else {
               SchemaAttributeParser.readUnhandledAttribute(reader, attribute);
            }
         }

         reader.moveToContent();
         // An empty element has no children to read, so it returns straight after the attributes.
         if (reader.isEmptyElement()) {
            return attribute;
         }

         // only a single leading annotation is accepted
         int level = 1;

         while(reader.advanceToEmptyText()) {
            // Node type 15 ends the loop. If the local name is anyAttribute, it is the normal
            // close; otherwise an error is reported, but the instance is still returned.
            if (reader.getNodeType() == 15) {
               if ("anyAttribute".equals(reader.getLocalName())) {
                  return attribute;
               }

               error(context, StringUtil.concatAll(CodecParams.decodeString(""), reader.getAttributeName()), null);
               return attribute;
            }

            if (level > 1 || !"annotation".equals(reader.getLocalName())) {
               reader.reportError();
            } else {
               Annotation2 annotation;
               // The annotation is stored only when parsing yields one, but level moves to 2
               // either way.
               if ((annotation = Annotation2.parse(reader, context)) != null) {
                  attribute.setAnnotation(annotation);
               }

               level = 2;
            }
         }

         return attribute;
      } else {
         error(context, StringUtil.concatAll(DecodeException2.decodeText(""), reader.getAttributeName()), null);
         reader.skipToken();
         return null;
      }
   }

   @Override
   public int compile(ObjectWriter2 context, CompilationContext compilation) {
      int errorCount = 0;
      // When this object was already compiled under an equal id, nothing is done and 0 is
      // returned, not the earlier error count.
      if (!CompilationIds.areEqual(this.getCompilationId(), compilation.getCompilationId())) {
         // The count is reset first, so the value returned covers only this pass.
         this.errorCount = 0;
         this.wildcard.targetNamespace = this.getAncestorSchema().getTargetNamespace();
         // A schema without a target namespace is stored as an empty string, so the wildcard never
         // holds null.
         if (this.wildcard.targetNamespace == null) {
            this.wildcard.targetNamespace = "";
         }

         SchemaAttributeParser.addToIdTable(this.getId(), this, compilation.getIdTable(), context);
         this.wildcard.resolve(this.getNamespace(), context, compilation);
         // An unset processContents (0) resolves to 3; any other value is copied as is.
         if (this.processContents == 0) {
            this.wildcard.resolvedProcessContents = 3;
         } else {
            this.wildcard.resolvedProcessContents = this.processContents;
         }

         // Stamping the id is what makes a later compile with an equal id return at once.
         this.setCompilationId(compilation.getCompilationId().Clone());
         errorCount = this.errorCount;
      }

      return errorCount;
   }

   /**
    * Maps this property to the "namespace" attribute for serialization.
    */
   @XmlAttributeAttribute(attributeName = "namespace")
   public String getNamespace() {
      return this.namespaceUri;
   }

   @XmlAttributeAttribute(attributeName = "processContents")
   @Configurable(
      count = 0,
      type = ParseModeEnum.class
   )
   public int getProcessContents() {
      return this.processContents;
   }

   /**
    * Filled by wildcard.resolve during compile.
    */
   public StringCollection getResolvedNamespaces() {
      return this.wildcard.resolvedNamespaces;
   }

   public int getResolvedProcessContents() {
      return this.wildcard.resolvedProcessContents;
   }

   public String getTargetNamespace() {
      return this.wildcard.targetNamespace;
   }

   public boolean hasValueAny() {
      return this.wildcard.hasValueAny;
   }

   public boolean hasValueLocal() {
      return this.wildcard.hasValueLocal;
   }

   public boolean hasValueOther() {
      return this.wildcard.hasValueOther;
   }

   public boolean hasValueTargetNamespace() {
      return this.wildcard.hasValueTargetNamespace;
   }

   @XmlAttributeAttribute(attributeName = "namespace")
   public void setNamespace(String namespace) {
      this.namespaceUri = namespace;
   }

   @XmlAttributeAttribute(attributeName = "processContents")
   @Configurable(
      count = 0,
      type = ParseModeEnum.class
   )
   public void setProcessContents(int processContents) {
      this.processContents = processContents;
   }

   @Override
   public int validate(ObjectWriter2 context, CompilationContext compilation) {
      return this.errorCount;
   }

   public boolean validateWildcardAllowsNamespaceName(String namespace, CompilationContext compilation) {
      // Asks the compiled wildcard whether it admits the given namespace.
      return this.wildcard.allowsNamespaceName(namespace, null, compilation, false);
   }

   public void validateWildcardSubset(XmlSchemaAnyAttribute other, ObjectWriter2 context, CompilationContext compilation) {
      // Checks this wildcard against the other one's through restrictTo; problems go to the
      // context.
      this.wildcard.restrictTo(other.wildcard, context, compilation);
   }
}
