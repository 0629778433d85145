/*
 * Holds the properties of one node over an ElementCollection store, reading each by ListKind and
 * falling back to a newly built default entry when the node has none. Most getters follow one
 * shape: call getEntryOrDefault, unwrap the entry's value, and where needed map a raw value to a
 * kind through fromValue. Related nodes such as parent, body, next or target are found lazily by
 * childFor, which matches a ChainNode path against the store's entries, caches each hit and
 * records each miss. Children get the same store and a MergedMap over this node's listener. The
 * bind method must run before context and baseValue hold anything; variant is set by bind only
 * when the InheritVariant entry is enabled. The create methods each wrap this node in a new view
 * object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

public class PropertyNode extends ScopedEntryStore {
    /**
     * Owner taken from the RenderContext in bind. It is null before that, and getFill passes it to
     * FillEntry.createFor when building its default.
     */
    private Options context;
    /**
     * Color resolved in bind: the node's own Color entry when its color space is non-empty, else
     * the Document parent's base value, else the default SolidColorList color.
     */
    private PdfColor baseValue;
    /**
     * Assigned only in bind, and only when InheritVariant is enabled. Otherwise it keeps its
     * earlier value, which starts as null.
     */
    private VariantKind variant;
    /**
     * Keeps each childFor hit, so a navigation getter returns the same PropertyNode instance on
     * every call. Hashtable cannot hold null values, so misses have to be tracked in a separate
     * set.
     */
    private Hashtable<NodeValueType, PropertyNode> childCache = new Hashtable<>();
    /** Types whose lookup in childFor found no matching store entry. */
    private HashSet<NodeValueType> missingChildren = new HashSet<>();

    /**
     * Each overload that takes no SymbolTable2 gets its own new SymbolTable2, so nodes built this way
     * never share one.
     */
    public PropertyNode(ElementCollection m) {
        // The link passed here is null, so the four-argument constructor runs its Parent and Body
        // refresh for this node.
        this(m, null, null, new SymbolTable2());
    }

    /**
     * A non-null link skips the Parent and Body refresh in the four-argument constructor; a null
     * one still triggers it.
     */
    public PropertyNode(ElementCollection m, ChainNode link) {
        this(m, null, link, new SymbolTable2());
    }

    /**
     * The caller supplies the SymbolTable2, so several nodes can be given the same one.
     */
    public PropertyNode(ElementCollection m, ChainNode link, SymbolTable2 privateTag) {
        this(m, null, link, privateTag);
    }

    public PropertyNode(ElementCollection m, NodeSource callbackAction) {
        this(m, callbackAction, null, new SymbolTable2());
    }

    public PropertyNode(ElementCollection m, NodeSource callbackAction, ChainNode link) {
        this(m, callbackAction, link, new SymbolTable2());
    }

    public PropertyNode(ElementCollection m, NodeSource callbackAction, ChainNode link, SymbolTable2 privateTag) {
        // The initializers for childCache and missingChildren run right after this super call and
        // before the body below. That ordering lets the childFor calls made through getParentNode
        // and getBody find both collections ready.
        super(m, callbackAction, link, privateTag);
        // Only a node built without a link looks up its Parent and Body here, which also fills
        // childCache or missingChildren for those two types. Children made by childFor are given
        // their chain's last child as the link, so they skip this step unless that value is null.
        if (link == null) {
            // The cast relies on the child's listener being a MergedMap. childFor passes a new
            // MergedMap over this node's listener as each child's SymbolTable2 argument.
            if (this.getParentNode() != null) {
                ((MergedMap) this.getParentNode().getListener()).refreshFromSource();
            }

            // Because childFor caches, the Body node refreshed here is the same instance that
            // later getBody calls return.
            if (this.getBody() != null) {
                ((MergedMap) this.getBody().getListener()).refreshFromSource();
            }

        }
    }

    public PropertyNode(ElementCollection m, NodeSource callbackAction, SymbolTable2 privateTag) {
        // A null link is passed, so the Parent and Body refresh runs here as well.
        this(m, callbackAction, null, privateTag);
    }

    // Builds and caches the child node for the given type; records the type in missingChildren
    // when no store entry matches.
    private PropertyNode childFor(NodeValueType type) {
        // containsKey and missingChildren, not a get(...) null check, decide whether this type has
        // been looked up before.
        if (!this.childCache.containsKey(type) && !this.missingChildren.contains(type)) {
            ChainNode chain;
            // With a parent, the candidate path comes from copyTree on the parent's root. A
            // ChainNode for this type is attached under that tree's last child, and chain is set
            // to the root. Without a parent, the path is the type alone.
            if (this.getParent() != null) {
                chain = this.getParent().getRoot().copyTree().getLastChild().attachChild(new ChainNode(type)).getRoot();
            } else {
                chain = new ChainNode(type);
            }

            // Scans the entries in the store's iteration order. The first entry whose parent
            // matches the chain's shape creates the child, and any later matches are ignored.
            Iterator iterator = ((Iterable) this.getStore()).iterator();

            while (iterator.hasNext()) {
                Copyable entry = (Copyable) iterator.next();
                // Entries with no parent can never match, whatever their contents.
                if (entry.getParent() != null && entry.getParent().matchesShape(chain)) {
                    // The child shares this node's store and takes the chain's last child as its
                    // link. Its SymbolTable2 is a new MergedMap built on this node's listener.
                    this.childCache.put(type, new PropertyNode(this.getStore(), chain.getLastChild(), new MergedMap(this.getListener())));
                    break;
                }
            }

            // No entry matched. Recording the type makes later calls skip the scan and return null
            // at once, since Hashtable would reject a null value here.
            if (!this.childCache.containsKey(type)) {
                this.missingChildren.add(type);
            }

            // Null when the type has just been recorded as missing.
            return this.childCache.get(type);
        } else {
            // Either the cached child or null for a type already in missingChildren; no rescan
            // happens, even if the store has changed since.
            return this.childCache.get(type);
        }
    }

    /** The node's entries. */
    @Override
    public java.util.ArrayList getEntries() {
        // Copies getAllEntries into a new ArrayList, so adding to or removing from the returned
        // list does not change the node's own collection.
        return new java.util.ArrayList(this.getAllEntries());
    }

    /** The value of the property of that name as it was written; null where the node has none. */
    @Override
    public String lookup(String name) {
        NameParser property = NameParser.forName(name);
        // A name that NameParser.forName does not recognise yields null without touching the
        // store.
        if (property == null) {
            return null;
        }
        // Unlike the typed getters, no default is used here. An absent entry gives null rather
        // than the text of a default.
        KeyedValue value = this.getEntry(property.getKey());
        return value == null ? null : value.toString();
    }

    public BorderSetting getBorder() {
        // Pattern for the typed getters: the default entry is built on every call, as an argument,
        // whether or not the node has its own entry. getValue then unwraps whichever entry
        // getEntryOrDefault returns.
        return this.getEntryOrDefault(ListKind.Border, BorderEntry.createDefault()).getValue();
    }

    public PropertyNode getFirstChild() {
        // Navigation getters like this one go through childFor. They return null when no store
        // entry's parent matches the path for this type, and the same instance on every later
        // call.
        return this.childFor(NodeValueType.FirstChild);
    }

    public EncodingMode getFontFamily() {
        // Reads the ENCODING_MODE entry and maps its innermost value through
        // EncodingMode.fromCode.
        return EncodingMode.fromCode(this.getEntryOrDefault(ListKind.ENCODING_MODE, EncodingModeList.createDefault()).getValue().getValue().getValue());
    }

    public AutoValueNode getHeight() {
        return this.getEntryOrDefault(ListKind.Height, HeightLayoutBuilder.createDefault()).getValue();
    }

    public SideKind getMargin() {
        // Kind getters unwrap three levels of getValue to reach the raw value, then fromValue maps
        // it to the returned kind.
        return SideKind.fromValue(this.getEntryOrDefault(ListKind.Margin, MarginEntry.createDefault()).getValue().getValue().getValue());
    }

    public ResourceFactory createRenderer() {
        // Each create method returns a new wrapper around this node on every call. Unlike childFor
        // results, none of them are cached.
        return new ResourceFactory(this);
    }

    public PaddingKind getPadding() {
        return PaddingKind.fromValue(this.getEntryOrDefault(ListKind.Padding, PaddingEntry.createDefault()).getValue().getValue().getValue());
    }

    public PropertyHelper createHelper() {
        return new PropertyHelper(this);
    }

    public AlignmentSetting getAlignment() {
        return this.getEntryOrDefault(ListKind.Alignment, AlignmentEntry.createDefault()).getValue();
    }

    public float getOpacity() {
        return this.getEntryOrDefault(ListKind.Opacity, OpacityEntry.createDefault()).getValue().getValue().getValue();
    }

    public MeasureValue getLineSpacing() {
        return this.getEntryOrDefault(ListKind.LineSpacing, LineSpacingEntry.createDefault()).getValue().getValue();
    }

    public BrushSetting getBrush() {
        return this.getEntryOrDefault(ListKind.Brush, BrushEntry.empty()).getValue();
    }

    public FilterSetting getFilter() {
        // toFilter converts the entry's value again on each call.
        return this.getEntryOrDefault(ListKind.Filter, FilterEntry.create()).getValue().toFilter();
    }

    public int getOrder() {
        // The (int) cast narrows the stored number. If that number is a float or double, the
        // fraction is dropped toward zero, so 2.7 becomes 2.
        return (int) this.getEntryOrDefault(ListKind.Order, OrderEntry.createDefault()).getValue().getValue().getValue();
    }

    public Options getContext() {
        // Null until bind has run.
        return this.context;
    }

    public ImageParameters createPainter() {
        return new ImageParameters(this);
    }

    public ScaleSetting getStroke() {
        return this.getEntryOrDefault(ListKind.Stroke, StrokeEntry.createDefault()).getValue();
    }

    public CharSpacingKind getCharSpacing() {
        return CharSpacingKind.fromValue(this.getEntryOrDefault(ListKind.CharSpacing, CharSpacingEntry.getDefault()).getValue().getValue().getValue());
    }

    public ScaleSetting getScale() {
        return this.getEntryOrDefault(ListKind.Scale, ScaleEntry.createDefault()).getValue();
    }

    public DecorationKind getDecoration() {
        return DecorationKind.fromValue(this.getEntryOrDefault(ListKind.Decoration, DecorationEntry.empty()).getValue().getValue().getValue());
    }

    public ShadowSetting getShadow() {
        return this.getEntryOrDefault(ListKind.Shadow, ShadowEntry.createDefault()).getValue();
    }

    public TransferSettings getFill() {
        // The default depends on context, which is null until bind sets it. Before bind, a node
        // without a Fill entry therefore gets FillEntry.createFor(null).
        TransferSettings settings = this.getEntryOrDefault(ListKind.Fill, FillEntry.createFor(this.context)).getValue();
        // apply(this) runs on every call, on the node's stored value and on a fresh default alike,
        // so each read hands this node to the settings again.
        settings.apply(this);
        return settings;
    }

    public EffectKind getEffect() {
        return EffectKind.fromValue(this.getEntryOrDefault(ListKind.Effect, EffectEntry.createNone()).getValue().getValue().getValue());
    }

    public FontStyleKind getFontStyle() {
        return FontStyleKind.fromValue(this.getEntryOrDefault(ListKind.FontStyle, FontStyleEntry.createDefault()).getValue().getValue().getValue());
    }

    public TextFormatKind getTextFormat() {
        return TextFormatKind.fromValue(this.getEntryOrDefault(ListKind.TextFormat, TextFormatEntry.createDefault()).getValue().getValue().getValue());
    }

    public AutoValueNode getWidth() {
        return this.getEntryOrDefault(ListKind.Width, WidthValue.createDefault()).getValue();
    }

    public TaggedValue2 getVolume() {
        return this.getEntryOrDefault(ListKind.Volume, VolumeEntry.createDefault()).getValue();
    }

    public FontFactory2 createLayout() {
        return new FontFactory2(this);
    }

    public ListItem getClip() {
        return ListItem.fromValue(this.getEntryOrDefault(ListKind.Clip, ElementCollection3.createDefault()).getValue().getValue().getValue());
    }

    public SpanKind getIndent() {
        return SpanKind.fromValue(this.getEntryOrDefault(ListKind.Indent, IndentEntry.createDefault()).getValue().getValue().getValue());
    }

    public SideKind getLeft() {
        return SideKind.fromValue(this.getEntryOrDefault(ListKind.Left, LeftEntry.createDefault()).getValue().getValue().getValue());
    }

    public EdgeAlignment getRight() {
        return EdgeAlignment.fromValue(this.getEntryOrDefault(ListKind.Right, RightEntry.createNormal()).getValue().getValue().getValue());
    }

    public VariantKind getVariant() {
        // Null until bind sets it. bind also leaves it unchanged whenever InheritVariant is
        // disabled.
        return this.variant;
    }

    public FrameView createFrame() {
        return new FrameView(this);
    }

    public AxisPosition getBorderWidth() {
        return this.getEntryOrDefault(ListKind.BorderWidth, BorderWidthEntry.createDefault()).getValue();
    }

    public ImageStyle getSpacing() {
        return this.getEntryOrDefault(ListKind.Spacing, SpacingEntry.createDefault()).getValue();
    }

    public GradientKind getGradient() {
        return GradientKind.fromValue(this.getEntryOrDefault(ListKind.Gradient, GradientEntry.createDefault()).getValue().getValue().getValue());
    }

    public BoxView createBox() {
        return new BoxView(this);
    }

    public SpanKind getSpan() {
        return SpanKind.fromValue(this.getEntryOrDefault(ListKind.Span, SpanEntry.createDefault()).getValue().getValue().getValue());
    }

    public MeasureValue getMaxWidth() {
        return this.getEntryOrDefault(ListKind.MaxWidth, MaxWidthEntry.createDefault()).getValue().getValue();
    }

    public PropertyBuilder createBuilder() {
        return new PropertyBuilder(this);
    }

    public AnchorKind getAnchor() {
        return AnchorKind.fromValue(this.getEntryOrDefault(ListKind.Anchor, ElementListType.create()).getValue().getValue().getValue());
    }

    public GroupView createGroup() {
        return new GroupView(this);
    }

    public LayerSetting getLayer() {
        return this.getEntryOrDefault(ListKind.Layer, LayerPropertyEntry.createDefault()).getValue();
    }

    public BrushSetting getFrame() {
        return this.getEntryOrDefault(ListKind.Frame, FrameEntry.createDefault()).getValue();
    }

    public MeasureValue getHeightOffset() {
        return this.getEntryOrDefault(ListKind.HeightOffset, HeightOffsetEntry.createDefault()).getValue().getValue();
    }

    public CursorSetting getCursor() {
        return this.getEntryOrDefault(ListKind.Cursor, CursorEntry.createDefault()).getValue();
    }

    public SectionView createSection() {
        return new SectionView(this);
    }

    public MeasureValue getMinWidth() {
        return this.getEntryOrDefault(ListKind.MinWidth, MinWidthEntry.createDefault()).getValue().getValue();
    }

    public MeasureValue getFontSize() {
        // Converts the entry value with toMeasure instead of a second getValue.
        return this.getEntryOrDefault(ListKind.FontSize, FontSizeEntry.createDefault()).getValue().toMeasure();
    }

    public TransformSetting getTransform() {
        return this.getEntryOrDefault(ListKind.Transform, TransformEntry.createDefault()).getValue();
    }

    public PdfColor getBaseValue() {
        // Computed in bind and null before then. resolve works the color out separately on each
        // call.
        return this.baseValue;
    }

    public MaskSetting getMask() {
        return this.getEntryOrDefault(ListKind.Mask, MaskEntry.createDefault()).getValue();
    }

    public TransformOperator getSize() {
        return this.getEntryOrDefault(ListKind.Size, SequenceNode.createDefault()).getValue();
    }

    public PropertyNode getLinked() {
        // Looks up the Link child through childFor, with the same caching as the other navigation
        // getters.
        return this.childFor(NodeValueType.Link);
    }

    public MeasureValue getBorderOffset() {
        return this.getEntryOrDefault(ListKind.BorderOffset, BorderOffsetEntry.createDefault()).getValue().getValue();
    }

    public ValueConstants getPosition() {
        return ValueConstants.fromValue(this.getEntryOrDefault(ListKind.Position, PositionEntry.createDefault()).getValue().getValue().getValue());
    }

    public ListItem getOrigin() {
        return ListItem.fromValue(this.getEntryOrDefault(ListKind.Origin, OriginEntry.create()).getValue().getValue().getValue());
    }

    public TimingKind getTiming() {
        return TimingKind.fromValue(this.getEntryOrDefault(ListKind.Timing, TimingEntry.createDefault()).getValue().getValue().getValue());
    }

    public PropertyNode getNextSibling() {
        return this.childFor(NodeValueType.NextSibling);
    }

    public CoordinateKind getCoordinate() {
        return CoordinateKind.fromValue(this.getEntryOrDefault(ListKind.Coordinate, CoordinateEntry.createDefault()).getValue().getValue().getValue());
    }

    public RecordView createIterator() {
        return new RecordView(this);
    }

    public StyleView createStyle() {
        return new StyleView(this);
    }

    public EmptyCollectionItem getScaleFactor() {
        return EmptyCollectionItem.fromValue(this.getEntryOrDefault(ListKind.ScaleFactor, PdfCollection2.createDefault()).getValue().getValue().getValue());
    }

    public LengthValue getDuration() {
        return this.getEntryOrDefault(ListKind.Duration, DurationEntry.createDefault()).getValue().getValue();
    }

    public PropertyNode getPrevious() {
        return this.childFor(NodeValueType.Previous);
    }

    public LengthValue getIndentLevel() {
        return this.getEntryOrDefault(ListKind.IndentLevel, IndentLevelEntry.createDefault()).getValue().getValue();
    }

    public ObjectAccessor2 createTable() {
        return new ObjectAccessor2(this);
    }

    public DashSetting getDash() {
        return this.getEntryOrDefault(ListKind.Dash, DashEntry.createDefault()).getValue();
    }

    public PropertyRun createRun() {
        return new PropertyRun(this);
    }

    public PaintSetting getPaint() {
        return this.getEntryOrDefault(ListKind.Paint, PaintEntry.createDefault()).getValue();
    }

    public EdgeSetting getEdge() {
        return this.getEntryOrDefault(ListKind.Edge, EdgeEntry.create()).getValue();
    }

    public FlowKind getFlow() {
        return FlowKind.fromValue(this.getEntryOrDefault(ListKind.Flow, FlowEntry.createDefault()).getValue().getValue().getValue());
    }

    public void bind(RenderContext2 renderContext) throws Exception {
        // The InheritVariant entry, or its default when absent, decides whether variant is touched
        // at all.
        if (this.getEntryOrDefault(ListKind.InheritVariant, InheritVariantEntry.createDefault()).getValue().isEnabled()) {
            // Inherits only from a Document parent, taking getStyleValue from the properties that
            // getProperties returns for it. Any other parent, or no parent at all, gives
            // VariantKind.None.
            if (renderContext.getNode().getParentNode() != null && renderContext.getNode().getParentNode().getNodeType() == ReferenceKind.Document) {
                this.variant = renderContext.getSource().getProperties(renderContext.getOwner(), TypeUtil.tryCast(renderContext.getNode().getParentNode(), DocumentNode2.class)).getStyleValue();
            } else {
                this.variant = VariantKind.None;
            }
        }

        // Reads the raw Color entry with no default, so an absent entry and an empty color space
        // both fall through to inheritance.
        SolidColorList selector = (SolidColorList) this.getEntry(ListKind.Color);
        if (selector != null && !selector.getValue().getColorSpace().isEmpty()) {
            this.baseValue = selector.getValue().toColor();
        } else if (renderContext.getNode().getParentNode() != null && renderContext.getNode().getParentNode().getNodeType() == ReferenceKind.Document) {
            // Takes the Document parent's getBaseValue as it stands. For a PropertyNode, that
            // value only exists once its own bind has run.
            this.baseValue = renderContext.getSource().getProperties(renderContext.getOwner(), TypeUtil.tryCast(renderContext.getNode().getParentNode(), DocumentNode2.class)).getBaseValue();
        } else {
            // The node has no usable color of its own and no Document parent. Example: no Color
            // entry and a parent of another node type lands here and gets the default
            // SolidColorList color.
            this.baseValue = SolidColorList.createDefault().getValue().toColor();
        }

        // Set last, after variant and baseValue. getFill calls made after bind then build their
        // default from this owner.
        this.context = renderContext.getOwner();
    }

    public MatrixKind getMatrix() {
        return MatrixKind.fromValue(this.getEntryOrDefault(ListKind.Matrix, MatrixEntry.createDefault()).getValue().getValue().getValue());
    }

    public CaptionSetting getCaption() {
        return this.getEntryOrDefault(ListKind.Caption, CaptionEntry.createDefault()).getValue();
    }

    public LengthValue getStart() {
        return this.getEntryOrDefault(ListKind.Start, StartEntry.createDefault()).getValue().getValue();
    }

    public DirectionKind getDirection() {
        return DirectionKind.fromValue(this.getEntryOrDefault(ListKind.Direction, DirectionEntry.createDefault()).getValue().getValue().getValue());
    }

    public PropertyNode getNext() {
        return this.childFor(NodeValueType.Next);
    }

    public MeasureValue getTextStyle() {
        return this.getEntryOrDefault(ListKind.TextStyle, TextStyleEntry.createDefault()).getValue().toMeasure();
    }

    public PivotKind getPivot() {
        return PivotKind.fromValue(this.getEntryOrDefault(ListKind.Pivot, PivotEntry.createNormal()).getValue().getValue().getValue());
    }

    public MeasureValue getLineWidth() {
        return this.getEntryOrDefault(ListKind.LineWidth, LineWidthEntry.createDefault()).getValue().getValue();
    }

    public ColorStopKind getColorStop() {
        return ColorStopKind.fromValue(this.getEntryOrDefault(ListKind.ColorStop, ColorStopEntry.createDefault()).getValue().getValue().getValue());
    }

    public ListItem getStrokeStyle() {
        return ListItem.fromValue(this.getEntryOrDefault(ListKind.StrokeStyle, StrokeStyleEntry.createDefault()).getValue().getValue().getValue());
    }

    public SkewKind getSkew() {
        return SkewKind.fromValue(this.getEntryOrDefault(ListKind.Skew, SkewEntry.createDefault()).getValue().getValue().getValue());
    }

    public PatternSetting getPattern() {
        return this.getEntryOrDefault(ListKind.Pattern, PatternEntry.createEmpty10()).getValue();
    }

    public PropertyNode getSibling() {
        return this.childFor(NodeValueType.Sibling);
    }

    public AnimationMode getAnimation() {
        return AnimationMode.fromValue(this.getEntryOrDefault(ListKind.Animation, AnimationEntry.createEmpty()).getValue().getValue().getValue());
    }

    public WritingModeKind getWritingMode() {
        DirectionKind mode = this.getDirection();
        // Direction only picks which default is offered, and only the chosen branch builds its
        // entry. With Direction Vertical and no WritingMode entry, the result comes from the
        // vertical default; any other direction uses the horizontal one.
        return mode == DirectionKind.Vertical ? WritingModeKind.fromValue(this.getEntryOrDefault(ListKind.WritingMode, WritingModeEntry.createVertical()).getValue().getValue().getValue()) : WritingModeKind.fromValue(this.getEntryOrDefault(ListKind.WritingMode, WritingModeEntry.createHorizontal()).getValue().getValue().getValue());
    }

    public DefaultActionSet createText() {
        return new DefaultActionSet(this);
    }

    public KerningSetting getKerning() {
        return this.getEntryOrDefault(ListKind.Kerning, KerningEntry.createDefault()).getValue();
    }

    public PropertyNode getOwner() {
        return this.childFor(NodeValueType.Owner);
    }

    public CellView createCell() {
        return new CellView(this);
    }

    public MeasureValue getLetterSpacing() {
        return this.getEntryOrDefault(ListKind.LetterSpacing, LetterSpacingEntry.createDefault()).getValue().getValue();
    }

    public RotationSetting getRotation() {
        return this.getEntryOrDefault(ListKind.Rotation, RotationEntry.createDefault()).getValue();
    }

    public LocaleKind getLocale() {
        return LocaleKind.fromValue(this.getEntryOrDefault(ListKind.Locale, LocaleEntry.createVisible()).getValue().getValue().getValue());
    }

    public PropertyNode getDefaultNode() {
        return this.childFor(NodeValueType.Default);
    }

    public PageSizeKind getPageSize() {
        return PageSizeKind.fromValue(this.getEntryOrDefault(ListKind.PageSize, PageSizeEntry.createDefault()).getValue().getValue().getValue());
    }

    public PixelFormatKind getMode() {
        return PixelFormatKind.fromValue(this.getEntryOrDefault(ListKind.Mode, ModeEntry.createDefault()).getValue().getValue().getValue());
    }

    public AxisPosition getRule() {
        return this.getEntryOrDefault(ListKind.Rule, ShapeCollection3.createDefault()).getValue();
    }

    public ReferenceDescriptor getMeasure() {
        return this.getEntryOrDefault(ListKind.Measure, MeasureEntry.createDefault()).getValue();
    }

    public CornerRadiusKind getCornerRadius() {
        return CornerRadiusKind.fromValue(this.getEntryOrDefault(ListKind.CornerRadius, CornerRadiusEntry.createDefault()).getValue().getValue().getValue());
    }

    public AutoValueNode getTop() {
        return this.getEntryOrDefault(ListKind.Top, TermBuilder.createEmpty7()).getValue();
    }

    public PdfObjectFactory2 createLine() {
        return new PdfObjectFactory2(this);
    }

    public LocationKind getLocation() {
        return LocationKind.fromValue(this.getEntryOrDefault(ListKind.Location, LocationEntry.createDefault()).getValue().getValue().getValue());
    }

    public TypedFactory createCanvas() {
        return new TypedFactory(this);
    }

    public ObjectResolver createSpan() {
        return new ObjectResolver(this);
    }

    public SideKind getZIndex() {
        return SideKind.fromValue(this.getEntryOrDefault(ListKind.ZIndex, ZIndexEntry.createDefault()).getValue().getValue().getValue());
    }

    public ImageView createImage() {
        return new ImageView(this);
    }

    public BrushSetting getShapeRadius() {
        return this.getEntryOrDefault(ListKind.ShapeRadius, ShapeRadiusEntry.createDefault()).getValue();
    }

    public PropertyNode getTarget() {
        return this.childFor(NodeValueType.Target);
    }

    public TemplateView createTemplate() {
        return new TemplateView(this);
    }

    public IGenericList getChildren() {
        // A stored list entry converted by toList each call, distinct from the nodes that childFor
        // finds.
        return this.getEntryOrDefault(ListKind.Children, ChildrenEntry.createDefault()).getValue().toList();
    }

    public ObjectItem getDimension() {
        return ObjectItem.fromValue(this.getEntryOrDefault(ListKind.Dimension, ElementList2.createDefault()).getValue().getValue().getValue());
    }

    public HintSetting getHint() {
        return this.getEntryOrDefault(ListKind.Hint, HintPropertyEntry.createDefault()).getValue();
    }

    public ParseMode getWeight() {
        // Reads the NORMAL entry and unwraps only two levels, returning the ParseMode held there.
        return this.getEntryOrDefault(ListKind.NORMAL, NormalModeList.createNormal()).getValue().getValue();
    }

    public PdfValue2 getKey() {
        return this.getEntryOrDefault(ListKind.Key, KeyStyleEntry.createDefault()).getValue();
    }

    public OperandHolder getVisibility() {
        return this.getEntryOrDefault(ListKind.Visibility, VisibilityEntry.createDefault()).getValue();
    }

    public PdfColor resolve() {
        // Builds a new ResourceHolder2 on each call from the Color entry's color space and this
        // node, with no parent inheritance. With no Color entry, the default SolidColorList's
        // color space is used.
        return new ResourceHolder2(this.getEntryOrDefault(ListKind.Color, SolidColorList.createDefault()).getValue().getColorSpace(), this).getResource();
    }

    public IGenericList getItems() {
        // getStrings turns the ITEMS value into the returned list on each call.
        return this.getEntryOrDefault(ListKind.ITEMS, ItemSegmentContainer.defaultInstance()).getValue().getStrings();
    }

    public OffsetKind getOffset() {
        return OffsetKind.fromValue(this.getEntryOrDefault(ListKind.Offset, OffsetStyleEntry.createDefault()).getValue().getValue().getValue());
    }

    public RadiusKind getRadius() {
        return RadiusKind.fromValue(this.getEntryOrDefault(ListKind.Radius, RadiusEntry.createDefault()).getValue().getValue().getValue());
    }

    public EncodingKind getEncoding() {
        return EncodingKind.fromValue(this.getEntryOrDefault(ListKind.Encoding, EncodingEntry.createDefault()).getValue().getValue().getValue());
    }

    public OverflowSetting getOverflow() {
        return this.getEntryOrDefault(ListKind.Overflow, OverflowEntry.createDefault()).getValue();
    }

    public ClipPathKind getClipPath() {
        return ClipPathKind.fromValue(this.getEntryOrDefault(ListKind.ClipPath, ClipPathEntry.createTop()).getValue().getValue().getValue());
    }

    public PropertyNode getParentNode() {
        // Also looked up by the constructor for nodes built without a link, so the result may
        // already be cached, or recorded as missing, before the first call.
        return this.childFor(NodeValueType.Parent);
    }

    public RepeatKind getRepeat() {
        return RepeatKind.fromValue(this.getEntryOrDefault(ListKind.Repeat, RepeatEntry.createDefault()).getValue().getValue().getValue());
    }

    public BackgroundFillSetting getBackgroundFill() {
        return this.getEntryOrDefault(ListKind.BackgroundFill, BackgroundFillEntry.createDefault()).getValue();
    }

    public OrientationKind getOrientation() {
        return OrientationKind.fromValue(this.getEntryOrDefault(ListKind.Orientation, OrientationEntry.createDefault()).getValue().getValue().getValue());
    }

    public TintSetting getTint() {
        return this.getEntryOrDefault(ListKind.Tint, TintEntry.createDefault()).getValue();
    }

    public CollisionKind getCollision() {
        return CollisionKind.fromValue(this.getEntryOrDefault(ListKind.Collision, CollisionEntry.createVisible()).getValue().getValue().getValue());
    }

    public VersionSetting getVersion() {
        return this.getEntryOrDefault(ListKind.Version, VersionEntry.createDefault()).getValue();
    }

    public TintSetting getSeparator() {
        return this.getEntryOrDefault(ListKind.Separator, SeparatorEntry.createDefault()).getValue();
    }

    public NodeView createNode() {
        return new NodeView(this);
    }

    public UnitKind getUnit() {
        return UnitKind.fromValue(this.getEntryOrDefault(ListKind.Unit, UnitEntry.createDefault()).getValue().getValue().getValue());
    }

    public PathKind getPath() {
        return PathKind.fromValue(this.getEntryOrDefault(ListKind.Path, PathEntry.createDefault()).getValue().getValue().getValue());
    }

    public StyleSetSetting getStyleSet() {
        return this.getEntryOrDefault(ListKind.StyleSet, StyleSetEntry.createDefault()).getValue();
    }

    public BorderColorSetting getBorderColor() {
        return this.getEntryOrDefault(ListKind.BorderColor, BorderColorEntry.createDefault()).getValue();
    }

    public ObjectTypeFactory createPanel() {
        return new ObjectTypeFactory(this);
    }

    public BlendKind getBlend() {
        return BlendKind.fromValue(this.getEntryOrDefault(ListKind.Blend, BlendEntry.createEmpty()).getValue().getValue().getValue());
    }

    public PropertyNode getBody() {
        // Like getParentNode, this may already have been resolved in the constructor; a refresh
        // done there applies to the instance returned here.
        return this.childFor(NodeValueType.Body);
    }

    public PdfObjectFactory createTextBox() {
        return new PdfObjectFactory(this);
    }

    public RenderMode getFontWeight() {
        return this.getEntryOrDefault(ListKind.FontWeight, FontWeightEntry.createDefault()).getValue().getValue();
    }

    public int getWidthHint() {
        // Same narrowing (int) cast as getOrder.
        return (int) this.getEntryOrDefault(ListKind.WidthHint, WidthHintEntry.createDefault()).getValue().getValue().getValue();
    }

    public int getCount() {
        // Same narrowing (int) cast as getOrder; a float value such as 3.9 would become 3.
        return (int) this.getEntryOrDefault(ListKind.Count, CountEntry.createDefault()).getValue().getValue().getValue();
    }

    public RectView createRect() {
        return new RectView(this);
    }

    public VariantKind getStyleValue() {
        // Maps the StyleValue entry to a VariantKind. bind calls getStyleValue on a Document
        // parent's properties rather than reading that parent's variant.
        return VariantKind.fromValue(this.getEntryOrDefault(ListKind.StyleValue, StyleValueEntry.createDefault()).getValue().getValue().getValue());
    }

    public CurveKind getCurve() {
        return CurveKind.fromValue(this.getEntryOrDefault(ListKind.Curve, CurveEntry.createDefault()).getValue().getValue().getValue());
    }

    public FillColorKind getFillColor() {
        return FillColorKind.fromValue(this.getEntryOrDefault(ListKind.FillColor, FillColorEntry.create()).getValue().getValue().getValue());
    }

    public AngleSetting getAngle() {
        return this.getEntryOrDefault(ListKind.Angle, AngleEntry.createDefault()).getValue();
    }

    public LengthValue getTone() {
        // Two getValue levels yield the LengthValue, the same unwrap used by getDuration, getStart
        // and getIndentLevel.
        return this.getEntryOrDefault(ListKind.Tone, ToneEntry.createEmpty2()).getValue().getValue();
    }
}
