/*
 * Resolves XPath names and evaluates expressions while keeping a stack of TextState2 frames, one
 * per scope, addressed by depth. The per-frame getters and setters all act on the frame at the
 * current depth, so their effect depends on what pushScope and popScope have left. evaluate runs
 * resolveNode to turn an expression into a qualified name, then getEvaluator to fetch or compile
 * that name's NodeEvaluator, then the evaluator itself. Three caches live as long as the object:
 * evaluators per name, names per fixed expression and navigator clones per pattern.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

public class XPathContextStack extends NamespaceResolver {
    private EvalContext2 context;
    private Hashtable evaluatorCache = new Hashtable();
    private Hashtable nodeCache = new Hashtable();
    /**
     * Depth starts at 0, so frame 0 is usable before any pushScope.
     */
    private int depth = 0;
    private TextState2[] frames;
    private Hashtable navigatorCache = new Hashtable();

    public XPathContextStack(EvalContext2 context) {
        super(new ParseContext2());
        this.context = context;
        // Ten frames are made up front, so depths 0 to 9 need no growth.
        this.frames = new TextState2[10];
        for (int i = 0; i < 10; i++) this.frames[i] = new TextState2(null);
    }

    private FunctionBinding lookupFunction(RuntimeType2 runtimeType, String name, int[] params, boolean b) {
        return null;
    }

    private NodeEvaluator getEvaluator(QualifiedName qualifiedName) {
        // A cached entry that is not a NodeEvaluator counts as a miss and is replaced by a freshly
        // compiled one.
        Object obj = this.evaluatorCache.get_Item(qualifiedName);
        NodeEvaluator evaluator = null;
        if (obj instanceof NodeEvaluator) {
            evaluator = (NodeEvaluator) obj;
        }
        if (evaluator == null) {
            evaluator = new NodeEvaluator(this, this.context.getResolver().compile(qualifiedName));
            this.evaluatorCache.set_Item(qualifiedName, evaluator);
        }
        return evaluator;
    }

    private void growFrames() {
        TextState2[] old = this.frames;
        // With ten slots and depth 10, the new array has 21 slots; only indices 0 to depth-1 are
        // copied, so the slot at depth is null and pushScope fills it.
        this.frames = new TextState2[((this.depth * 2) + 1)];
        if (this.depth > 0) {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(old), 0, ArrayBase2.asVector(this.frames), 0, this.depth);
        }
    }

    private QualifiedName resolveNode(EvaluationContext ctx, AbstractNodeIterator iter, XPathExpr expr) {
        QualifiedName node;
        // Expressions with a fixed value are resolved once, against the first ctx seen, and cached
        // per expression; later calls reuse that name even with another ctx. Other expressions are
        // resolved against this resolver on every call.
        if (expr.hasValue()) {
            node = (QualifiedName) this.nodeCache.get_Item(expr);
            if (node == null) {
                node = ValueResolver.resolve(expr.evaluateString(iter), ctx);
                this.nodeCache.set_Item(expr, node);
            }
        } else {
            node = ValueResolver.resolveIn(expr.evaluateString(iter), this);
        }
        return node;
    }

    public String getCurrentName() {
        return this.frames[this.depth].stringValue;
    }

    public Object evaluate(EvaluationContext ctx, AbstractNodeIterator iter, XPathExpr expr, XPathExpr expr2) {
        return getEvaluator(resolveNode(ctx, iter, expr)).evaluateWith(iter, expr2);
    }

    public void setCurrentValue(String key) {
        this.frames[this.depth].key = key;
    }

    public boolean isCurrentFlag() {
        return this.frames[this.depth].flagSet;
    }

    @Override
    public ResolvedName resolveNamespace(String str, String str2) {
        throw new InvalidStateException(DhParamsGenerator.decode(""));
    }

    @Override
    public ResolvedElement resolveElement(String str, String str2, int[] params) {
        throw new InvalidStateException(PdfFlagValue.decode(""));
    }

    @Override
    public int getNamespaceId(String str, String str2) {
        // The result depends only on the two strings' hash codes, so distinct strings with equal
        // hashes compare alike; a null argument throws NullPointerException.
        return IntegerHelper.compareInts(str.hashCode(), str2.hashCode());
    }

    public boolean isCurrentLocked() {
        return this.frames[this.depth].enabled;
    }

    @Override
    public ResolvedName resolveNamespaceOf(QualifiedName qualifiedName) {
        return this.context.getResolver().resolveNamespaceOf(qualifiedName);
    }

    public void setCurrentLocked(boolean z) {
        this.frames[this.depth].enabled = z;
    }

    public EvalContext2 getContext() {
        return this.context;
    }

    public boolean selectNode(XPathNavigator xPathNavigator, EvaluationContext ctx, String str, String str2) {
        // The name is resolved afresh on each call, unlike in resolveNode's cache, but its
        // evaluator still comes from the evaluator cache.
        return getEvaluator(ValueResolver.resolve(str, ctx)).matches(xPathNavigator, str2, this);
    }

    public void setCurrentFlag(boolean z) {
        this.frames[this.depth].flagSet = z;
    }

    @Override
    public ResolvedElement resolveElementOf(QualifiedName qualifiedName, int[] params) {
        String namespaceUri = qualifiedName.getNamespaceUri();
        if (namespaceUri != null) {
            Object lookup;
            boolean z = false;
            // Local functions are consulted before global ones, and z records that the global
            // table supplied the match; the method returns null on every path.
            if (this.context.getLocalFunctions() != null) {
                lookup = this.context.getLocalFunctions().lookup(namespaceUri);
            } else {
                lookup = null;
            }
            if (lookup == null) {
                lookup = this.context.getGlobalFunctions().lookup(namespaceUri);
                if (lookup == null) {
                    return null;
                }
                z = true;
            }
            lookupFunction(ObjectUtils.typeOf(lookup), qualifiedName.getLocalPart(), params, z);
        }
        return null;
    }

    public void setCurrentName(String str) {
        this.frames[this.depth].stringValue = str;
    }

    @Override
    public boolean hasNamespaces() {
        return isCurrentLocked();
    }

    @Override
    public String getDefaultNamespace() {
        return StringUtils2.EMPTY;
    }

    @Override
    public boolean popScope() {
        super.popScope();
        // Popping from depth 0 leaves depth at -1; further pops return false and leave it there,
        // though super.popScope still runs. While depth is -1, the frame accessors would index -1
        // and throw.
        if (this.depth == -1) {
            return false;
        }
        this.depth--;
        return true;
    }

    @Override
    public String lookupNamespace(String str) {
        throw new InvalidStateException(PdfFlagValue.decode(""));
    }

    @Override
    public void pushScope() {
        super.pushScope();
        // A frame reused from an earlier scope is reset, so its old name, value and flags do not
        // carry into the new scope.
        this.depth++;
        if (this.depth == this.frames.length) {
            growFrames();
        }
        if (this.frames[this.depth] == null) {
            this.frames[this.depth] = new TextState2(null);
        } else {
            this.frames[this.depth].reset();
        }
    }

    @Override
    public boolean matchesNavigator(XPathNavigator navigator) {
        return this.context.getResolver().getMatcher().matches(navigator);
    }

    public String getCurrentValue() {
        return this.frames[this.depth].key;
    }

    /** A navigator the pattern (any pattern object, as the cache key) moves about in, kept per pattern. */
    public XPathNavigator cloneNavigator(Object pattern2, XPathNavigator navigator) {
        XPathNavigator xPathNavigator;
        Object obj = this.navigatorCache.get_Item(pattern2);
        if (obj instanceof XPathNavigator) {
            xPathNavigator = (XPathNavigator) obj;
        } else {
            xPathNavigator = null;
        }
        // The cached navigator is reused when it can be moved to the given position; otherwise a
        // deep clone replaces it. Callers using the same pattern therefore share one navigator,
        // and each call repositions it.
        if (xPathNavigator == null || !xPathNavigator.moveTo(navigator)) {
            xPathNavigator = navigator.deepClone();
            this.navigatorCache.set_Item(pattern2, xPathNavigator);
        }
        return xPathNavigator;
    }
}
