/*
 * Builds DocumentContext4 instances bound to this loader. Creation is delegated to the parent
 * context when there is one. The loader keeps one ParseContext2, which it shares with the
 * XmlNamespaceContext it exposes as its resource map.
 */
package com.spire.pdf.packages;

public class DocumentResourceLoader
  implements DocumentImplementation
{
  private XmlNamespaceContext resourceMap;
  private ParentContext parentContext;
  private ParseContext2 source;
  private String name;
  
  public DocumentResourceLoader(ParentContext parentContext, String name)
  {
    // With no source given, a fresh ParseContext2 is made for this loader alone.
    this(new ParseContext2(), parentContext, name);
  }
  
  public DocumentResourceLoader(ParseContext2 source, ParentContext parentContext, String name)
  {
    // The resource map is built over the same source object that getSource returns.
    this.resourceMap = new XmlNamespaceContext(source);
    this.source = source;
    this.parentContext = parentContext;
    this.name = name;
  }
  
  @Override
  public DocumentContext4 createDocument(String id, String type, ResourceReference ref)
  {
    DocumentContext4 loader;
    // Either the parent creates the document for this loader, or it is constructed directly. In
    // both cases the empty-string key of its namespace map is set to id, and ref is attached
    // before returning.
    if (this.parentContext != null) {
      loader = this.parentContext.newDocument(this);
    } else {
      loader = new DocumentContext4(this);
    }
    loader.getNamespaceMap().setEntry("", id);
    loader.setReference(ref);
    return loader;
  }
  
  @Override
  public boolean hasFeature(String id, String type)
  {
    // Only the name is compared against id; type is ignored, and option 5 is passed through as
    // given.
    return StringUtils2.equalsOption(this.name, id, (short)5);
  }
  
  public XmlNamespaceContext getResourceMap()
  {
    return this.resourceMap;
  }
  
  public ParentContext getParentContext()
  {
    return this.parentContext;
  }
  
  public ParseContext2 getSource()
  {
    return this.source;
  }
  
  @Override
  public ResourceReference createReference(String id, String type, String url)
  {
    return new ResourceReference(id, type, url, null, null);
  }
  
  /**
   * Returns this loader for any id and type.
   */
  @Override
  public Object getFeature(String id, String type)
  {
    return this;
  }
}
