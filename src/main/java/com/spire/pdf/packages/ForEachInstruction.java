/*
 * Compiles and runs a for-each instruction over an XSLT-style node tree. compile checks the
 * attributes, requires and compiles the select expression, then scans the child nodes. It collects
 * leading elements in the XSLT namespace with one specific local name as SelectionSpec entries,
 * and compiles the body once any other text or element child appears. evaluate picks a node
 * iterator, from the CompiledSelection when such entries exist or from the plain expression
 * otherwise. It runs the body once per node, with that node set and a new scope pushed around each
 * run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class ForEachInstruction extends DebuggableExpression {

	private XPathExpr selectExpr;

	private Body body;
	private CompiledSelection compiledSelect;

	public ForEachInstruction(ExpressionContext input) {

		super(input);

		

	}

	@Override
	public void init() {

	}

	@Override
	public void compile(ExpressionContext input) {

		if (input.getDebugger() != null) {
			input.getDebugger().debugCompile(input.getInput());
		}

		input.checkAttributes(PdfDocumentReader2.decodeString(""), "select");

		ArrayList patterns = null;
		input.requireAttribute("select");
		selectExpr = input.compileExpression(input.getAttribute("select"));

		// Set by the first child that is text, an element outside the XSLT namespace or an XSLT
		// element with another local name; the scan stops there, so SelectionSpec entries count
		// only while they come before any body content.
		boolean compileBody = false;

		// Child node types other than text and element are stepped over without changing either
		// flag or list.
		if (input.getInput().moveToFirstChild()) {
			do {
				if (input.getInput().getNodeType() == 4) { // XPathNodeType.Text
					compileBody = true;
					break;
				}

				if (input.getInput().getNodeType() == 1) { // XmlNodeType.Element

					if (!"http://www.w3.org/1999/XSL/Transform".equals(input.getInput().getNamespaceURI())) {
						compileBody = true;
						break;
					} else if (!StreamStrings.decodeString("").equals(input.getInput().getLocalName())) {
						compileBody = true;
						break;
					}

					// The list is created lazily, so patterns stays null when there are no
					// matching elements, and compiledSelect is then never built.
					if (patterns == null)
						patterns = new ArrayList();

					patterns.addItem(new SelectionSpec(input));

				}
			} while (input.getInput().moveToNext());
			if (compileBody) {
				body = input.compileContent();
			}
			// Returns the navigator to this instruction's own node after the scan, which
			// compileContent may have begun from the child where the loop stopped.
			input.getInput().moveToParent();
		}

		if (patterns != null) {

			compiledSelect = new CompiledSelection(selectExpr,
					(SelectionSpec[]) ArrayBase2.getRawArray(patterns.toArray(TypeUtil.typeOf(SelectionSpec.class))));
		}
		
	}

	@Override
	public void evaluate(EvalContext2 engine) {

		if (engine.getDebugger() != null) {
			engine.getDebugger().debugExecute(engine, this.getDebugInput());
		}

		XPathNodeIterator it = null;

		// When sort-like entries were collected, the iterator comes from the CompiledSelection
		// wrapping selectExpr; otherwise the expression is selected directly.
		if (compiledSelect != null)
			it = compiledSelect.iterate(engine);
		else
			it = engine.select(selectExpr);

		// Pushes and pops are strictly nested: the node set goes on before the scope and comes off
		// after it, so each body run sees only its own scope.
		while (engine.moveNextNode(it)) {
			engine.pushNodeSet(it);
			engine.pushScope();
			body.evaluate(engine);
			engine.popScope();
			engine.popNodeSet();
		}
	}

}
