package com.spire.pdf.packages;

/**
 * Node that writes the string value of its child expression to the output.
 */
public class TextOutputNode extends CompiledNode
{
	private Body expression;
	/**
	 * Initializes a new instance of the TextOutputNode class.
	 */
	public TextOutputNode(ExpressionContext context)
	{
		super(context);
	}

	/**
	 * Compiles the node into the specified compiled representation.
	 *@param context The compile context.
	 */
	@Override
	public void compile(ExpressionContext context)
	{
		if (context.getDebugger() != null)
		{
			context.getDebugger().registerNode(context.getNavigator());
		}

		context.validateAttributes(Messages5.decode(""));
		if (context.getNavigator().moveToFirstChild())
		{
			this.expression = context.compileExpression(8);
			context.getNavigator().moveToParent();
		}
	}

	@Override
	public void init()
	{
	}

	/**
	 * Writes the value of the expression, or an empty string when there is none.
	 *@param evalContext The processor context.
	 */
	@Override
	public void evaluate(EvalContext2 evalContext)
	{
		ExpressionDebugger debugger = evalContext.getDebugger();
		if (debugger != null)
		{
			debugger.onEvaluate(evalContext, this.getDebugInput());
		}

		evalContext.getOutput().writeString((this.expression == null) ? StringUtils2.EMPTY : this.expression.evaluateAsString(evalContext));
	}

}
