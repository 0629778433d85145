/*
 * Mutable holder of one layout pass's settings: page size, margin, page number, split and
 * auto-size flags, styles, table cells, resources, a parent and style and image dictionaries. Only
 * the constructor does work, creating the ByteStreamReader from the given creator. The other
 * members are plain getters and setters without checks. They store and return the very references
 * passed in, so arrays and dictionaries are shared with callers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class LayoutState2 
{
  private int pageWidth;
  private int pageHeight;
  private int margin;
  private boolean autoSize;
  private BlockGroup layoutStyle;
  private JpegDecodeOptions textStyle;
  
  /**
   * Returned by getTableCells as the same array, so edits made through it change this state.
   */
  private int[][] tableCells;
  private ByteStreamReader graphicsState;
  private PartInfo resources;
  
  /**
   * Both dictionaries start empty, so their getters return a usable map before any setter runs.
   * setStyleMap and setImageMap replace them without checking for null.
   */
  private Dictionary<Integer, HuffmanTable3> styleMap = new Dictionary<Integer, HuffmanTable3>();
  private Dictionary<Integer, CompressedTable> imageMap = new Dictionary<Integer, CompressedTable>();
  
  private RawData parent;
  private int pageNumber;
  private ByteArrayStream pageLayout;
  private boolean allowSplit;

  public LayoutState2(ExifSerializer creator)
  {
    // graphicsState is the only field filled at construction; setGraphicsState may replace it
    // later.
    graphicsState = new ByteStreamReader(creator);
  }
  public int getPageWidth() { return pageWidth; }
  public void setTableCells(int[][] tableCells) { this.tableCells = tableCells; }
  public void setStyleMap(Dictionary<Integer, HuffmanTable3> styleMap) { this.styleMap = styleMap; }
  public void setMargin(int margin) { this.margin = margin; }
  public void setResources(PartInfo resources) { this.resources = resources; }
  public void setPageHeight(int pageHeight) { this.pageHeight = pageHeight; }
  public int[][] getTableCells() { return tableCells; }
  public void setPageLayout(ByteArrayStream buffer) { this.pageLayout = buffer; }
  public void setImageMap(
      Dictionary<Integer, CompressedTable> imageMap) { this.imageMap = imageMap; }
  public Dictionary<Integer, CompressedTable> getImageMap() { return imageMap; }
  public BlockGroup getLayoutStyle() { return layoutStyle; }
  public PartInfo getResources() { return resources; }
  public void setGraphicsState(ByteStreamReader graphicsState) { this.graphicsState = graphicsState; }
  public boolean isAutoSize() { return autoSize; }
  public JpegDecodeOptions getTextStyle() { return textStyle; }
  public ByteArrayStream getPageLayout() { return pageLayout; }
  public void setParent(RawData parent) { this.parent = parent; }
  public boolean isAllowSplit() { return allowSplit; }
  public void setPageWidth(int pageWidth) { this.pageWidth = pageWidth; }
  public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
  
  public Dictionary<Integer, HuffmanTable3> getStyleMap() 
  {
    return styleMap;
  }
  
  public RawData getParent() { return parent; }
  public int getMargin() { return margin; }
  public void setAllowSplit(boolean allowSplit) { this.allowSplit = allowSplit; }
  public int getPageHeight() { return pageHeight; }
  public void setTextStyle(JpegDecodeOptions textStyle) { this.textStyle = textStyle; }
  public int getPageNumber() { return pageNumber; }
  public void setLayoutStyle(BlockGroup layoutStyle) { this.layoutStyle = layoutStyle; }
  public ByteStreamReader getGraphicsState() { return graphicsState; }
  public void setAutoSize(boolean autoSize) { this.autoSize = autoSize; }
  

}
