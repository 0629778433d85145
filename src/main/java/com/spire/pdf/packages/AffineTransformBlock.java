/*
 * A record made of a rectangle, an object slot, a two-value bounds point and a ShadingRef region.
 * readFrom writes these into a byte buffer and write reads them back in the same order. visit
 * draws the region's path bent by a CurveTransformer and fills it with the object selected by
 * objectSlot.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class AffineTransformBlock extends ByteStreamBase {

  public int objectSlot;

  public ShadingRef content;

  public IntRect headerRef;

  public IntPoint bounds;

  @Override
  public int readFrom(byte[] buffer, int startOfs) {
    ByteCodec2.writeRect(buffer, startOfs, headerRef);
    startOfs += 16;

    ByteCodec2.writeInt(buffer, startOfs, content.getByteSize());
    startOfs += 4;

    ByteCodec2.writeInt(buffer, startOfs, objectSlot);
    startOfs += 4;

    ByteCodec2.writePoint(buffer, startOfs, bounds);
    startOfs += 8;

    ShadingRef type = content;
    return type.writeRegion(buffer, startOfs);
  }

  @Override
  public int available() {
    return 72;
  }

  @Override
  public void write(byte[] buffer, int startOfs, int length) throws PdfException9, IOException {
    // The stored region size is read past without being used; the region's own readRegion decides
    // how many bytes it takes.
    headerRef = ByteCodec2.readRect(buffer, startOfs);

    // skip the rectangle and the stored size of the region
    startOfs += 16 + 4;

    objectSlot = ByteCodec2.readInt(buffer, startOfs);
    startOfs += 4;

    bounds = ByteCodec2.readIntPoint(buffer, startOfs);
    startOfs += 8;

    content = new ShadingRef();
    content.readRegion(buffer, startOfs);
  }

  @Override
  public void visit(PdfContentProcessor wrapper, ContentContext context, int level) throws PdfException9 {

	  float width = 0;
	  double scaleX = 0;
	  double scaleY = 0;
	  // The shorter axis is scaled up before bending. For example, bounds (200,100) give scaleY 2,
	  // scaleX 1 and width 200, while bounds (100,200) give scaleX 2, scaleY 1 and width 200.
	  if(bounds.x > bounds.y) {
		  scaleY = (float)bounds.x/bounds.y;
		  scaleX = 1;
		  width = bounds.x;
	  } else {
		  scaleY = 1;
		  scaleX = (float)bounds.y/bounds.x;
		  width = bounds.y;
	  }
	  
	  
	  NumericSink vectorPath = new PathShape2(content).getPaint(
			  AffineMatrix3.getScaleInstance(scaleX, scaleY));
	  
	  GeneralPath path = new GeneralPath(vectorPath.getWindingRule());
	  path.appendPath(vectorPath, false);


	  // The larger bounds value becomes the CurveTransformer's first argument. The bent path is
	  // then mapped back with the inverse scale 1/scaleX, 1/scaleY, so the stretch from the first
	  // step is undone.
	  float angle = width;
	  Stroke t = new CurveTransformer(angle, 0, 0);
	  vectorPath = t.apply(path).getPathIterator(
			  AffineMatrix.getScaleInstance(1/scaleX, 1/scaleY).getBuilder());
	  
	  path = new GeneralPath(vectorPath.getWindingRule());
	  path.appendPath(vectorPath, false);

	  // The fill sits between saveState and restoreState, so selecting objectSlot does not carry
	  // over into later drawing; super.visit runs only after the restore.
	  wrapper.saveState();
	  wrapper.selectObject(objectSlot);
	  wrapper.fillOutline(path);
	  wrapper.restoreState(-1);
	  super.visit(wrapper, context, level);

  }

  @Override
  public int getBodySize() {
    // 32 is the fixed part written before the region: 16 + 4 + 4 + 8 bytes.
    int totalLength = content.getByteSize() + 32;
    return totalLength;

  }

}
