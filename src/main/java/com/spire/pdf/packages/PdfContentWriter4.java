/*
 * Writes content-stream fragments to the ResourceRegistry's owning PdfContentWriter: a stroke
 * setup from a CellVisitor, a graphics-state block, and the font and positioning for a text run.
 * Every output line goes through getOutput(), while element serialization goes through one
 * PdfGraphicsWriter created on first use and reused afterwards.
 */
package com.spire.pdf.packages;

public class PdfContentWriter4
{

    private ResourceRegistry context;
    private PdfGraphicsWriter writer;

    // *******************************************************************************

    public PdfContentWriter4(ResourceRegistry context)
    {
        this.context = context;
    }
    
    // *******************************************************************************

    /// <summary>
    /// Created lazily on first use.
    /// </summary>

    private PdfGraphicsWriter getWriter()
    {
        if (this.writer == null)
        {
            this.writer = new PdfGraphicsWriter(this.context);
        }
        return this.writer;
    }

    private PdfContentWriter getOutput()
    {
        return this.context.getOwner();
    }

    public void writeImage(CellVisitor pathElement)
    {
        // Nothing is written for a null element, a null brush or an empty brush, so callers get no
        // partial block.
        if(pathElement == null || pathElement.getBrush() == null) return;
        if(pathElement.getBrush().isEmpty()) return;
        getOutput().writeLine(TextStyle4.xorDecodeText(""));

        getWriter().writeElement(pathElement.getBrush());
        getOutput().writeNamedPair(NameLookup.decode(""), HexFormat.format(pathElement.getWidth()));

        int style = DashPatterns.getLineJoinStyle(pathElement);
        getOutput().writeNamedPair(TextStyle4.xorDecodeText(""),
            Integer.toString(style));

        int capStyle = DashPatterns.getLineCapValue(pathElement);
        getOutput().writeNamedPair(NameLookup.decode(""),
            Integer.toString(capStyle));

        if (pathElement.getJoinType() == 3)
        {
            getOutput().writeNamedPair(TextStyle4.xorDecodeText(""), HexFormat.format(pathElement.getMiterLimit()));
        }
            
        int lineDashStyle = pathElement.getDashStyle();
        if (lineDashStyle != 0)
        {
            // getDashArray receives whether the written join style is non-zero; a dash style of 0
            // writes no dash entry at all.
            float[] numbers = DashPatterns.getDashArray(pathElement, style != 0);
                
            getOutput().writeFloatArray(numbers);
            getOutput().writeSeparator();
            getOutput().writeNameLine(HexFormat.format(pathElement.getDashOffset()));
            getOutput().writeLine(NameLookup.decode(""));
        }
       
        // Two closing lines end every stroke block that got past the early returns.
        getOutput().writeLine(TextStyle4.xorDecodeText(""));
        getOutput().writeLine(NameLookup.decode(""));
    }
        
    public void writeFormField(GStateData fieldState, int parameter)
    {
        if(fieldState == null || fieldState.isEmpty()) return;
        getOutput().writeLine(NameLookup.decode(""));

        getWriter().writeElement(fieldState);

        // A parameter of 0 selects the decoded line; any other value writes an empty line.
        if(parameter == 0)
            getOutput().writeLine(TextStyle4.xorDecodeText(""));
        else
            getOutput().writeLine("");

        getOutput().writeLine(NameLookup.decode(""));
    }

    public void writeAnnotation(PdfTextRun annotation)
    {
        AffineMatrix8 matrix = null;
        // Without a transform the run starts from a freshly constructed AffineMatrix8; synthetic
        // italic then folds the font matrix into it in place.
        if(annotation.getTransform() != null)
            matrix = annotation.getTransform().copy();
        else
            matrix = new AffineMatrix8();
        if (annotation.getFontState().isSyntheticItalic())
            matrix.multiplyInPlace(annotation.getFontMatrix());
        if (matrix != null && !matrix.isIdentity())
        {
            getOutput().writeRectLine(matrix);
        }

        if (KeyPairPredicates.hasSecondaryValue(annotation))
        {
            getOutput().writeResource(annotation.getClip());
        }
        // The font resource comes from the shared ResourceRegistry; its base name is formatted
        // into the font line, followed by the size on its own line.
        GlyphStringFilter parameters = this.context.getOrCreate(annotation.getFontState().getFontData());
        getOutput().writeNameLine(StringUtils2.format(TextStyle4.xorDecodeText(""), parameters.getBaseName()));

        getOutput().writeNameLine(HexFormat.format(annotation.getFontState().getFontSize()));
        getOutput().writeLine(NameLookup.decode(""));

        getOutput().writeThreeStrings(TextStyle4.xorDecodeText(""), HexFormat.formatNumber(annotation.getPosition().getX()), HexFormat.formatNumber(annotation.getPosition().getY()));

        // Flip the y axis
        AffineMatrix8 defaultMatrix = new AffineMatrix8();
        defaultMatrix.setScale(1.0F, -1.0F);
        getOutput().writeRectLine(defaultMatrix);

        getOutput().writeNamedPair(NameLookup.decode(""), PdfContentWriter.colorToString(annotation.getColor()));


    }
}
