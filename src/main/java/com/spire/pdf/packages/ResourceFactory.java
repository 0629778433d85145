/*
 * Creates reference objects for a resolver backed by a PropertyNode. The four PdfFilterSelector
 * factories differ only in the BorderSide they pass, while the document and stream refs also take
 * this resolver's context. Each call returns a new object.
 */
package com.spire.pdf.packages;

public class ResourceFactory extends ObjectResolverBase {
   public ResourceFactory(PropertyNode node) {
      super(node);
   }

   public ChainSegment createRootRef() {
      // Unlike the context-based factories, this uses the default entry of a fresh
      // ObjectResolverBase, so it does not depend on this instance's node.
      return (new ObjectResolverBase()).getDefaultEntry(ChainBuilder.createDefault()).getValue();
   }

   public DocumentRef createDocRef() {
      return new DocumentRef(this.getContext());
   }

   public SegmentKind createPageRef() {
      // Unwraps three nested getValue calls on a fresh resolver's default entry before mapping the
      // result to a SegmentKind.
      return SegmentKind.of((new ObjectResolverBase()).getDefaultEntry(ComponentListValue.createDefault()).getValue().getValue().getValue());
   }

   public PdfFilterSelector createNameRef() {
      return new PdfFilterSelector(this.getContext(), BorderSide.Left);
   }

   public StreamRef createStreamRef() {
      return new StreamRef(this.getContext());
   }

   public PdfFilterSelector createTypeRef() {
      return new PdfFilterSelector(this.getContext(), BorderSide.Right);
   }

   public PdfFilterSelector createTopRef() {
      return new PdfFilterSelector(this.getContext(), BorderSide.Top);
   }

   public PdfFilterSelector createValueRef() {
      return new PdfFilterSelector(this.getContext(), BorderSide.Bottom);
   }
}
