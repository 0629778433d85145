package com.spire.pdf.packages;

/**
 * Resolves the qualified name produced by an expression against a fixed
 * table of local names.
 */
public class NamedValueResolver extends BaseValue
{
	// Lookup table of local names.
	private static final AnnotationTypeTable DEFAULT_RESULT =
	    new AnnotationTypeTable("",SignerBuilder.decodeString(""),
	            JpegBlockDecoder.decodeString(""));
	
    private XPathExpr reader;
    private EvaluationContext context;
    
    /**
     * Creates a resolver for the given expression.
     * @param e The expression to use.
     * @param context The evaluation context.
     * @throws PdfRuntimeException4 If the expression is null or has a qualifier.
     */
    public NamedValueResolver(ExpressionNode e,EvaluationContext context)
    {
        super(e);
        
        if(e == null || e.getQualifier() != null){
        	throw new PdfRuntimeException4(JpegBlockDecoder.decodeString(""));
        }
        
        reader = e.getExpression();
        this.context = context;
    }

    @Override
    public int getResultType()
    {
        return 1;
    }

    /**
     * @return The value returned from this.reader.isConstant.
     */
    @Override
    public boolean isConstant()
    {
        return reader.isConstant();
    }

    /**
     * Resolves the name produced by the expression and maps its local part
     * through the lookup table; returns an empty string otherwise.
     */
    @Override
    public Object evaluate(AbstractNodeIterator n)
    {
    	String defaultResult = "";
    	final QName qn = ValueResolver.resolveQName(this.reader.evaluateString(n), context);

        if( "".equals( qn.getNamespaceUri() )){
            switch(DEFAULT_RESULT.indexOf(qn.getLocalPart())){
                case 0:
                    defaultResult = "";
                    break;
                case 1:
                	defaultResult = SignerBuilder.decodeString("");
                	break;
                case 2:
                	defaultResult = JpegBlockDecoder.decodeString("");
                	break;
                default:
                    break;
            }
        }
        
        return defaultResult;
    }
}
