/*
 * Builds an XPS package incrementally as pages are produced. The constructor opens the fixed
 * document part with its print ticket, each page is bracketed by startPage and finish, and write
 * assembles the remaining package parts. Between startPage and finish, callers may add page
 * tickets, named elements and container entries. Names become link targets written through the
 * current appearance writer and are queued as pending names, which finish emits inside the page
 * element. Outline entries accumulate across all pages and become the document structure part.
 * write must come after the last finish, because it closes the fixed document writer before adding
 * the sequence, properties, structure, content types and relationships.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class XpsDocumentWriter
{
  private XpsPackage xpsPackage;
  /**
   * Shared state for the whole document: options, document info, the font table and the part of
   * the page currently being written.
   */
  private WriterContext documentContext;
  /**
   * Stays open from the constructor until write; startPage opens a child element in it and finish
   * closes that element.
   */
  private XmlWriter fixedDocumentWriter;
  /**
   * Replaced by every startPage and null before the first one, so finish, addResourceName and
   * getAppearanceWriter need a started page.
   */
  private AppearanceWriter appearanceWriter;
  /**
   * Source names that already have a link target, across the whole document; a name is registered
   * at most once.
   */
  private ArrayList usedNames = new ArrayList();
  private ArrayList outlineEntries = new ArrayList();
  /**
   * Link target names created on the current page; finish writes them out and clears the list so
   * the next page starts empty.
   */
  private ArrayList pendingNames = new ArrayList();
  /**
   * Maps a formatted width/height key to a ticket part name, so pages of equal size share one
   * ticket part.
   */
  private Hashtable ticketIds = new Hashtable();
  /**
   * Gives each container entry a distinct name; the value is formatted before it is incremented,
   * so the first name uses 0.
   */
  private int elementCounter;
  /**
   * Level of the most recent outline entry, starting at 0, used to limit how deep the next entry
   * may go.
   */
  private int lastDepth;
  /**
   * Size of the first page, reused for the document sequence's print ticket; stays default if no
   * page ticket is added.
   */
  private SizeVector pageSize = new SizeVector();
  /**
   * Number of the page being written, starting at 1 and advanced by finish.
   */
  private int pageNumber = 1;

  public XpsDocumentWriter(XpsPackage paramXpsPackage, WriterOptions paramWriterOptions)
  {
    this.xpsPackage = paramXpsPackage;
    // The context must exist before updateOptions, which stores the options in it.
    this.documentContext = new WriterContext(this.xpsPackage, paramWriterOptions.getConversionSettings());
    updateOptions(paramWriterOptions);
    // Opens the root element so startPage can append page references to it.
    writeFixedDocumentPart();
  }

  /**
   * The sequence's ticket uses the first page's size, and the relationship is attached to the part
   * passed in rather than to the new ticket part.
   */
  private void writeDocumentPrintTicket(FontPart paramPackagePart)
  {
    FontPart localPackagePart = new FontPart(PrimaryLabels.getString(""), "application/vnd.ms-printing.printticket+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    PrintTicketWriter.writeTicket(new XmlWriter(localPackagePart.getStream(), true), this.pageSize, false);
    paramPackagePart.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/printticket", localPackagePart.getName(), false);
  }

  /**
   * The sequence part is written and closed in one go, pointing at a single document source, then
   * registered at package level and given its own ticket.
   */
  private void writeFixedDocumentSequence()
  {
    FontPart localPackagePart = new FontPart(BlockCell.getString(""), "application/vnd.ms-package.xps-fixeddocumentsequence+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    XmlWriter localXmlWriter = new XmlWriter(localPackagePart.getStream(), false);
    localXmlWriter.writeStartRoot(PrimaryLabels.getString(""));
    localXmlWriter.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06");
    localXmlWriter.writeStartElement(BlockCell.getString(""));
    localXmlWriter.writeAttribute("Source", PrimaryLabels.getString(""));
    localXmlWriter.writeEndElement();
    localXmlWriter.close();
    this.xpsPackage.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation", BlockCell.getString(""), false);
    writeDocumentPrintTicket(localPackagePart);
  }

  private void writeDocumentStructure()
  {
    // No structure part or relationship is written when no outline entries were added.
    if (this.outlineEntries.size() <= 0)
      return;
    FontPart localPackagePart = new FontPart(PrimaryLabels.getString(""), "application/vnd.ms-package.xps-documentstructure+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    XmlWriter localXmlWriter = new XmlWriter(localPackagePart.getStream(), false);
    localXmlWriter.writeStartRoot(BlockCell.getString(""));
    localXmlWriter.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06/documentstructure");
    localXmlWriter.writeStartElement(PrimaryLabels.getString(""));
    localXmlWriter.writeStartElement(BlockCell.getString(""));
    localXmlWriter.writeAttribute(PrimaryLabels.getString(""), BlockCell.getString(""));
    Iterator localIterator = this.outlineEntries.iterator();
    while (localIterator.hasNext())
    {
      OutlineEntry localOutlineEntry = (OutlineEntry)localIterator.next();
      localXmlWriter.writeStartElement(PrimaryLabels.getString(""));
      localXmlWriter.writeAttribute(BlockCell.getString(""), Integer.toString(localOutlineEntry.getLevel()));
      localXmlWriter.writeAttribute("Description", localOutlineEntry.getDescription());
      // The entry's target name is placed into a format string to build the link reference.
      localXmlWriter.writeAttribute(PrimaryLabels.getString(""), StringUtils2.format(BlockCell.getString(""), localOutlineEntry.getTarget()));
      localXmlWriter.writeEndElement();
    }
    localXmlWriter.writeEndElement();
    localXmlWriter.writeEndElement();
    localXmlWriter.close();
    // The relationship is added to a part looked up by name, so that part must already be in the
    // package.
    this.xpsPackage.getParts().getPart(PrimaryLabels.getString("")).getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/documentstructure", BlockCell.getString(""), false);
  }

  /**
   * The fixed document part gets a default ticket, unlike the sequence and page tickets, which are
   * built from a size.
   */
  private void writeFixedDocumentPrintTicket(FontPart paramPackagePart)
  {
    FontPart localPackagePart = new FontPart(BlockCell.getString(""), "application/vnd.ms-printing.printticket+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    PrintTicketWriter.writeDefaultTicket(new XmlWriter(localPackagePart.getStream(), true));
    paramPackagePart.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/printticket", localPackagePart.getName(), false);
  }

  /**
   * Returns an empty string for a name already registered, so a duplicate writes no text, queues
   * no target and yields an empty target for any outline entry built from it; e.g. adding "A"
   * twice creates one target and returns "" the second time.
   */
  private String addResourceName(String paramString, Point4 paramPoint4)
  {
	  String str = "";
    if (!this.usedNames.contains(paramString))
    {
      str = this.documentContext.createLinkTargetName(paramString);
      this.appearanceWriter.writeText(str, paramPoint4);
      msArrayList.add(this.pendingNames, str);
      msArrayList.add(this.usedNames, paramString);
    }
    return str;
  }

  private void writeFixedDocumentPart()
  {
    FontPart localPackagePart = new FontPart(BlockCell.getString(""), "application/vnd.ms-package.xps-fixeddocument+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    this.fixedDocumentWriter = new XmlWriter(localPackagePart.getStream(), false);
    this.fixedDocumentWriter.writeStartRoot(PrimaryLabels.getString(""));
    this.fixedDocumentWriter.writeAttribute("", "http://schemas.microsoft.com/xps/2005/06");
    // The root element is left open here; it spans all pages until write closes the writer.
    writeFixedDocumentPrintTicket(localPackagePart);
  }

  private void writeCoreProperties()
  {
    FontPart localPackagePart = new FontPart(PrimaryLabels.getString(""), "application/vnd.openxmlformats-package.core-properties+xml");
    this.xpsPackage.getParts().addPart(localPackagePart);
    CorePropertiesWriter.write(new XmlWriter(localPackagePart.getStream(), false), this.documentContext.getDocumentInfo().getTitle(), this.documentContext.getDocumentInfo().getSubject(), this.documentContext.getDocumentInfo().getCreator(), this.documentContext.getDocumentInfo().getKeywords(), this.documentContext.getDocumentInfo().getDescription(), this.documentContext.getDocumentInfo().getLastModifiedBy(), this.documentContext.getDocumentInfo().getRevision(), this.documentContext.getDocumentInfo().getLastPrinted(), this.documentContext.getDocumentInfo().getCreated(), this.documentContext.getDocumentInfo().getModified(), this.documentContext.getDocumentInfo().getCategory());
    this.xpsPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", BlockCell.getString(""), false);
  }

  public void updateOptions(WriterOptions paramWriterOptions)
  {
    this.documentContext.setOptions(paramWriterOptions);
  }

  public AppearanceWriter getAppearanceWriter()
  {
    return this.appearanceWriter;
  }

  public void finish()
  {
    // The pending-name block is written only when the current page created at least one target.
    if ((this.pendingNames != null) && (this.pendingNames.size() > 0))
    {
      this.fixedDocumentWriter.writeStartElement(PrimaryLabels.getString(""));
      Iterator localIterator = this.pendingNames.iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        this.fixedDocumentWriter.writeStartElement(BlockCell.getString(""));
        this.fixedDocumentWriter.writeAttribute("Name", str);
        this.fixedDocumentWriter.writeEndElement();
      }
      this.pendingNames.clear();
      this.fixedDocumentWriter.writeEndElement();
    }
    // Closes the page element opened by startPage, so calls must pair with it.
    this.fixedDocumentWriter.writeEndElement();
    this.appearanceWriter.finish();
    // Advancing here makes the next startPage and addPageTicket use the following page number.
    this.pageNumber += 1;
  }

  public void addNamedElement(PdfName2 paramPdfName)
  {
    String str = addResourceName(paramPdfName.getValue(), paramPdfName.getLocation());
    // The link target is created regardless; an outline entry is added only when the configured
    // level is positive and the name has no slash prefix.
    if ((getOptions().getNamedDestinationLevel() > 0) && (!paramPdfName.hasSlashPrefix()))
      addOutlineEntry(getOptions().getNamedDestinationLevel(), paramPdfName.getValue(), str);
  }

  public void addPageTicket(SizeVector paramSizeVector)
  {
    // Only the size given while on page 1 is kept for the sequence ticket; later calls on other
    // pages leave it unchanged.
    if (this.pageNumber == 1)
      this.pageSize = paramSizeVector;
    String str1 = StringUtils2.format(BlockCell.getString(""), paramSizeVector.getWidth(), paramSizeVector.getHeight());
    String str2 = (String)this.ticketIds.get(str1);
    // One print ticket part is written per distinct page size
    if (str2 == null)
    {
      // The part is named from the page where the size first appears; e.g. sizes A, B, A on pages
      // 1 to 3 create tickets from pages 1 and 2, and page 3 reuses page 1's.
      str2 = StringUtils2.format(PrimaryLabels.getString(""), this.pageNumber);
      this.ticketIds.put(str1, str2);
      FontPart localPackagePart = new FontPart(str2, "application/vnd.ms-printing.printticket+xml");
      this.xpsPackage.getParts().addPart(localPackagePart);
      PrintTicketWriter.writeTicket(new XmlWriter(localPackagePart.getStream(), true), paramSizeVector, true);
    }
    // Needs the current page part, which exists only after startPage has called beginPage.
    this.documentContext.getCurrentPagePart().getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/printticket", str2, false);
  }

  public DocumentInfoWrapper getDocumentInfo()
  {
    return this.documentContext.getDocumentInfo();
  }

  public void addOutlineEntry(int paramInt, String paramString1, String paramString2)
  {
    // A level may be at most one deeper than the previous entry
    if (paramInt > this.lastDepth)
      paramInt = this.lastDepth + 1;
    OutlineEntry localOutlineEntry = new OutlineEntry(paramInt, paramString1, paramString2);
    msArrayList.add(this.outlineEntries, localOutlineEntry);
    this.lastDepth = paramInt;
  }

  public void setDocumentInfo(DocumentInfoWrapper paramDocumentInfoWrapper)
  {
    this.documentContext.setDocumentInfo(paramDocumentInfoWrapper);
  }

  public WriterOptions getOptions()
  {
    return this.documentContext.getOptions();
  }

  public void addContainerEntry(ContentElement paramContentElement)
  {
    // Only elements shallower than the maximum outline depth get a target and an entry; depth 0
    // requests level 1, which addOutlineEntry may still clamp.
    if (paramContentElement.getDepth() < getOptions().getMaxOutlineDepth())
    {
      String str = addResourceName(StringUtils2.format(PrimaryLabels.getString(""), this.elementCounter++), paramContentElement.getMatrix());
      addOutlineEntry(paramContentElement.getDepth() + 1, paramContentElement.getName(), str);
    }
  }

  public void startPage(float paramFloat1, float paramFloat2)
  {
    this.fixedDocumentWriter.writeStartElement(PrimaryLabels.getString(""));
    this.fixedDocumentWriter.writeAttribute("Source", StringUtils2.format(BlockCell.getString(""), this.pageNumber));
    // The context must begin the page before the appearance writer is built, since that writer
    // takes the new page part's stream.
    this.documentContext.beginPage(this.pageNumber);
    this.appearanceWriter = new AppearanceWriter(this.documentContext, new AttributeWriter((ByteSink2) this.documentContext.getCurrentPagePart().getStream(), true), true);
    // The header receives the page number and the two dimensions given to startPage.
    this.appearanceWriter.writePageHeader(this.pageNumber, paramFloat1, paramFloat2);
  }

  public void write()
  {
    // Restricted-font relationships are added to a part looked up by name, one for each font whose
    // embedding is restricted, keyed by the font table entry's key.
    FontPart localPackagePart = this.xpsPackage.getParts().getPart(BlockCell.getString(""));
    Iterator localIterator = this.documentContext.getFonts().iterator();
    while (localIterator.hasNext())
    {
     DictionaryEntry localDictionaryEntry = (DictionaryEntry)localIterator.next();
      if (((GlyphWidthCache)localDictionaryEntry.getValue()).getFont().isEmbeddingRestricted())
        localPackagePart.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/restricted-font", (String)localDictionaryEntry.getKey(), false);
    }
    // Closing the fixed document writer ends the root element after all pages, so no page may be
    // started after write.
    this.fixedDocumentWriter.close();
    writeFixedDocumentSequence();
    writeCoreProperties();
    writeDocumentStructure();
    this.documentContext.finish();
    // Content types and relationships are written last, so they cover every part and relationship
    // added before.
    ContentTypesWriter.write(this.xpsPackage, false);
    RelationshipsWriter.write(this.xpsPackage, false);
  }
}
