package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries out the operators of a Type 1 charstring (Adobe Type 1 Font Format, 6 and 8) for a
 * glyph of a {@link GlyphFont}: the side bearing and width (hsbw, sbw), the moves, lines and
 * curves of its outline, which go into the glyph, the subroutines of the font's Private
 * dictionary (callsubr), flex and hint replacement (callothersubr, pop, setcurrentpoint) and the
 * accented characters made of two standard glyphs (seac). Hints only drop their operands.
 */
public class GlyphLoadHandler extends PostScriptFunction {

    private final GlyphFont font;
    private final Glyph glyph;
    private final FigurePathBuilder pathBuilder;
    private double leftSideBearing;

    /** The values callothersubr leaves for pop, the last on top. */
    private final List<Double> otherSubrResults = new ArrayList<Double>();
    private boolean flex;
    private final List<double[]> flexPoints = new ArrayList<double[]>();
    private double flexX;
    private double flexY;

    public GlyphLoadHandler(FunctionParams parser, GlyphFont font, Glyph glyph) {
        super(parser);
        this.font = font;
        this.glyph = glyph;
        this.pathBuilder = new FigurePathBuilder(glyph);
        getSource().getHolder().getConfig().setMode(new DoubleRange(0.0, 0.0));
    }

    @Override
    public void executeOperator(String name) {
        double[] args = drain();
        int n = args.length;
        if ("".equals(name) && n >= 2) {
            setSideBearing(args[0], 0.0, args[1]);
        } else if ("".equals(name) && n >= 4) {
            setSideBearing(args[0], args[1], args[2]);
        } else if ("".equals(name) && n >= 2) {
            moveBy(args[0], args[1]);
        } else if ("".equals(name) && n >= 1) {
            moveBy(args[0], 0.0);
        } else if ("".equals(name) && n >= 1) {
            moveBy(0.0, args[0]);
        } else if ("".equals(name) && n >= 2) {
            this.pathBuilder.addLine(ShapeFactory.addLine(getSource(), args[0], args[1]));
        } else if ("".equals(name) && n >= 1) {
            this.pathBuilder.addLine(ShapeFactory.addLine(getSource(), args[0], 0.0));
        } else if ("".equals(name) && n >= 1) {
            this.pathBuilder.addLine(ShapeFactory.addLine(getSource(), 0.0, args[0]));
        } else if ("".equals(name) && n >= 6) {
            curveBy(args[0], args[1], args[2], args[3], args[4], args[5]);
        } else if ("".equals(name) && n >= 4) {
            curveBy(0.0, args[0], args[1], args[2], args[3], 0.0);
        } else if ("".equals(name) && n >= 4) {
            curveBy(args[0], 0.0, args[1], args[2], 0.0, args[3]);
        } else if ("".equals(name)) {
            this.pathBuilder.clipPath(ShapeFactory.addClosePath(getSource()));
        } else if ("".equals(name)) {
            this.pathBuilder.strokePaths();
        } else if ("".equals(name) && n >= 1) {
            keep(args, n - 1);
            callSubroutine((int) args[n - 1]);
        } else if ("".equals(name)) {
            keep(args, n);
        } else if ("".equals(name) && n >= 2) {
            keep(args, n - 2);
            getOperandStack().push(args[n - 2] / args[n - 1]);
        } else if ("".equals(name) && n >= 2) {
            callOtherSubroutine(args);
        } else if ("".equals(name)) {
            keep(args, n);
            if (!this.otherSubrResults.isEmpty()) {
                getOperandStack().push(this.otherSubrResults.remove(this.otherSubrResults.size() - 1).doubleValue());
            }
        } else if ("".equals(name) && n >= 2) {
            getSource().getHolder().getConfig().setMode(new DoubleRange(args[0], args[1]));
        } else if ("".equals(name) && n >= 5) {
            composeAccented(args[0], args[1], args[2], (int) args[3], (int) args[4]);
        } else if (!"".equals(name) && !"".equals(name) && !"".equals(name)
                && !"".equals(name) && !"".equals(name)) {
            super.executeOperator(name);
        }
    }

    /** hsbw/sbw: the left side bearing point is where the outline starts; the width is the advance. */
    private void setSideBearing(double sbx, double sby, double wx) {
        this.leftSideBearing = sbx;
        this.glyph.setLeftSideBearing(sbx);
        this.glyph.setAdvanceWidth(wx);
        getSource().getHolder().getConfig().setMode(new DoubleRange(sbx, sby));
    }

    private void moveBy(double dx, double dy) {
        if (this.flex) {
            // inside a flex the moves only give its points (8.3)
            this.flexX += dx;
            this.flexY += dy;
            return;
        }
        DoubleRange at = getSource().getHolder().getConfig().getMode();
        DoublePoint point = ShapeFactory.addMove(getSource(), at.getFirst() + dx, at.getSecond() + dy);
        this.pathBuilder.moveTo(point.getX(), point.getY());
    }

    private void curveBy(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
        this.pathBuilder.addCurve(ShapeFactory.addCurve(getSource(), dx1, dy1, dx2, dy2, dx3, dy3));
    }

    private void callSubroutine(int index) {
        ProcessorDocument document = getSource().getDocument();
        byte[] subr = document instanceof FontProgram.Subroutines ? ((FontProgram.Subroutines) document).get(index) : null;
        if (subr == null) {
            getDiagnostics().reportError("Missing subroutine: " + index);
            return;
        }
        runSubroutine(new SegmentedByteBuffer(subr, 0, subr.length));
    }

    /**
     * callothersubr (8.1): its arguments go to the results that pop takes, first argument last
     * taken; othersubrs 1, 2 and 0 start a flex, add its points and end it by drawing its two
     * curves (8.3), leaving the end point for pop pop setcurrentpoint; 3 (hint replacement) gives
     * back the subroutine number it was passed.
     */
    private void callOtherSubroutine(double[] args) {
        int n = args.length;
        int number = (int) args[n - 1];
        int count = Math.max(0, Math.min((int) args[n - 2], n - 2));
        int first = n - 2 - count;
        keep(args, first);
        this.otherSubrResults.clear();
        if (number == 1) {
            this.flex = true;
            this.flexPoints.clear();
            DoubleRange at = getSource().getHolder().getConfig().getMode();
            this.flexX = at.getFirst();
            this.flexY = at.getSecond();
        } else if (number == 2 && this.flex) {
            this.flexPoints.add(new double[] {this.flexX, this.flexY});
        } else if (number == 0 && this.flex) {
            this.flex = false;
            endFlex();
            DoubleRange at = getSource().getHolder().getConfig().getMode();
            this.otherSubrResults.add(at.getSecond());
            this.otherSubrResults.add(at.getFirst());
            return;
        }
        for (int i = n - 3; i >= first; i--) {
            this.otherSubrResults.add(args[i]);
        }
    }

    /** The flex's two curves through its points, the first point being its reference point only. */
    private void endFlex() {
        if (this.flexPoints.size() < 7) {
            return;
        }
        DoubleRange at = getSource().getHolder().getConfig().getMode();
        double x = at.getFirst();
        double y = at.getSecond();
        for (int c = 0; c < 2; c++) {
            double[] p1 = this.flexPoints.get(1 + 3 * c);
            double[] p2 = this.flexPoints.get(2 + 3 * c);
            double[] p3 = this.flexPoints.get(3 + 3 * c);
            curveBy(p1[0] - x, p1[1] - y, p2[0] - p1[0], p2[1] - p1[1], p3[0] - p2[0], p3[1] - p2[1]);
            x = p3[0];
            y = p3[1];
        }
    }

    /**
     * seac (6.4): the base character and the accent, both standard-encoded glyphs of the font, the
     * accent's origin moved by (adx - asb, ady) from the base character's side bearing point.
     */
    private void composeAccented(double asb, double adx, double ady, int baseCode, int accentCode) {
        Glyph base = this.font.getGlyphByName(FontEncodingTable.getStandardName(baseCode));
        Glyph accent = this.font.getGlyphByName(FontEncodingTable.getStandardName(accentCode));
        if (base != null) {
            this.pathBuilder.addGlyphPath(base.getOutline());
        }
        if (accent != null) {
            this.pathBuilder.fillGlyph(accent.getOutline(), adx - asb + this.leftSideBearing, ady);
        }
    }

    /** The operand stack's values, bottom first; the stack is left empty. */
    private double[] drain() {
        double[] values = new double[getOperandStack().size()];
        for (int i = values.length - 1; i >= 0; i--) {
            values[i] = getOperandStack().pop();
        }
        return values;
    }

    /** Puts the first count values back on the operand stack. */
    private void keep(double[] values, int count) {
        for (int i = 0; i < count; i++) {
            getOperandStack().push(values[i]);
        }
    }
}
