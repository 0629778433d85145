package com.spire.pdf.packages;

/// <summary>
/// The base class of the handlers of the path or clip operators.
/// </summary>

public abstract class PathParserBase extends ContextOperationBase
{
    /// <summary>
    /// Mode code for path parameter reader.
    /// </summary>
    public static final char MODE_CODE = 'A';


    /// <summary>
    /// Default entry names.
    /// </summary>
    private static String[][] defaultNames =
            {
                    {ScaleMetrics.decodeString(""), EncodedStrings.decode(""), ScaleMetrics.decodeString(""), null},
                    {EncodedStrings.decode(""), ScaleMetrics.decodeString(""), EncodedStrings.decode(""), ScaleMetrics.decodeString("")}
            };


    /// <summary>
    /// The execution context.
    /// </summary>
    public IndexMapper2 context;

    /// <summary>
    /// Raster settings.
    /// </summary>
    public PdfFilterSet settings;

    /// <summary>
    /// The sequence order number.
    /// </summary>
    public int index;

    /// <summary>
    /// Parameters of colour processing.
    /// </summary>
    public AbstractDeflater page;

    /// <summary>
    /// The prepared graphics style.
    /// </summary>
    public DeflateParams style;


    /// <summary>
    /// Initializes.
    /// </summary>
    /// <param name="context">The execution context.</param>
    /// <param name="index">The order number.</param>
    /// <param name="page">The colour conversion context.</param>
    /// <param name="settings">The rasterizer parameters.</param>
    public PathParserBase(IndexMapper2 context, int index, AbstractDeflater page, PdfFilterSet settings)
    {
        super(context);
        this.context = context;
        this.settings = settings;
        this.index = index;
        this.page = page;
    }


    /// <summary>
    /// Create a dash pattern.
    /// </summary>
    /// <param name="sequence">The dash sequence.</param>
    /// <param name="length">The dash pattern length.</param>
    /// <returns>The dash pattern.</returns>
    private static DashPattern2 parseSequence(String sequence, float length)
            throws Exception
    {
        PdfTokenizer3 tok;
        float dash;
        boolean space;
        boolean first;

        DashPattern2 pattern = new DashPattern2(length);
        tok = new PdfTokenizer3(new StringCharReader(sequence));
        tok.setEolIsSignificant(false);

        tok.nextToken();
        dash = 0;
        space = false;
        first = false;

        while (tok.tokenType != -1)
        {
            switch (tok.tokenType)
            {
                case -2:
                    if (space)
                    {
                        try
                        {
                            pattern.add(dash, (int)tok.numberValue);
                        }
                        catch (ArgumentException ex)
                        {
                            throw new ArgumentException(new StringBuilder().insert(0, EncodedStrings.decode("")).append(ex.getMessage()).toString());
                        }
                        space = false;
                        first = false;
                    }
                    else
                    {
                        if (first)
                        {
                            try
                            {
                                pattern.add(dash, 0);
                            }
                            catch (ArgumentException ex)
                            {
                                throw new ArgumentException(new StringBuilder().insert(0, ScaleMetrics.decodeString("")).append(ex.getMessage()).toString());
                            }
                        }
                        dash = (float)tok.numberValue;
                        first = true;
                    }
                    break;
                case 43:
                    if (first && !space)
                    {
                        space = true;
                    }
                    else
                    {
                        throw new ArgumentException(EncodedStrings.decode(""));
                    }
                    break;
                case -3:
                    tok.nextToken();
                    if (tok.tokenType != -1)
                    {
                        throw new ArgumentException(ScaleMetrics.decodeString(""));
                    }
                    break;
                default:
                    throw new ArgumentException(EncodedStrings.decode(""));
            }
            tok.nextToken();
        }
        if (space)
        {
            throw new ArgumentException(ScaleMetrics.decodeString(""));
        }
        if (first)
        {
            try
            {
                pattern.add(dash, 0);
            }
            catch (ArgumentException ex)
            {
                throw new ArgumentException(new StringBuilder().insert(0, EncodedStrings.decode("")).append(ex.getMessage()).toString());
            }
        }
        return pattern;
    }

    /// <summary>
    /// Create a path operator.
    /// </summary>
    /// <param name="context">The execution context.</param>
    /// <param name="dict">Parameter dictionary.</param>
    /// <param name="length">The dash pattern length.</param>
    /// <param name="page">The colour conversion context.</param>
    /// <param name="filter">The rasterizer parameters.</param>
    /// <returns>The path rider.</returns>
    public static PathParserBase create(IndexMapper2 context, SettingsCollection dict, float length, AbstractDeflater page, PdfFilterSet filter)
            throws Exception
    {
        dict.checkKeysStartingWith(MODE_CODE,
                SettingsCollection.firstElements(getDefaultNames()));

        DashPattern2 dash;

        dash = parseSequence(dict.getOrParent(ScaleMetrics.decodeString("")), length);

        int w = filter.width;
        int h = filter.height;
        int repeat = dash.getCumulative();

        filter.scaleFilter = new ScaleFilter(w, h,
                repeat, filter.colorConverter, (byte)2, dict);

        return new DashedPathParser(context, dash, page, filter, dict);
    }


    /// <summary>
    /// Gets default parameter entry names.
    /// </summary>
    public static String[][] getDefaultNames()
    {
        return defaultNames;
    }

    /// <summary>
    /// Gets the sequence order number.
    /// </summary>
    public int getIndex()
    {
        return this.index;
    }


    /// <summary>
    /// Sets the path style.
    /// </summary>
    /// <param name="style">The path style.</param>
    public void setStyle(DeflateParams style)
    {
        this.style = style;
    }


    /// <summary>
    /// Paint the path.
    /// </summary>
    public abstract void render();


    public abstract void initialize();
}
