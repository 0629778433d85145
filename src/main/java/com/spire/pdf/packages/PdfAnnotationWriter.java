/*
 * Turns image references found in a document's records into annotations: writeAnnotation takes a
 * number from a record's option table, subtracts one and finds the node with findFieldAt, while
 * writeFieldAnnotations reads a position from properties and decodes the record stored there. Both
 * use readStreamBytes to fetch the image bytes and kind, then either store them encoded as text in
 * a resource when no Options2 is given, or hand them to Options2.addImage and link its result.
 * Each fills bounds, href and contents text and passes the annotation with the target's insert
 * index to msArrayList.add.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PdfAnnotationWriter {
  /**
   * The dx, dy and position values in the contents text are formatted with this culture.
   */
  public static CultureInfo numberFormat = CultureInfo.ofName(LookupStrings2.decodeString(""));

  public static void initialize() {
  }

  /**
   * Writes an annotation for the image referenced by the record.
   */
  public static void writeAnnotation(Pipeline pipeline, ControlRecord cRecord, Object record, AnnotationTarget target, Options2 method) throws Exception {
    DataBox dataBox = (DataBox)TypeUtil.cast(record, DataBox.class);
    if (dataBox == null) return;
    // The outline index whose children findFieldAt counts.
    ChainLinkCounter chainLinkCounter = pipeline.getState().outlines.getOutlines().getIndex();
    int streamId = -1;
    if (dataBox.getTertiary() != null) {
      for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getTertiary().getTable().getKids()) {
        if (pair.getHandler().getCode() == PropertyKind.FLAG_D.getCode()) {
          // The stored value is one above the position findFieldAt expects; if several entries
          // carry FLAG_D, the last wins, and with no match streamId stays -1 and nothing is
          // written.
          streamId = (int)pair.getValue() - 1;
        }
      }
    }
    if (streamId != -1) {
      AnnotationBuilder annotation = new AnnotationBuilder();
      AnnotationProperties annProps = new AnnotationProperties();
      annotation.setData(annProps);
      ObjectType type = ObjectType.KIND_NONE;
      OutlineItem wmfMetafileStream = findFieldAt(chainLinkCounter, streamId);
      // A node of kind KIND_NONE produces no annotation.
      if (wmfMetafileStream.getPrev() != ObjectType.KIND_NONE) {
        StringBuilder description = new StringBuilder();
        RectF2 r = RectF2.of(cRecord.getRect().getLeft(), cRecord.getRect().getBottom(), cRecord.getRect().getRight(), cRecord.getRect().getTop());
        annotation.setBounds(r);
        // Sizes are divided by 20 before formatting; a rectangle 1440 units wide gives a dx of 72.
        String dx = DataConverter.floatToStringWithContext((cRecord.getRect().getRight() - cRecord.getRect().getLeft()) / 20.0f, numberFormat);
        String dy = DataConverter.floatToStringWithContext((cRecord.getRect().getTop() - cRecord.getRect().getBottom()) / 20.0f, numberFormat);
        annProps.setHref(new StringBuilder().insert(0, LookupStrings2.decodeString("")).append(streamId).toString());
        HyperlinkAttributes annLinkProperties = new HyperlinkAttributes();
        annProps.setHyperlink(annLinkProperties);
        if (method == null) {
          String[] text = { null };
          ObjectType[] objType = { type };
          extractText(pipeline, wmfMetafileStream, text, objType);
          type = objType[0];
          // When no image bytes were found, or they encode to empty text, the method returns
          // before the annotation is added.
          if (text[0] == null || text[0].length() == 0) return;
          ResourceEntry2 resource = new ResourceEntry2();
          annotation.addResource(resource);
          resource.setLabel(text[0]);
          resource.setDescription("");
          String hrefFormat = StringUtils2.format(TextKeyA.decodeString(""), annProps.getHref(), typeToPrefix(type));
          annLinkProperties.setSource(hrefFormat);
          resource.setName(hrefFormat);
        } else {
          StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, LookupStrings2.decodeString("")), TextKeyA.decodeString(""));
          StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, LookupStrings2.decodeString("")), DataConverter.floatToStringWithContext(cRecord.getRect().getLeft() / 20.0f, numberFormat)), TextKeyA.decodeString(""));
          StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, LookupStrings2.decodeString("")), DataConverter.floatToStringWithContext(cRecord.getRect().getBottom() / 20.0f, numberFormat)), TextKeyA.decodeString(""));
          ObjectType[] objType = { type };
          byte[] bytes = readStreamBytes(pipeline, wmfMetafileStream, objType);
          type = objType[0];
          // The href is whatever addImage returns for the bytes and kind; the bytes may be null
          // for a kind with no readable data.
          annProps.getHyperlink().setHref(method.addImage(bytes, type));
        }
        // -(~count & 0xffffff) equals (count & 0xffffff) - 16777215; a count of 5 gives -16777210
        // and a count of 0 gives -16777215.
        StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, LookupStrings2.decodeString("")).append(-(~cRecord.getCount() & 0xffffff)), "");
        StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, TextKeyA.decodeString("")), dx), LookupStrings2.decodeString(""));
        StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, TextKeyA.decodeString("")), dy), LookupStrings2.decodeString(""));
        StrBuilder.appendIfNotNull(description, TextKeyA.decodeString(""));
        annProps.setContents(description.toString());
        msArrayList.add(target.getInsertIndex(), annotation);
      }
    }
  }

  /**
   * Maps an image kind to the text used in the resource href; PNG and JPEG each have their own
   * case, DIB, TIFF and both EMPTY kinds share one, and any other kind gets the default.
   */
  private static String typeToPrefix(ObjectType kind) {
    String prefix;
    switch (kind) {
    case PNG:
      prefix = LookupStrings2.decodeString("");
      break;
    case JPEG:
      prefix = TextKeyA.decodeString("");
      break;
    case DIB:
    case TIFF:
    case EMPTY_TYPE_A:
    case EMPTY_TYPE_B:
      prefix = TextKeyA.decodeString("");
      break;
    default:
      prefix = "";
      break;
    }
    return prefix;
  }

  private static byte[] readStreamBytes(Pipeline pipeline, OutlineItem node, ObjectType[] kinds) throws Exception {
    byte[] bytes = null;
    kinds[0] = ObjectType.UNKNOWN;
    // The node's kind is reported to the caller through kinds[0] even when no bytes are found.
    kinds[0] = node.getPrev();
    switch (node.getPrev()) {
    case JPEG:
    case PNG:
    case DIB:
    case TIFF:
      AbstractSignature metafileSpecification = null;
      // Bytes are taken first from the node's child, if its target is an AbstractSignature.
      if (node.getChild() != null) metafileSpecification = (AbstractSignature)TypeUtil.cast(node.getChild().getTarget(), AbstractSignature.class);
      if (metafileSpecification != null) {
        bytes = metafileSpecification.getSignature();
      }
      // Otherwise a non-zero getFlags is used as a position in the main stream: the stream is
      // moved there, a ChildEntry is decoded from it, and its target's signature gives the bytes.
      if (bytes == null && node.getFlags() != 0) {
        pipeline.getStore().getMainStream().getOutput().seek(node.getFlags());
        ChildEntry link = new ChildEntry();
        link.encode(pipeline.getStore().getMainStream());
        metafileSpecification = (AbstractSignature)link.getTarget();
        bytes = metafileSpecification.getSignature();
      }
      break;
    // Both EMPTY kinds, and any kind not listed, yield null.
    case EMPTY_TYPE_A:
    case EMPTY_TYPE_B:
      bytes = null;
      break;
    }
    return bytes;
  }

  /**
   * Writes an annotation for the image whose stream id is given in the properties.
   */
  public static void writeFieldAnnotations(Pipeline pipeline, AnnotationTarget target, ResourceOptions2 properties, Options2 method) throws Exception {
    int streamId = -1;
    Iterator<TaggedValue> props = properties.getEntries().iterator();
    while (props.hasNext()) {
      TaggedValue prop = props.next();
      OpcodeKind type = OpcodeKind.fromCode(prop.getHeader().getValue());
      switch (type) {
        case KIND_STREAM_INDEX:
          // Both property kinds are read the same way, as an int from offset 0 of the content; if
          // both appear, the later one wins.
          streamId = ByteConverter2.bytesToInt(prop.getContent(), 0);
          break;
        case KIND_STREAM_ID:
          streamId = ByteConverter2.bytesToInt(prop.getContent(), 0);
          break;
      }
    }
    if (streamId == -1) return;
    EncodedStringRecord cache = new EncodedStringRecord();
    // Here streamId is a position in the second stream, unlike writeAnnotation where it counts
    // outline fields; the record decoded there supplies both the node and the page size.
    pipeline.getStore().getSecondStream().getOutput().seek(streamId);
    cache.encode(pipeline.getStore().getSecondStream());
    // Returns without output when the record has no data box, its first item is not a ChildEntry,
    // or any option table carries the KIND_FLAG entry.
    if (cache.getBody().getDataBox() == null) return;
    ChildEntry bliptype = (ChildEntry)TypeUtil.cast(cache.getBody().getItems().get(0), ChildEntry.class);
    if (bliptype == null) return;
    OutlineItem node = (OutlineItem)TypeUtil.cast(bliptype.getTarget(), OutlineItem.class);
    DataBox dataBox = cache.getBody().getDataBox();
    if (hasFlagSet(dataBox)) return;
    AnnotationBuilder annotation = new AnnotationBuilder();
    AnnotationProperties annProps = new AnnotationProperties();
    annotation.setData(annProps);
    ObjectType type = ObjectType.KIND_NONE;
    StringBuilder description = new StringBuilder();
    // Width and height are divided by 1000, multiplied by the scale and divided by 20: width 2000
    // with scaleX 100 gives 2.0 × 100 / 20 = 10.
    double widthInches = cache.getHeader().getPageInfo().getWidth() / 1000.0f;
    double heightInches = cache.getHeader().getPageInfo().getHeight() / 1000.0f;
    String dx = DataConverter.doubleToStringWithContext(widthInches * cache.getHeader().getPageInfo().getScaleX() / 20.0, numberFormat);
    String dy = DataConverter.doubleToStringWithContext(heightInches * cache.getHeader().getPageInfo().getScaleY() / 20.0, numberFormat);
    HyperlinkAttributes annLinkProperties = new HyperlinkAttributes();
    annProps.setHyperlink(annLinkProperties);
    if (method == null) {
      String[] text = { null };
      ObjectType[] objType = { type };
      extractText(pipeline, node, text, objType);
      type = objType[0];
      if (text[0] == null || text[0].length() == 0) return;
      ResourceEntry2 resource = new ResourceEntry2();
      annotation.addResource(resource);
      resource.setLabel(text[0]);
      resource.setDescription("");
      String hrefFormat = StringUtils2.format(LookupStrings2.decodeString(""), annProps.getHref(), typeToPrefix(type));
      annLinkProperties.setSource(hrefFormat);
      resource.setName(hrefFormat);
    } else {
      StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, TextKeyA.decodeString("")), LookupStrings2.decodeString(""));
      ObjectType[] objType = { type };
      byte[] bytes = readStreamBytes(pipeline, node, objType);
      type = objType[0];
      annProps.getHyperlink().setHref(method.addImage(bytes, type));
    }
    StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, TextKeyA.decodeString("")), dx), LookupStrings2.decodeString(""));
    StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(description, TextKeyA.decodeString("")), dy), LookupStrings2.decodeString(""));
    annProps.setContents(description.toString());
    msArrayList.add(target.getInsertIndex(), annotation);
  }

  /**
   * Looks through up to five option tables of the data box, skipping absent ones, and returns true
   * at the first entry whose handler code equals KIND_FLAG.
   */
  private static boolean hasFlagSet(DataBox dataBox) {
      if (dataBox.getTertiary() != null) {
          for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getTertiary().getTable().getKids()) {
              if (pair.getHandler().getCode() == FieldKind.KIND_FLAG.getValue()) return true;
          }
      }
      if (dataBox.getHeader() != null) {
          for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getHeader().getTable().getKids()) {
              if (pair.getHandler().getCode() == FieldKind.KIND_FLAG.getValue()) return true;
          }
      }
      if (dataBox.getSecondaryOptions() != null) {
          for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getSecondaryOptions().getTable().getKids()) {
              if (pair.getHandler().getCode() == FieldKind.KIND_FLAG.getValue()) return true;
          }
      }
      if (dataBox.getTrailingSecondaryOptions() != null) {
          for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getTrailingSecondaryOptions().getTable().getKids()) {
              if (pair.getHandler().getCode() == FieldKind.KIND_FLAG.getValue()) return true;
          }
      }
      if (dataBox.getTrailingOptions() != null) {
          for (EncodedRecord pair : (Iterable<EncodedRecord>) dataBox.getTrailingOptions().getTable().getKids()) {
              if (pair.getHandler().getCode() == FieldKind.KIND_FLAG.getValue()) return true;
          }
      }
      return false;
  }

  /**
   * Finds the field at the given position, counting each root child and the
   * chain of fields linked from it.
   *
   * @return the field, or null if there are fewer fields
   */
  public static OutlineItem findFieldAt(ChainLinkCounter node, int findFieldAt) {
      // The count rises only when a child link is followed, so each root is compared at the count
      // its predecessor's chain reached: with roots A and C and B linked from A, A is 0, B is 1
      // and C would also be 1, so position 1 yields B. Roots whose cast gives null are skipped
      // without counting.
      int index = 0;
      Iterator iterator = node.getChildren().iterator();
      while (iterator.hasNext()) {
          OutlineItem fe = (OutlineItem)TypeUtil.cast(((ChildEntry) iterator.next()).getTarget(), OutlineItem.class);
          if (fe == null) continue;
          if (index == findFieldAt) return fe;
          while (fe.getChild() != null) {
              PdfNodeEncoder kid = fe.getChild().getTarget();
              index++;
              fe = (OutlineItem)TypeUtil.cast(kid, OutlineItem.class);
              if (index == findFieldAt) return fe;
          }
      }
      return null;
  }

  /**
   * Reads the node's image bytes and stores them encoded as text in text[0].
   */
  private static void extractText(Pipeline pipeline, OutlineItem node, String[] text, ObjectType[] kinds) throws Exception {
      text[0] = null;
      byte[] bytes = readStreamBytes(pipeline, node, kinds);
      // Null bytes leave text[0] null, which both callers treat as no image.
      if (bytes != null) text[0] = DataConverter.encodeBase64Whole(bytes);
  }
}
