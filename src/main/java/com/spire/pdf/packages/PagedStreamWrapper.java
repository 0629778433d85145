package com.spire.pdf.packages;

public class PagedStreamWrapper
  extends KeyedNodeStream<AbstractKeyedNode>
{
  private final PagedStream delegate;

  public PagedStreamWrapper()
  {
    this.delegate = new PagedStream();
  }

  public PagedStreamWrapper(AbstractKeyedNode node) {
    this.delegate = new PagedStream(TypedNode.leftOf((TypedNode)node));
  }

  public PagedStreamWrapper(AnnotationSettings context, boolean flag) {
    super(context, flag);
    this.delegate = new PagedStream(context, flag);
  }

  @Override
  public int read()
  {
    return this.delegate.read();
  }

  @Override
  public void reset()
  {
    this.delegate.reset();
  }

  @Override
  public int write(ByteBuffer3 buffer)
  {
    return this.delegate.write(buffer);
  }

  @Override
  public boolean isSupported()
  {
    return true;
  }

  @Override
  public TypedNode createNode(AnnotationSettings context)
  {
    return new TypedNode(context, 0, true);
  }
}
