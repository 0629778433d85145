/*
 * Typed getters that each call getEntryOrDefault on a new ObjectResolverBase with one ListKind and
 * a freshly created default, then unwrap the returned value into a typed result. Several getters
 * pass the nested value through a fromNode conversion. getPayload instead pairs the payload
 * content with getContext() in a ResourceHolder2 and converts the held resource with
 * Color3.fromEpc.
 */
package com.spire.pdf.packages;

public class TypedFactory extends ObjectResolverBase {
  public TypedFactory(PropertyNode entry) {
    super(entry);
  }
  
  public EncodingSpec getMetadata() {
    return new ObjectResolverBase().getEntryOrDefault(ListKind.ENCODING, ListNode.empty()).getValue();
  }
  
  public Structure getSignatureInfo() {
    return Structure.fromNode(new ObjectResolverBase().getEntryOrDefault(ListKind.SHAPE, ShapeSequence.createDefault())
        .getValue().getValue().getValue());
  }
  
  public ByteEncodingValue getEncodedBytes() {
    return new ObjectResolverBase().getEntryOrDefault(ListKind.ENCODED_BYTES, ByteEncoding.createDefault()).getValue();
  }
  
  public BackgroundRepeat getCertificateInfo() {
    return BackgroundRepeat.fromNode(new ObjectResolverBase().getEntryOrDefault(ListKind.BACKGROUND, RepeatSpec.createDefault())
        .getValue().getValue().getValue());
  }
  
  public Structure getDigestInfo() {
    return Structure.fromNode(new ObjectResolverBase().getEntryOrDefault(ListKind.NAME_LIST, NameList.createDefault())
        .getValue().getValue().getValue());
  }
  
  public MarkerKind getAttributeSet() {
    return MarkerKind.fromNode(new ObjectResolverBase().getEntryOrDefault(ListKind.MARKER, MarkerSpec.createDefault())
        .getValue().getValue().getValue());
  }
  
  /**
   * The context comes from this instance, not from the new resolver used for the lookup.
   */
  public Color3 getPayload() {
    ResourceHolder2 holder = new ResourceHolder2(new ObjectResolverBase().getEntryOrDefault(ListKind.PAYLOAD, PayloadSpec.createDefault())
        .getValue().getContent(), 
        getContext());
    return Color3.fromEpc(holder.getResource());
  }
  
  public CornerPoints getHeaderInfo() {
    return new ObjectResolverBase().getEntryOrDefault(ListKind.CORNER, CornerSegments.createDefault()).getValue();
  }
}
