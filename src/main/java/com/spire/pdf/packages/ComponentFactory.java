/*
 * Builds the value object for one parsed property, choosing the concrete class from the enum key
 * that getKey() returns. The constructors only pass their arguments on to NameParser.
 * createPropertyValue reads the key on each call, and every case constructs exactly one class from
 * the property's token and the full token list. Only one case also receives the parse options. A
 * key with no case raises ChainException, so no property yields a missing value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Adds only the key-to-class mapping to NameParser. The name, kind, flag, kinds list and int
 * values all live in the superclass.
 */
public class ComponentFactory<T extends KeyedValue> extends NameParser {
   /**
    * Shortest form, with no kinds list and no ints. A call with exactly these three arguments
    * binds here rather than to the varargs form, because Java tries overloads without varargs
    * first.
    */
   public ComponentFactory(ListKind kind, String name, boolean flag) {
      super(kind, name, flag);
   }

   /**
    * Full form: both the kinds list and any number of ints go to NameParser unchanged.
    */
   public ComponentFactory(ListKind kind, String name, boolean flag, List<ListKind> kinds, int... values) {
      super(kind, name, flag, kinds, values);
   }

   /**
    * Ints without a kinds list. The values array is empty here only when the caller passes an
    * empty array explicitly, since a bare three-argument call picks the shortest constructor
    * instead.
    */
   public ComponentFactory(ListKind kind, String name, boolean flag, int... values) {
      super(kind, name, flag, values);
   }

   /**
    * Kinds list without ints. A four-argument call whose last argument is a List binds here, not
    * to the list-and-ints varargs form.
    */
   public ComponentFactory(ListKind kind, String name, boolean flag, List<ListKind> kinds) {
      super(kind, name, flag, kinds);
   }

   // Picks the value class that matches this property's kind: the cases take the keys NameParser
   // registers the properties under, each property's case matched to its registration.
   @Override
   public KeyedValue createPropertyValue(Token3 token, IGenericList<Token3> tokens, Options options) {
      // Starts as null, but every case assigns a newly constructed object and the default throws,
      // so the method never returns null.
      KeyedValue value = null;
      // The case labels are unqualified names, so getKey() yields an enum constant. A null key
      // makes the switch throw NullPointerException before any case runs. Java rejects duplicate
      // labels, so each key maps to at most one class.
      switch (this.getKey()) {
         // Every case passes the same two arguments, the property's token and the whole token
         // list. This method does no parsing of its own; reading the tokens is left to the class
         // it constructs.
         case ₭__6:
            value = new ElementListType(token, tokens);
            // Each break is required. Without it, control falls into the next case, whose
            // constructor replaces value with a different class; just before the default, it would
            // throw instead.
            break;
         // A switch on an enum jumps straight to the matching label, so the order of the cases has
         // no effect on dispatch. A new key's case can go anywhere above the default.
         case ___149:
            value = new DefaultSequence(token, tokens);
            break;
         case _︳_21:
            value = new PdfSequenceValue(token, tokens);
            break;
         case ___265:
            value = new AlignmentBaselineValue(token, tokens);
            break;
         case _︳_29:
            value = new ObjectSequence(token, tokens);
            break;
         case ︴︴:
            value = new AnimationValue(token, tokens);
            break;
         case ⱬ︴:
            value = new ElementSequence3(token, tokens);
            break;
         case ___174:
            value = new AnimationDirectionValue(token, tokens);
            break;
         case _︠︴:
            value = new ArrayValue(token, tokens);
            break;
         case ___267:
            value = new AnimationFillModeValue(token, tokens);
            break;
         case ︴__6:
            value = new AnimationIterationCountValue(token, tokens);
            break;
         case ︴__5:
            value = new ShapeCollection(token, tokens);
            break;
         case ___268:
            value = new AnimationPlayStateValue(token, tokens);
            break;
         case _︠__4:
            value = new TypeListPackage(token, tokens);
            break;
         case ___163:
            value = new ArcPath(token, tokens);
            break;
         case ___269:
            value = new StyleGroup(token, tokens);
            break;
         // Keys with readable names, such as this one or Border, Font and Width further down, are
         // matched exactly like the symbol-named keys. The class built is whatever the case names,
         // not anything inferred from the key's name.
         case Background:
            value = new GroupingRuleSet(token, tokens);
            break;
         case ___166:
            value = new MarkerSpec(token, tokens);
            break;
         case ₯__7:
            value = new ShapeSequence(token, tokens);
            break;
         case ____36:
            value = new PayloadSpec(token, tokens);
            break;
         case ___159:
            value = new ListNode(token, tokens);
            break;
         case ⱴ︴:
            value = new NameList(token, tokens);
            break;
         case ⱷ︴:
            value = new CornerSegments(token, tokens);
            break;
         case _︳_18:
            value = new RepeatSpec(token, tokens);
            break;
         case ⱬ__4:
            value = new ByteEncoding(token, tokens);
            break;
         case ___270:
            value = new BaselineShiftValue(token, tokens);
            break;
         case ___271:
            value = new PdfPatternBrush(token, tokens);
            break;
         case ___272:
            value = new BookmarkLabelValue(token, tokens);
            break;
         case ___273:
            value = new BookmarkLevelValue(token, tokens);
            break;
         case ___182:
            value = new BookmarkStateValue(token, tokens);
            break;
         case _︠__6:
            value = new ObjectSequence3(token, tokens);
            break;
         case Border:
            value = new BorderRowBuilder(token, tokens);
            break;
         case Ⱬ__5:
            value = new BorderBottomValue(token, tokens);
            break;
         case ₲__4:
            value = new ParsedValueList(token, tokens);
            break;
         case ___125:
            value = new SequenceType(token, tokens);
            break;
         case ___96:
            value = new MarkerNode(token, tokens);
            break;
         case ___198:
            value = new BorderTokenSequence(token, tokens);
            break;
         case ₮︴:
            value = new PacketTwo(token, tokens);
            break;
         case ___103:
            value = new ComponentListValue(token, tokens);
            break;
         case _︳_12:
            value = new QuadCurveSplitter(token, tokens);
            break;
         case _︴_9:
            value = new ListOperatorGroup(token, tokens);
            break;
         case ₯__2:
            value = new ListMiddleNode(token, tokens);
            break;
         case ₭__2:
            value = new DerSequenceList(token, tokens);
            break;
         case ___117:
            value = new ListStartNode(token, tokens);
            break;
         case ___114:
            value = new ListItemNode(token, tokens);
            break;
         case _︴_15:
            value = new ListEndNode(token, tokens);
            break;
         case _︴_16:
            value = new ExpressionGroup(token, tokens);
            break;
         case ___116:
            value = new SequenceBuilder4(token, tokens);
            break;
         case ___135:
            value = new BorderTokenGroup(token, tokens);
            break;
         case ___130:
            value = new PaintSequence(token, tokens);
            break;
         case ___106:
            value = new QuadBlockStructure(token, tokens);
            break;
         case _︴_7:
            value = new BorderRightValue(token, tokens);
            break;
         case ⱴ__2:
            value = new PathNodeList(token, tokens);
            break;
         case _︴_10:
            value = new PolicySequence(token, tokens);
            break;
         case ___126:
            value = new ObjectParser3(token, tokens);
            break;
         case _︴_8:
            value = new ChainBuilder(token, tokens);
            break;
         case _︴_13:
            value = new SecretShareGroup(token, tokens);
            break;
         case Ⱬ_:
            value = new BorderTopValue(token, tokens);
            break;
         case ___132:
            value = new AutoValueList(token, tokens);
            break;
         case ___168:
            value = new PairNode(token, tokens);
            break;
         case ⱷ__4:
            value = new SpanNode(token, tokens);
            break;
         case _︠__3:
            value = new ShapeSequence3(token, tokens);
            break;
         case ︳︴:
            value = new PacketOne(token, tokens);
            break;
         case _︳_13:
            value = new ChainBuilder2(token, tokens);
            break;
         case _︴_12:
            value = new ExpressionParser(token, tokens);
            break;
         case ⅎ__3:
            value = new ShapeListWrapper(token, tokens);
            break;
         case ___97:
            value = new OptionsList(token, tokens);
            break;
         case ︳:
            value = new BoxSizingValue(token, tokens);
            break;
         case ___5:
            value = new TypedListNode(token, tokens);
            break;
         case ___6:
            value = new BreakBeforeValue(token, tokens);
            break;
         case ︳__2:
            value = new PdfTopLevelNode(token, tokens);
            break;
         case ___123:
            value = new AttributeSet(token, tokens);
            break;
         case ︴__2:
            value = new ClipValue(token, tokens);
            break;
         case ___102:
            value = new SolidColorList(token, tokens);
            break;
         case ___122:
            value = new PdfSequenceList(token, tokens);
            break;
         case ⱷ__3:
            value = new FontTypeValue(token, tokens);
            break;
         case ₯︳:
            value = new StreamTypeValue(token, tokens);
            break;
         case ___107:
            value = new SequenceBuilder(token, tokens);
            break;
         case Ⱶ_:
            value = new ValueStep(token, tokens);
            break;
         case ___109:
            value = new ChoiceList(token, tokens);
            break;
         case ₮__5:
            value = new CallExpression(token, tokens);
            break;
         case Columns:
            value = new ColumnsValue(token, tokens);
            break;
         case _︴_11:
            value = new ColumnSpanValue(token, tokens);
            break;
         case ___137:
            value = new BaseTypeValue(token, tokens);
            break;
         case ___104:
            // This is the one case that forwards options, as IrisValue's third constructor
            // argument. For every other key, options is not read here at all, so its value has no
            // effect on them.
            value = new IrisValue(token, tokens, options);
            break;
         case ___101:
            value = new PathSegmentList(token, tokens);
            break;
         case Ⱶ__2:
            value = new CounterResetValue(token, tokens);
            break;
         case _︳_14:
            value = new SequenceNode(token, tokens);
            break;
         case ___98:
            value = new DualPartGroup(token, tokens);
            break;
         case ___112:
            value = new SequenceParser(token, tokens);
            break;
         case ___124:
            value = new PdfFontWrapper(token, tokens);
            break;
         case ₮__3:
            value = new TypedPathValue(token, tokens);
            break;
         case Direction:
            value = new DirectionEntry(token, tokens);
            break;
         case _︳_16:
            value = new DisplayValue(token, tokens);
            break;
         case ___134:
            value = new DominantBaselineValue(token, tokens);
            break;
         case ℓ︴:
            value = new BooleanFactory(token, tokens);
            break;
         case ___108:
            value = new ArrayFactory2(token, tokens);
            break;
         case ︴__3:
            value = new NameFactory(token, tokens);
            break;
         case ⅎ__2:
            value = new ShapeCollection2(token, tokens);
            break;
         case ___128:
            value = new TypedList(token, tokens);
            break;
         case ⅎ︳:
            value = new NumberFactory(token, tokens);
            break;
         case ₮__2:
            value = new PathCommandSequence(token, tokens);
            break;
         case ︳_:
            value = new EmptyCellsValue(token, tokens);
            break;
         case Fit:
            value = new FitValue(token, tokens);
            break;
         case ___121:
            value = new PdfArrayCollection(token, tokens);
            break;
         case ___118:
            value = new FlexValue(token, tokens);
            break;
         case ₮︳:
            value = new GeometryCollection(token, tokens);
            break;
         case ₲__3:
            value = new BranchNode(token, tokens);
            break;
         case ___133:
            value = new NodeGroupBuilder(token, tokens);
            break;
         case ___115:
            value = new PathCollection(token, tokens);
            break;
         case _︴_14:
            value = new FlexShrinkValue(token, tokens);
            break;
         case Ⱬ__2:
            value = new LeafNode(token, tokens);
            break;
         case ___105:
            value = new RuleValueList(token, tokens);
            break;
         case _︴_17:
            value = new NodeListBuilder(token, tokens);
            break;
         case Font:
            value = new FontPackage(token, tokens);
            break;
         case ___131:
            value = new NameListFilter(token, tokens);
            break;
         case ___127:
            value = new RoseValue(token, tokens);
            break;
         case ___136:
            value = new PatternBuilder(token, tokens);
            break;
         case ⱬ__2:
            value = new FontSizeAdjustValue(token, tokens);
            break;
         case ___110:
            value = new FontStretchValue(token, tokens);
            break;
         case ⅎ__4:
            value = new ItemList4(token, tokens);
            break;
         case __︴:
            value = new ButtonAppearanceParser(token, tokens);
            break;
         case ___100:
            value = new RunBuilder(token, tokens);
            break;
         case ___119:
            value = new ShapeOptionList(token, tokens);
            break;
         case ___138:
            value = new ColorBuilder(token, tokens);
            break;
         case ___120:
            value = new ShapeBuilder(token, tokens);
            break;
         case _︳_17:
            value = new PdfPrimitive2(token, tokens);
            break;
         case _︴_18:
            value = new ItemListBuilder2(token, tokens);
            break;
         case ₮__4:
            value = new ObjectParser5(token, tokens);
            break;
         case ₯︴:
            value = new WheatValue(token, tokens);
            break;
         case ___94:
            value = new ExtensionSequence2(token, tokens);
            break;
         case _︳_8:
            value = new GridColumnValue(token, tokens);
            break;
         case ___139:
            value = new PdfShapeList(token, tokens);
            break;
         case ___99:
            value = new GridColumnsValue(token, tokens);
            break;
         case ₲︴:
            value = new GridColumnSpanValue(token, tokens);
            break;
         case ⱬ__3:
            value = new RecordList2(token, tokens);
            break;
         case ___84:
            value = new ContainerNode(token, tokens);
            break;
         case ℓ︳:
            value = new GridRowValue(token, tokens);
            break;
         case ____32:
            value = new GridRowAlignValue(token, tokens);
            break;
         case ___77:
            value = new ResultList(token, tokens);
            break;
         case ___64:
            value = new CommandBuilder(token, tokens);
            break;
         case _︴_6:
            value = new ShapeGroup(token, tokens);
            break;
         case ___93:
            value = new HangingPunctuationValue(token, tokens);
            break;
         case Height:
            value = new HeightLayoutBuilder(token, tokens);
            break;
         case _︴_5:
            value = new FirValue(token, tokens);
            break;
         case ___69:
            value = new GorseValue(token, tokens);
            break;
         case ___62:
            value = new ShapeSequenceBuilder(token, tokens);
            break;
         case ⱷ__2:
            value = new HawthornValue(token, tokens);
            break;
         case ___90:
            value = new IndigoValue(token, tokens);
            break;
         case ___75:
            value = new ItemListBuilder(token, tokens);
            break;
         case _︠__2:
            value = new JustifyContentValue(token, tokens);
            break;
         case ⅎ︴:
            value = new KbList(token, tokens);
            break;
         case ___60:
            value = new LetterSpacingEntry(token, tokens);
            break;
         case ___79:
            value = new LineBreakValue(token, tokens);
            break;
         case ___65:
            value = new LineSpacingEntry(token, tokens);
            break;
         case _︳_5:
            value = new OperatorGroupBuilder(token, tokens);
            break;
         case ___73:
            value = new ImageSettingsFactory(token, tokens);
            break;
         case ___85:
            value = new TextSettingsFactory(token, tokens);
            break;
         case ₯_:
            value = new OperatorGroup(token, tokens);
            break;
         case ₭_:
            value = new ListStyleValue(token, tokens);
            break;
         case _︳_7:
            value = new ListStyleImageValue(token, tokens);
            break;
         case ₲__2:
            value = new ListStylePositionValue(token, tokens);
            break;
         case _︴:
            value = new ListStyleTypeValue(token, tokens);
            break;
         case ___83:
            value = new ChildLayoutBuilder(token, tokens);
            break;
         case _︳_6:
            value = new TrailingLayout(token, tokens);
            break;
         case ___89:
            value = new ValueParser(token, tokens);
            break;
         case ___92:
            value = new FooterLayout(token, tokens);
            break;
         case ___67:
            value = new LeadingLayout(token, tokens);
            break;
         case ₭︳:
            value = new LevelNode(token, tokens);
            break;
         case ___78:
            value = new MarqueeDirectionValue(token, tokens);
            break;
         case ___82:
            value = new NumericElementFactory(token, tokens);
            break;
         case ___86:
            value = new ExpressionNode2(token, tokens);
            break;
         case ___63:
            value = new ShapeItemList(token, tokens);
            break;
         case _︴_2:
            value = new MarqueeStyleValue(token, tokens);
            break;
         case _︳_9:
            value = new MaxHeightValue(token, tokens);
            break;
         case ___71:
            value = new MaxWidthEntry(token, tokens);
            break;
         case ₲_:
            value = new MinHeightValue(token, tokens);
            break;
         case ___72:
            value = new ContainerBuilderSequence(token, tokens);
            break;
         case _︴_3:
            value = new GenericPathList(token, tokens);
            break;
         case ___91:
            value = new NavDownValue(token, tokens);
            break;
         case Ⱶ︴:
            value = new SamplePolicy(token, tokens);
            break;
         case ___95:
            value = new NavLeftValue(token, tokens);
            break;
         case ︴_:
            value = new TaggedListNode(token, tokens);
            break;
         case _︠_:
            value = new ShapeCollection5(token, tokens);
            break;
         case ____31:
            value = new ItemList(token, tokens);
            break;
         case ⱬ_:
            value = new ObjectPositionValue(token, tokens);
            break;
         case ℓ_:
            value = new ShadingFunction(token, tokens);
            break;
         case Order:
            value = new OrderedTable(token, tokens);
            break;
         case ___66:
            value = new ColorGradient(token, tokens);
            break;
         case ___74:
            value = new OutlineValue(token, tokens);
            break;
         case ___76:
            value = new PathBuilder(token, tokens);
            break;
         case ___80:
            value = new TextInfoBuilder(token, tokens);
            break;
         case ⅎ_:
            value = new TaggedItemList(token, tokens);
            break;
         case ___81:
            value = new ExpressionNode3(token, tokens);
            break;
         case ___68:
            value = new SplitOperation(token, tokens);
            break;
         case ___70:
            value = new OverflowStyleValue(token, tokens);
            break;
         case ___58:
            value = new NormalModeList(token, tokens);
            break;
         case ___61:
            value = new FirstSplit(token, tokens);
            break;
         case _︴_4:
            value = new SecondSplit(token, tokens);
            break;
         case ___59:
            value = new PaddingValue(token, tokens);
            break;
         case ⱷ_:
            value = new BoldFontDefaults(token, tokens);
            break;
         case ___88:
            value = new DefaultShapeContainer(token, tokens);
            break;
         case ︳︳:
            value = new PathBuilder5(token, tokens);
            break;
         case ____30:
            value = new DrawingValueList(token, tokens);
            break;
         case ____29:
            value = new PageValue(token, tokens);
            break;
         case _︳_3:
            value = new PageBreakAfterValue(token, tokens);
            break;
         case _︳_10:
            value = new PageBreakBeforeValue(token, tokens);
            break;
         case Ⱬ︳:
            value = new PageBreakInsideValue(token, tokens);
            break;
         case _︳_4:
            value = new PauseValue(token, tokens);
            break;
         case _︳_11:
            value = new PauseAfterValue(token, tokens);
            break;
         case ____28:
            value = new PauseBeforeValue(token, tokens);
            break;
         case __︳:
            value = new PerspectiveValue(token, tokens);
            break;
         case ____15:
            value = new ListOperandBuilder(token, tokens);
            break;
         case _︳_2:
            value = new ContentParser2(token, tokens);
            break;
         case ⱴ︳:
            value = new TextBoxLayout(token, tokens);
            break;
         case ____16:
            value = new PairOperandBuilder(token, tokens);
            break;
         case ____9:
            value = new PositionValue(token, tokens);
            break;
         case ︴︳:
            value = new PairListType(token, tokens);
            break;
         case ⱷ︳:
            value = new TokenList(token, tokens);
            break;
         case ⱬ︳:
            value = new BinaryRuleSet(token, tokens);
            break;
         case Ⱶ︳:
            value = new ElementListE(token, tokens);
            break;
         case ____27:
            value = new ElementList5(token, tokens);
            break;
         case _︳:
            value = new RichnessValue(token, tokens);
            break;
         case ____10:
            value = new ExpressionFunction(token, tokens);
            break;
         case ____8:
            value = new ShapeSequence4(token, tokens);
            break;
         case ____11:
            value = new PdfSequence(token, tokens);
            break;
         case ℓ__:
            value = new SequenceNode3(token, tokens);
            break;
         case ⅎ__:
            value = new RubyOverhangValue(token, tokens);
            break;
         case ____6:
            value = new RubyPositionValue(token, tokens);
            break;
         case ____17:
            value = new LayerGroup(token, tokens);
            break;
         case Size:
            value = new ShbCollection(token, tokens);
            break;
         case ____13:
            value = new SpeakValue(token, tokens);
            break;
         case ____20:
            value = new TokenItemList(token, tokens);
            break;
         case ⱴ__:
            value = new ModeEntry(token, tokens);
            break;
         case Ⱬ__:
            value = new ElementList2(token, tokens);
            break;
         case ₲__:
            value = new EncodingModeList(token, tokens);
            break;
         case ____7:
            value = new BronzeValue(token, tokens);
            break;
         case ____21:
            value = new StressValue(token, tokens);
            break;
         case ____19:
            value = new ParameterList(token, tokens);
            break;
         case ____22:
            value = new ItemCollection9(token, tokens);
            break;
         case _︠__:
            value = new TableLayoutValue(token, tokens);
            break;
         case Target:
            value = new SubtypeBlockBuilder(token, tokens);
            break;
         case ⱷ:
            value = new ShapeList(token, tokens);
            break;
         case ⱴ:
            value = new PathList(token, tokens);
            break;
         case Ⱬ:
            value = new TextList(token, tokens);
            break;
         case ⱷ__:
            value = new TextAlignValue(token, tokens);
            break;
         case ____23:
            value = new PdfCollection2(token, tokens);
            break;
         case ____24:
            value = new EntryListBuilder2(token, tokens);
            break;
         case ₮__:
            value = new FinchValue(token, tokens);
            break;
         case ____14:
            value = new ContentGroupBuilder(token, tokens);
            break;
         case Ⱶ__:
            value = new ChainBuilder3(token, tokens);
            break;
         case ____25:
            value = new ChainBuilder1(token, tokens);
            break;
         case ____12:
            value = new TypedNameList(token, tokens);
            break;
         case ____26:
            value = new TextDecorationStyleValue(token, tokens);
            break;
         case ____5:
            value = new TextEmphasisValue(token, tokens);
            break;
         case ₯__:
            value = new ShapeSequence2(token, tokens);
            break;
         case ₭__:
            value = new TextEmphasisPositionValue(token, tokens);
            break;
         case ___18:
            value = new ColorSpaceArray(token, tokens);
            break;
         case ____3:
            value = new SequenceBuilder3(token, tokens);
            break;
         case ____4:
            value = new ItemArray(token, tokens);
            break;
         case ℓ:
            value = new TypedSequence(token, tokens);
            break;
         case ₮:
            value = new AttributeSequence2(token, tokens);
            break;
         case ___23:
            value = new AttributeList(token, tokens);
            break;
         case ︴__:
            value = new PloverValue(token, tokens);
            break;
         case ___17:
            value = new RavenValue(token, tokens);
            break;
         case ___26:
            value = new SparrowValue(token, tokens);
            break;
         case ︳__:
            value = new NodeList2(token, tokens);
            break;
         case _︠:
            value = new TextWrapValue(token, tokens);
            break;
         case Top:
            value = new TermBuilder(token, tokens);
            break;
         case ___19:
            value = new TransformValue(token, tokens);
            break;
         case ₯:
            value = new ShapeCollection3(token, tokens);
            break;
         case ___16:
            value = new SequenceList(token, tokens);
            break;
         case ___21:
            value = new TransitionValue(token, tokens);
            break;
         case ⅎ:
            value = new LengthSequence(token, tokens);
            break;
         case ___22:
            value = new ItemFactoryD(token, tokens);
            break;
         case ___24:
            value = new ObjectArray(token, tokens);
            break;
         case ___20:
            value = new NameList2(token, tokens);
            break;
         case ____2:
            value = new NormalMarkList(token, tokens);
            break;
         case ___25:
            value = new VerticalAlignValue(token, tokens);
            break;
         case ₭:
            value = new VisibleStateNode(token, tokens);
            break;
         case ₲:
            value = new PelicanValue(token, tokens);
            break;
         case ___:
            value = new RdnSequenceBuilder(token, tokens);
            break;
         case ____:
            value = new PuffinValue(token, tokens);
            break;
         case Volume:
            value = new VolumeEntry(token, tokens);
            break;
         case ___28:
            value = new WhiteSpaceEntry(token, tokens);
            break;
         case ︴:
            value = new KiteValue(token, tokens);
            break;
         case Width:
            value = new WidthValue(token, tokens);
            break;
         case ___9:
            value = new WordBreakValue(token, tokens);
            break;
         case ___10:
            value = new WordSpacingValue(token, tokens);
            break;
         case ___12:
            value = new StreamArrayObject(token, tokens);
            break;
         case ___11:
            value = new ListChain(token, tokens);
            break;
         case ___7:
            value = new ZIndexValue(token, tokens);
            break;
         case ___2:
            value = new ChoiceListValue(token, tokens);
            break;
         // Reached by any key that has no case above, for example an enum constant added without a
         // matching branch here. The exception is built from the token that started the property.
         default:
            throw new ChainException(token);
      }

      // The concrete class is decided by the key alone. The tokens affect only what that class's
      // constructor does with them.
      return value;
   }
}
