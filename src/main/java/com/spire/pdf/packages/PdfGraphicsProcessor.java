/*
 * Records drawing operations as a tree of PdfContentNode containers instead of painting them,
 * stamping nodes with the current transform and copying stroke and fill settings from the graphics
 * state onto DrawItems. New nodes go into currentContainer: the top of currentStack when that
 * stack holds anything, otherwise the top of containerStack. onAttach and onDeactivate push a
 * container and a fresh currentStack, while onDetach and onActivate pop them, so the calls must
 * come in pairs. emitPattern can leave a pending fill item that the next emitState completes with
 * stroke settings instead of adding a second item.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.io.InputStream;
import java.util.Iterator;

public class PdfGraphicsProcessor extends AbstractPdfCanvas
{
  /**
   * Fill item from emitPattern that the next emitState, while drawing, fills in with stroke
   * settings; cleared once used.
   */
  private DrawItem pendingState;
  private boolean recordingText;
  private boolean pendingFill;
  public boolean trackBounds;
  /**
   * Earlier currentStack objects, pushed by pushStateStack and initGraphics and restored by
   * popStateStack.
   */
  private Stack savedStacks = new Stack();
  /**
   * Base containers, never emptied by the constructors; its top receives children whenever
   * currentStack is empty.
   */
  private Stack containerStack = new Stack();
  public boolean forceStroke = false;
  /**
   * Clip containers pushed by paintImpl; its top takes precedence over containerStack.
   */
  private Stack currentStack = new Stack();
  private boolean ignoreBounds = false;

  public PdfPage2 page2;

  /**
   * Maps cap style 1 to 2 and every other value to 0.
   */
  public static int convertCap(int capStyle)
  {
    int result = 0;
    switch (capStyle)
    {
      case 1:
        result = 2;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Maps join style 2 to 1 and 1 to 2; any other value gives 0.
   */
  public static int convertJoin(int style)
  {
    int result = 0;
    switch (style)
    {
      case 2:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
    }
    return result;
  }

  /**
   * Has an empty body, so each call only evaluates its argument.
   */
  private static void logUnsupported(String operation)
  {
  }

  /**
   * After the delegated constructor, this pushes a second node, so containerStack holds two nodes
   * and currentContainer returns the newer one, not the node inside the clip.
   */
  public PdfGraphicsProcessor(Document3 document)
  {
    this(document, PlatformFactory.createMatrix(OperatorKind.DEFAULT));

    containerStack.push(new PdfContentNode());
  }

  public PdfGraphicsProcessor(Document3 document,
    GraphicsState2 transform)
  {
    super(OperatorKind.PS, document,transform);
    page2 = (PdfPage2) document;

    // The clip, sized to the canvas, wraps this first base container and is registered in the
    // page's clip list.
    containerStack.push(new PdfContentNode());
    ClipHandler clip = new ClipHandler(getWidth(), getHeight());
    clip.addChild(currentContainer());
    msArrayList.add(page2.getClipList(), clip);
    // Fill and stroke colours start with all three byte components at zero.
    getGraphicsState().setFillColor(
    new ColorStopList((byte) 0, (byte) 0, (byte) 0));
    getGraphicsState().setStrokeColor(
    new ColorStopList((byte) 0, (byte) 0, (byte) 0));
  }

  /**
   * The caller seeds storage[0] with the current line width; the loop advances before reading, so
   * the head node itself is never compared, only the nodes after it. The minimum comes back
   * through the same slot.
   */
  private void findMinWidth(float[] storage)
  {
    LinkedNode2 node = (LinkedNode2) ((Layout3)getGraphicsState()).getHead();
    while (node.hasNext())
    {
      node = (LinkedNode2) node.next();
      storage[0] = Math.min(storage[0], ((GraphicsState) node).getLineWidth());
    }
  }

  /**
   * Same walk as findMinWidth, but takes the smallest opacity along the chain.
   */
  private void findMinOpacity(float[] storage)
  {
    LinkedNode2 node = (LinkedNode2) ((Layout3)getGraphicsState()).getHead();
    while (node.hasNext())
    {
      node = (LinkedNode2) node.next();
      storage[0] = Math.min(storage[0], ((GraphicsState) node).getOpacity());
    }
  }

  /**
   * Saves the working stack and starts an empty one, so currentContainer falls back to
   * containerStack until paintImpl pushes again.
   */
  private void pushStateStack()
  {
      savedStacks.push(currentStack);
      currentStack = new Stack();
  }

  /**
   * Always clears signal[0], and adds the block's element only when it is a PdfTextRun; when
   * recordingText is set, the run's glyph advances are rebuilt first.
   */
  private void applyTextRun(ContentSource block,GraphicsContext[] signal)
  {
    signal[0] = null;
    PdfTextRun pdfRun = TypeUtil.cast(TypeUtil.cast(block, TextElement.class).getElement(), PdfTextRun.class);
    if (pdfRun != null)
    {
      if (recordingText)
      {
        TextBuilder builder = new TextBuilder();
        double offset = 0.0;
        Iterator iterator = block.getRuns().iterator();
        CharInfo previous = null;
        while (iterator.hasNext())
        {
      CharInfo run = (CharInfo) iterator.next();
      if (previous != null)
      {
        // Each advance is the previous glyph's width plus character spacing, plus word spacing
        // when its character code is 32; width 5, character spacing 1 and word spacing 2 on a
        // code-32 glyph give 8.
        double position =(previous.getCharCode() == 32) ?
              offset + (previous.getWordSpacing() + previous.getCharacterSpacing())
              : offset + previous.getCharacterSpacing();
            builder.addRun(null, (float) position, (float) previous.getWidthTable().x, -(float) previous.getWidthTable().y);
            // Resetting and then adding the current glyph's width leaves offset equal to that
            // glyph's width when it is emitted on the next pass.
            offset = 0.0;
      }
      offset += run.getWidthTable().width;
      previous = run;
        }
        // The last glyph has no successor, so it is emitted after the loop.
        if (previous != null)
        {
      double position =(previous.getCharCode() == 32) ?
              offset + (previous.getWordSpacing() + previous.getCharacterSpacing())
              : offset + previous.getCharacterSpacing();
          builder.addRun(null, (float) position, (float) previous.getWidthTable().x, -(float) previous.getWidthTable().y);
        }
        pdfRun.setRuns(builder.build());
      }
      currentContainer().addChild(pdfRun);
    }
  }

  private void popStateStack()
  {
    // With nothing saved, the working stack stays as it is, so an extra pop does nothing.
    if (savedStacks.size() > 0)
    {
      currentStack = TypeUtil.cast(savedStacks.pop(), Stack.class);
    }
  }

  /**
   * Maps 1 to 2 and 0 to 0; every other value gives 1.
   */
  public static int convertAlignment(int value)
  {
    int result = 1;
    switch (value)
    {
      case 1:
        result = 2;
        break;
      case 0:
        result = 0;
        break;
    }
    return result;
  }

  /**
   * Pairs with restoreState, which pops the stack pushed here.
   */
  public void beginLayer(GraphicsContext layer)
  {
    pushStateStack();
    getGraphicsState().pushState(layer);
  }

  @Override
  public void prepareDrawing()
  {
    logUnsupported(ErrorCatalog.xorDecode(""));
  }

  public void addElement(PdfContentNode item)
  {
    // The node remembers the transform that was current when it was added.
    item.setExtraData((AffineMatrix8)
      getGraphicsState().getTransform().getMatrix());
    currentContainer().addChild(item);
  }

  @Override
  public void buildContent(ContentSource block, GraphicsContext[] out)
  {
    PdfTextRun pdfRun = TypeUtil.cast(TypeUtil.cast(block, TextElement.class).getElement(), PdfTextRun.class);
    applyTextRun(block, out);
  }

  public void setRecordingText(boolean recordingText)
  {
    this.recordingText = recordingText;
  }

  @Override
  public void onAttach(StateOperation operation)
  {
    containerStack.push(new PdfContentNode());
    pushStateStack();
  }

  @Override
  public void onDetach(StateOperation operation)
  {
    // Restoring the stack first makes currentContainer resolve to the enclosing container, which
    // then receives the finished subtree as a child.
    popStateStack();
    PdfContentNode node = TypeUtil.cast(containerStack.pop(), PdfContentNode.class);
    currentContainer().addChild(node);
  }

  public PdfContentNode currentContainer()
  {
    return (currentStack.size() > 0) ? TypeUtil.cast(currentStack.peek(), PdfContentNode.class) : TypeUtil.cast(containerStack.peek(), PdfContentNode.class);
  }

  @Override
  public void drawImage(InputStream imageData, ContentHandler handler)
  {
    logUnsupported(StringTable.xorDecode(""));
  }

  @Override
  public void onActivate(StateOperation state)
  {
    // The container pushed by onDeactivate is dropped without being attached, so nothing drawn
    // between the two calls stays in the tree.
    containerStack.pop();
    getGraphicsState().removeState(state);
    popStateStack();
  }

  @Override
  public void handleNode(Shading item)
  {
    // Acts only while pendingFill is set, passing the smallest line width along the state chain
    // and the canvas height.
    if (pendingFill)
    {
      float[] storage = new float[] {getGraphicsState().getLineWidth()};
      findMinWidth(storage);
      float width = storage[0];
      item.applyTo(currentContainer(), width, getHeight());
    }
  }

  /**
   * Transforms the vector (value, 0) by the current transform and returns its length, with a floor
   * of 0.1; under a uniform scale of 2 a value of 3 gives 6, and 0 gives 0.1.
   */
  public double measureLength(double value)
  {
    float[] output = new float[] {0};
    float[] buffer = new float[] {0};
    getGraphicsState().getTransform().transformVector((float) value, 0.0F, output, buffer);
    float width = output[0];
    float height = buffer[0];
    double length = Math.sqrt(width * width + height * height);
    return (length < 0.1) ? 0.10000000149011612 : length;
  }

  @Override
  public Document3 getDocumentInfo()
  {
    logUnsupported(ErrorCatalog.xorDecode(""));
    return page2;
  }

  public boolean isIgnoreBounds()
  {
    return ignoreBounds;
  }

  @Override
  public void applyState(Shape2 state)
  {
    // A PdfBitmap3 supplies its own image; any other shape becomes a new image at the origin,
    // sized from the shape and built from its element's bytes.
    PdfImage2 image = (state instanceof PdfBitmap3)
      ? (PdfImage2) ((PdfBitmap3) state).getImage()
    : new PdfImage2(new Point4(0.0F, 0.0F),
      new SizeVector(state.getWidth(), state.getHeight()),
      ((PdfImage2)state.getElement()).getBytes());

    PdfContentNode node = new PdfContentNode();
    node.setExtraData((AffineMatrix8)
      getGraphicsState().getTransform().getMatrix());
    node.addChild(image);
    currentContainer().addChild(node);
  }

  public void applyFont(CellVisitor fontSettings, DrawItem item)
  {
    item.setCellVisitor(fontSettings);
    currentContainer().addChild(item);
  }

  @Override
  public void emitState(GlyphRun entry,GraphicsContext signal)
  {
    // While drawing, a pending fill item from emitPattern takes the stroke style and width, so one
    // item carries both fill and stroke and no second item is added.
    if (drawing && pendingState != null)
    {
      pendingState.setCellVisitor(
      TypeUtil.cast(entry.getElement(), CellVisitor.class));
      if (pendingState.getItemState() != null)
      {
        pendingState.getItemState().setWidth((float) measureLength(
        getGraphicsState().getScale()));
      }
      pendingState = null;
    }
    else
    {
      // Outside that case the stroke width is the current scale measured through the transform,
      // and 0 becomes 1.
      entry.setWidth((float) measureLength(getGraphicsState().getScale()));
      if (entry.getWidth() == 0.0F) entry.setWidth(1.0F);
      CellVisitor fontStyle = TypeUtil.cast(entry.getElement(), CellVisitor.class);
      int dashPhase = convertAlignment(getGraphicsState().getLineCap());

      if (getGraphicsState().getDashArray() != null)
      {
        int arrayLength = getGraphicsState().getDashArray().length;

        // Dashing applies only when the array has at least two entries and the second is larger
        // than 0.01 in magnitude.
        if ((arrayLength > 1)
            && (Math.abs(getGraphicsState().getDashArray()[1]) > 0.01F))
        {
          fontStyle.setDashScale(1.0F);
          float[] dashArray = new float[arrayLength];
          System.arraycopy(getGraphicsState().getDashArray(), 0, dashArray, 0, arrayLength);

          int dashIndex = 0;
          int j = 0; while (j < dashArray.length)
          {
            // Scales each entry through the transform, working on a copy so the graphics state's
            // own array stays as it is.
            float length = (float) measureLength(dashArray[dashIndex]);
            dashArray[dashIndex] = length;
            j = ++dashIndex;
          }
          // With a nonzero cap value each dash grows by 1 and the following gap shrinks by 1;
          // under scale 2 the pattern [3, 3] becomes [6, 6] and then [7, 5].
          if (dashPhase != 0)
          {
            dashArray[0] += 1.0F;
            if (dashArray.length > 1)
            {
              dashArray[1] -= 1.0F;
            }
          }
          dashIndex = j = 0; while (j < dashArray.length)
          {
            // Entries below 1 are raised to 1, so no dash or gap ends up shorter than one unit.
            if (dashArray[dashIndex] < 1.0F)
            {
              dashArray[dashIndex] = 1.0F;
            }
            j = ++dashIndex;
          }
          fontStyle.setDashArray(dashArray);
          fontStyle.setDashCap(
          convertCap(getGraphicsState().getLineCap()));
        }
      }
      // Start and end caps both get the convertAlignment result for the line cap, which differs
      // from the convertCap mapping used for dash caps.
      fontStyle.setStartCap(dashPhase);
      fontStyle.setLineJoin(
      convertJoin(getGraphicsState().getLineJoin()));
      fontStyle.setMiterLimit(getGraphicsState().getMiterLimit());
      fontStyle.setEndCap(dashPhase);
      DrawItem pi = TypeUtil.cast(signal.getElement(), DrawItem.class);
      pi.setCellVisitor(TypeUtil.cast(entry.getElement(), CellVisitor.class));
      float[] localValues = new float[] {getGraphicsState().getOpacity()};
      findMinOpacity(localValues);
      float state = localValues[0];
      // An opacity below 1 goes into the paint's alpha, or else into the alpha byte of a plain
      // colour; 0.5 gives (int) 127.5 = 127.
      if (state != 1.0F)
      {
        AlphaEffect pis = TypeUtil.cast(pi.getItemState().getPaint(), AlphaEffect.class);
        if (pis != null)
        {
          pis.setAlpha(state);
        }
        else
        {
          ColoredAnnotation ca = TypeUtil.cast(pi.getItemState().getPaint(), ColoredAnnotation.class);
          if ((ca != null) && (state != 1.0F))
          {
            ColorValue cc = ca.getColor();
            ca.setColor(
            ColorValue.fromArgb((int) (state * 255.0F), cc.red(), cc.green(), cc.blue()));
          }
        }
      }
      currentContainer().addChild(pi);
    }
  }

  @Override
  public void emitPattern(Paint item,GraphicsContext signal)
  {
    float[] localValues = new float[] {getGraphicsState().getLineWidth()};
    findMinWidth(localValues);
    float state = localValues[0];
    DrawItem pi = TypeUtil.cast(signal.getElement(), DrawItem.class);
    pi.setDefaultRule(TypeUtil.cast(item.getElement(), DefaultRule.class));
    AlphaEffect pis = TypeUtil.cast(pi.getPaint(), AlphaEffect.class);
    if (pis != null)
    {
      pis.setAlpha(state);
    }
    else
    {
      ColoredAnnotation ca = TypeUtil.cast(pi.getPaint(), ColoredAnnotation.class);
      if ((ca != null) && (state != 1.0F))
      {
        ColorValue cc = ca.getColor();
        ca.setColor(
        ColorValue.fromArgb((int) (state * 255.0F), cc.red(), cc.green(), cc.blue()));
      }
    }
    // While drawing, the item is remembered so the next emitState merges its stroke into it.
    if (drawing) pendingState = pi;
    currentContainer().addChild(pi);
  }

  @Override
  public void readContent(InputSource source, ContentHandler handler)
  {
  }

  /**
   * Wraps the image in its own node, so the transform stamp applies to that image alone.
   */
  public void addImage(PdfImage2 image)
  {
    PdfContentNode node = new PdfContentNode();
    node.setExtraData((AffineMatrix8)
      getGraphicsState().getTransform().getMatrix());
    node.addChild(image);
    currentContainer().addChild(node);
  }

  public boolean isRecordingText()
  {
    return recordingText;
  }

  public void setIgnoreBounds(boolean ignoreBounds)
  {
    this.ignoreBounds = ignoreBounds;
  }

  public void addTextPath(PdfTextRun path)
  {
    PdfContentNode node = new PdfContentNode();
    node.setExtraData((AffineMatrix8)
      getGraphicsState().getTransform().getMatrix());
    // The node also refers to the current clip path's DrawItem.
    node.setParentRef((DrawItem)
      getGraphicsState().getClipPath().getElement());
    node.addChild(path);
    currentContainer().addChild(node);
  }

  public boolean isPendingFill()
  {
    return pendingFill;
  }

  @Override
  public void initGraphics()
  {
    super.initGraphics();
    // The saved stack and the working stack are separate objects after the deep clone, so changes
    // made while working leave the saved copy intact until refreshGraphicsState pops it.
    savedStacks.push(currentStack);
    currentStack = TypeUtil.cast(currentStack.deepClone(), Stack.class);
  }

  @Override
  public boolean isCached()
  {
    return true;
  }

  public void restoreState()
  {
    popStateStack();
  }

  public void setPendingFill(boolean pendingFill)
  {
    this.pendingFill = pendingFill;
  }

  @Override
  public void refreshGraphicsState()
  {
    super.refreshGraphicsState();
    // The saved stack is restored only while a graphics state exists.
    if (getGraphicsState() != null)
    {
      popStateStack();
    }
  }

  @Override
  public void transformAndAppend(float a, float b, float c, float d, float e, float f)
  {
    GraphicsState2 m = getGraphicsState().getTransform();
    // Rebuilds the current transform's six elements, multiplies in the given matrix and writes the
    // product back into the same transform.
    Matrix5 old = new Matrix5(m.getM00(), m.getM10(), m.getM01(),
                  m.getD(), m.getM02(), m.getF());
    old.multiply(new Matrix5(a, b, c, d, e, f));
    float[] elems = old.toArray();
    getGraphicsState().getTransform().setTransform(elems[0], elems[1], elems[2], elems[3], elems[4], elems[5]);
  }

  @Override
  public void lineTo(float x, float y)
  {
    logUnsupported(StringUtils2.format(ErrorCatalog.xorDecode(""), new Object[] {
      Float.valueOf(x), Float.valueOf(y) }));
  }

  @Override
  public void onDeactivate(StateOperation operation)
  {
    containerStack.push(new PdfContentNode());
    pushStateStack();
  }

  @Override
  public void paintImpl(GraphicsContext node, AreaFillMode mode)
  {
    // A null node leaves the tree and stacks unchanged.
    if (node != null)
    {
      PdfContentNode parent = new PdfContentNode();
      currentContainer().addChild(parent);
      // Pushing the new container makes it current, so later content nests inside this clip until
      // the stack is popped.
      currentStack.push(parent);
      GraphicsContext clone = node.copy();
      clone.setPaint(getGraphicsState().getTransform());
      // The matrix (1, 0, 0, -1, 0, height) mirrors y, sending y to height minus y.
      clone.setPaint(PlatformFactory.createMatrixFromFloats( 1.0F, 0.0F, 0.0F, -1.0F, 0.0F,
        getHeight(), getResources()));
      parent.setParentRef(
      TypeUtil.cast(clone.getElement(), DrawItem.class).copy());
      // NonZero maps to fill mode 1 and Alternate to 0; any other mode throws, after the container
      // has already been added and pushed.
      switch (mode)
      {
      case NonZero:
        parent.getClip().setFillMode(1);
        break;
      case Alternate:
        parent.getClip().setFillMode(0);
        break;
      default:
        throw new IllegalArgumentException(StringTable.xorDecode(""));
      }
    }
  }
}
