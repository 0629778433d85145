/*
 * Compiles a run of sibling nodes from the context's navigator into child instructions during
 * construction, and evaluates those children in order later. Elements in the instruction namespace
 * are dispatched by local name, others become literal or extension-parameter nodes, and text
 * becomes literal text. The outermost sequence records how many entries its scope gathered during
 * compile and pushes a frame of that size around evaluation.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XslAttribute;

/**
 * Provides functionality for parsing an arbitrary combination of nodes handled by this library.
 *
 */
public class XsltNodeSequence extends DebuggableExpression
{
    /**
     * Both namespace URIs and local names are looked up by position in this one table: position 0
     * as a namespace selects instruction dispatch, and local-name positions 1 to 19 choose the
     * node type, with any other result treated as a plain element.
     */
    private static final AnnotationTypeTable elementNames = new AnnotationTypeTable(
            "", TextDecoder.decodeString(""), NameDecoder.decodeString(""), "",
            TextDecoder.decodeString(""), NameDecoder.decodeString(""), TextDecoder.decodeString(""),
            NameDecoder.decodeString(""), TextDecoder.decodeString(""), "", NameDecoder.decodeString(""),
            TextDecoder.decodeString(""), NameDecoder.decodeString(""), TextDecoder.decodeString(""), "",
            NameDecoder.decodeString(""), "", TextDecoder.decodeString(""), NameDecoder.decodeString(""),
            TextDecoder.decodeString(""));

    /**
     * Compiled child nodes in document order; created in init, which must have run before compile
     * adds to it.
     */
    private ArrayList children;

    /**
     * Version that decides whether version-specific instructions are compiled.
     */
    private int version;

    /**
     * In some situations, this node should not throw errors on unknown items.
     */
    private boolean allowUnknown;

    /**
     * counted marks an outermost sequence whose scope gathered at least one entry; count is that
     * number and sizes the frame pushed in evaluate.
     */
    private boolean counted;
    private int count;

    public XsltNodeSequence(ExpressionContext ctx, int version, boolean allowUnknown)
    {
        super(ctx);
        this.version = version;
        this.allowUnknown = allowUnknown;
        // version and allowUnknown are assigned before this call because compile reads both.
        compile(ctx);
    }

    @Override
    public void init()
    {
        children = new ArrayList();
    }

    public int getVersion()
    {
        return version;
    }

    @Override
    public void compile(ExpressionContext context)
    {
        if (context.getDebugger() != null)
            context.getDebugger().onCompile(getDebugInput());
        // Only a sequence compiled with no enclosing scope keeps its entry count; nested sequences
        // push and pop a scope without keeping it.
        counted = context.getCurrentScope() == null;
        context.pushScope();
        // A do-while, so the navigator must already sit on the first node; that node is handled
        // before moveToNext walks its siblings.
        do
        {
            // Each node is bracketed by NodeHelper.enter and leave, which must stay paired.
            NodeHelper.enter(context);
            XPathNavigator nav = context.getNavigator();
            switch (nav.getNodeType())
            {
                case 1: // Element

                    switch (elementNames.indexOf(nav.getNamespaceURI()))
                    {
                        case 0:
                            switch (elementNames.indexOf(nav.getLocalName()))
                            {
                                case 1:
                                    children.addItem(new ApplyTemplatesNode(context));
                                    break;

                                case 2:
                                    children.addItem(new CallTemplateNode(context));
                                    break;

                                // This and the instructions at positions 6, 9 and 15 are compiled
                                // only when the version is 9 or 1; under any other version they
                                // are skipped without error.
                                case 3:
                                    if (getVersion() == 9 ||
                                            getVersion() == 1)
                                        children.addItem(new XslAttribute(context));
                                    break;

                                case 4:
                                    children.addItem(new ValueOfNode(context));
                                    break;

                                case 5:
                                    children.addItem(new CopyNode(context));
                                    break;

                                case 6:
                                    if (getVersion() == 9 ||
                                            getVersion() == 1)
                                        children.addItem(new TextOutputNode(context));
                                    break;

                                case 7:
                                    children.addItem(new XsltTemplateNode(context));
                                    break;

                                case 8:
                                    children.addItem(new XPathCopyTransform(context));
                                    break;

                                case 9:
                                    if (getVersion() == 9 ||
                                            getVersion() == 1)
                                        children.addItem(new NamespaceTagNode(context));
                                    break;

                                // Position 10 is accepted and produces no child.
                                case 10:
                                    break;

                                case 11:
                                    children.addItem(new ForEachInstruction(context));
                                    break;

                                case 12:
                                    children.addItem(new CopyOfNode(context));
                                    break;

                                case 13:
                                    children.addItem(new ScriptNode(context));
                                    break;

                                case 14:
                                    children.addItem(new CommentNode(context));
                                    break;

                                case 15:
                                    if (getVersion() == 9 ||
                                            getVersion() == 1)
                                        children.addItem(new NamespaceInstruction(context));
                                    break;

                                case 16:
                                    children.addItem(new LiteralTextNode(context, false));
                                    break;

                                case 17:
                                    children.addItem(new SelectInstruction(context));
                                    break;

                                case 18:
                                    children.addItem(new VariableExpression(context));
                                    break;

                                // Position 19 fails compilation unless allowUnknown is set, in
                                // which case it is dropped.
                                case 19:
                                    if (!allowUnknown)
                                    {
                                        throw new PdfXmlException(
                                                TextDecoder.decodeString(""),
                                                        null, nav);
                                    }
                                    break;

                                default:
                                    children.addItem(new XmlElementNode(context));
                                    break;
                            }

                            break;

                        // Elements outside the instruction namespace become literal elements
                        // unless their namespace is an extension namespace.
                        default:
                            if (!context.isExtensionNamespace(
                                nav.getNamespaceURI()))
                            {
                                children.addItem(new LiteralElementNode(context));
                            }
                            else
                            {
                                // For an extension element, only direct children with no namespace
                                // and the matching local name become WithParamNode entries; other
                                // children are ignored.
                                if (nav.moveToFirstChild())
                                {
                                    do
                                    {
                                        if ("".equals(nav.getNamespaceURI()) &&
                                            NameDecoder.decodeString("").equals(nav.getLocalName()))
                                        {
                                            children.addItem(new WithParamNode(context));
                                        }

                                    }  while (nav.moveToNext());
                                    // Returning to the parent is required so the outer moveToNext
                                    // continues among the extension element's siblings, not its
                                    // children.
                                    nav.moveToParent();
                                }
                            }

                            break;
                    }

                    break;

                // Text becomes literal text, and significant whitespace the same with the flag
                // set; any other node type adds nothing.
                case 4: // NavigatorText:
                    children.addItem(new LiteralTextNode(context, false));
                    break;

                case 5: // NavigatorSignificantWhitespace
                    children.addItem(new LiteralTextNode(context, true));
                    break;
            }
            NodeHelper.leave(context);
        } while (context.getNavigator().moveToNext());
        if (counted)
        {
            count = context.popScope().getCount();
            // A scope that gathered nothing clears counted, so evaluate skips pushing an empty
            // frame.
            counted = count > 0;
        }
        else
        {
            context.popScope();
        }
    }

    @Override
    public void evaluate(EvalContext2 context)
    {
        if (context.getDebugger() != null)
            context.getDebugger().onEvaluate(context, getDebugInput());
        // This reads the field count set in compile; the local count declared below shadows it and
        // holds the number of children.
        if (counted)
            context.pushFrame(count);
        int count = children.size();
        for (int i = 0; i < count; i++)
        {
            // Children run in compile order, each through its Body.evaluate.
            Body t = (Body) (Object) children.get_Item(i);
            t.evaluate(context);
        }
        if (counted)
            context.popFrame();
    }
}
