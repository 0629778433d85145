/*
 * Pairs an outline record container with a catalog object and reads and writes them as a unit,
 * always outlines first. It also offers a search of the catalog's security-handler table for an
 * entry whose data header has a given type.
 */
package com.spire.pdf.packages;

public class OutlineDocument extends PdfNodeEncoder {
  
  private RecordContainer outlines = new RecordContainer();
  
  private EncryptableObject catalog = new EncryptableObject();
  
  public RecordContainer getOutlines() {
    return this.outlines;
  }
  
  public EncryptableObject getCatalog() {
    return this.catalog;
  }
  
  @Override
  public void readFrom(InputReader reader) {
    // The order must match writeTo, since both parts share one stream.
    this.outlines.read(reader);
    this.catalog.read(reader);
  }
  
  @Override
  public void writeTo(PdfDataWriter writer) {
    this.outlines.write(writer);
    this.catalog.write(writer);
  }
  
  public Object findByType(int t) {
    // A null table root simply means no match, and the method returns null.
    ImageBox root = this.catalog.getSecurityHandler().tableBox;
    if (root != null) {
      // The scan starts at index 1, so the table's first child is never examined.
      int i = 1;
      while (i < root.getChildren().size()) {
        BoxFactory entry = TypeUtil.safeCast(root.getChildren().get(i++), BoxFactory.class);
        if (entry != null)
          if (entry.getBox() != null) {
            DataBox t3 = TypeUtil.safeCast(entry.getBox(), DataBox.class);
            PdfNodeEncoder t2 = t3;
            if (t2 != null) {
              if (t3.getHeader().getType() == t)
                return t2; 
            } else {
              // When the entry is not a DataBox, it may be an ImageBox. Then only its first child
              // is checked, and the ImageBox itself is returned, not that child.
              ImageBox imgBox = TypeUtil.safeCast(entry.getBox(), ImageBox.class);
              if (imgBox != null) {
                t3 = TypeUtil.safeCast(imgBox.getChildren().get(0), DataBox.class);
                if (t3 != null && t3.getHeader().getType() == t)
                  return imgBox; 
              } 
            } 
          }  
      } 
    } 
    return null;
  }
}
