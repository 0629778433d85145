package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ComponentFactory<T extends KeyedValue> extends NameParser {
   public ComponentFactory(ListKind kind, String name, boolean flag) {
      super(kind, name, flag);
   }

   public ComponentFactory(ListKind kind, String name, boolean flag, List<ListKind> kinds, int... values) {
      super(kind, name, flag, kinds, values);
   }

   public ComponentFactory(ListKind kind, String name, boolean flag, int... values) {
      super(kind, name, flag, values);
   }

   public ComponentFactory(ListKind kind, String name, boolean flag, List<ListKind> kinds) {
      super(kind, name, flag, kinds);
   }

   // Picks the value class that matches this property's kind.
   @Override
   public KeyedValue createPropertyValue(Token3 token, IGenericList<Token3> tokens, Options options) {
      KeyedValue value = null;
      switch (this.getKey()) {
         case ElementListTypeKind:
            value = new ElementListType(token, tokens);
            break;
         case DefaultSequenceKind:
            value = new DefaultSequence(token, tokens);
            break;
         case PdfSequenceValueKind:
            value = new PdfSequenceValue(token, tokens);
            break;
         case AcornValueKind:
            value = new AcornValue(token, tokens);
            break;
         case ObjectSequenceKind:
            value = new ObjectSequence(token, tokens);
            break;
         case BirchValueKind:
            value = new BirchValue(token, tokens);
            break;
         case ElementSequence3Kind:
            value = new ElementSequence3(token, tokens);
            break;
         case CedarValueKind:
            value = new CedarValue(token, tokens);
            break;
         case ArrayValueKind:
            value = new ArrayValue(token, tokens);
            break;
         case DaisyValueKind:
            value = new DaisyValue(token, tokens);
            break;
         case ElmValueKind:
            value = new ElmValue(token, tokens);
            break;
         case ShapeCollectionKind:
            value = new ShapeCollection(token, tokens);
            break;
         case FernValueKind:
            value = new FernValue(token, tokens);
            break;
         case TypeListPackageKind:
            value = new TypeListPackage(token, tokens);
            break;
         case ArcPathKind:
            value = new ArcPath(token, tokens);
            break;
         case StyleGroupKind:
            value = new StyleGroup(token, tokens);
            break;
         case Background:
            value = new GroupingRuleSet(token, tokens);
            break;
         case GroveValueKind:
            value = new ElementListA(token, tokens);
            break;
         case ShapeSequenceKind:
            value = new ShapeSequence(token, tokens);
            break;
         case HazelValueKind:
            value = new PayloadSpec(token, tokens);
            break;
         case ListNodeKind:
            value = new ListNode(token, tokens);
            break;
         case NameListKind:
            value = new NameList(token, tokens);
            break;
         case IvyValueKind:
            value = new CornerSegments(token, tokens);
            break;
         case JuniperValueKind:
            value = new RepeatSpec(token, tokens);
            break;
         case KelpValueKind:
            value = new ByteEncoding(token, tokens);
            break;
         case LaurelValueKind:
            value = new LaurelValue(token, tokens);
            break;
         case PdfPatternBrushKind:
            value = new PdfPatternBrush(token, tokens);
            break;
         case MapleValueKind:
            value = new MapleValue(token, tokens);
            break;
         case NettleValueKind:
            value = new NettleValue(token, tokens);
            break;
         case OakValueKind:
            value = new OakValue(token, tokens);
            break;
         case ObjectSequence3Kind:
            value = new ObjectSequence3(token, tokens);
            break;
         case Border:
            value = new BorderRowBuilder(token, tokens);
            break;
         case PineValueKind:
            value = new PineValue(token, tokens);
            break;
         case ParsedValueListKind:
            value = new ParsedValueList(token, tokens);
            break;
         case SequenceTypeKind:
            value = new SequenceType(token, tokens);
            break;
         case MarkerNodeKind:
            value = new MarkerNode(token, tokens);
            break;
         case QuinceValueKind:
            value = new BorderTokenSequence(token, tokens);
            break;
         case PacketTwoKind:
            value = new PacketTwo(token, tokens);
            break;
         case ComponentListKind:
            value = new ComponentListValue(token, tokens);
            break;
         case QuadCurveSplitterKind:
            value = new QuadCurveSplitter(token, tokens);
            break;
         case ListOperatorGroupKind:
            value = new ListOperatorGroup(token, tokens);
            break;
         case ReedValueKind:
            value = new ListMiddleNode(token, tokens);
            break;
         case DerSequenceListKind:
            value = new DerSequenceList(token, tokens);
            break;
         case SageValueKind:
            value = new ListStartNode(token, tokens);
            break;
         case ThymeValueKind:
            value = new ListItemNode(token, tokens);
            break;
         case UmberValueKind:
            value = new ListEndNode(token, tokens);
            break;
         case ExpressionGroupKind:
            value = new ExpressionGroup(token, tokens);
            break;
         case SequenceBuilder4Kind:
            value = new SequenceBuilder4(token, tokens);
            break;
         case VioletValueKind:
            value = new BorderTokenGroup(token, tokens);
            break;
         case LinkSequenceKind:
            value = new PaintSequence(token, tokens);
            break;
         case QuadBlockStructureKind:
            value = new QuadBlockStructure(token, tokens);
            break;
         case WillowValueKind:
            value = new WillowValue(token, tokens);
            break;
         case PathNodeListKind:
            value = new PathNodeList(token, tokens);
            break;
         case PolicySequenceKind:
            value = new PolicySequence(token, tokens);
            break;
         case ObjectParser3Kind:
            value = new ObjectParser3(token, tokens);
            break;
         case ChainBuilderKind:
            value = new ChainBuilder(token, tokens);
            break;
         case SecretShareGroupKind:
            value = new SecretShareGroup(token, tokens);
            break;
         case YarrowValueKind:
            value = new YarrowValue(token, tokens);
            break;
         case ZinniaValueKind:
            value = new AutoValueList(token, tokens);
            break;
         case PairNodeKind:
            value = new PairNode(token, tokens);
            break;
         case SpanNodeKind:
            value = new SpanNode(token, tokens);
            break;
         case ShapeSequence3Kind:
            value = new ShapeSequence3(token, tokens);
            break;
         case PacketOneKind:
            value = new PacketOne(token, tokens);
            break;
         case ChainBuilder2Kind:
            value = new ChainBuilder2(token, tokens);
            break;
         case ExpressionParserKind:
            value = new ExpressionParser(token, tokens);
            break;
         case ShapeListWrapperKind:
            value = new ShapeListWrapper(token, tokens);
            break;
         case OptionsListKind:
            value = new OptionsList(token, tokens);
            break;
         case AsterValueKind:
            value = new AsterValue(token, tokens);
            break;
         case TypedListNodeKind:
            value = new TypedListNode(token, tokens);
            break;
         case BasilValueKind:
            value = new BasilValue(token, tokens);
            break;
         case PdfTopLevelNodeKind:
            value = new PdfTopLevelNode(token, tokens);
            break;
         case AttributeSetKind:
            value = new AttributeSet(token, tokens);
            break;
         case CloverValueKind:
            value = new CloverValue(token, tokens);
            break;
         case SolidColorListKind:
            value = new SolidColorList(token, tokens);
            break;
         case PdfSequenceListKind:
            value = new PdfSequenceList(token, tokens);
            break;
         case DahliaValueKind:
            value = new FontTypeValue(token, tokens);
            break;
         case EbonyValueKind:
            value = new StreamTypeValue(token, tokens);
            break;
         case SequenceBuilderKind:
            value = new SequenceBuilder(token, tokens);
            break;
         case FlaxValueKind:
            value = new ValueStep(token, tokens);
            break;
         case ChoiceListKind:
            value = new ChoiceList(token, tokens);
            break;
         case CallExpressionKind:
            value = new CallExpression(token, tokens);
            break;
         case Columns:
            value = new ColumnsValue(token, tokens);
            break;
         case ___137:
            value = new ColumnWidthEntry(token, tokens);
            break;
         case ___122:
            value = new ColumnCountEntry(token, tokens);
            break;
         case GingerValueKind:
            value = new GingerValue(token, tokens);
            break;
         case HeatherValueKind:
            value = new BaseTypeValue(token, tokens);
            break;
         case IrisValueKind:
            value = new IrisValue(token, tokens, options);
            break;
         case PathSegmentListKind:
            value = new PathSegmentList(token, tokens);
            break;
         case JasmineValueKind:
            value = new JasmineValue(token, tokens);
            break;
         case SequenceNodeKind:
            value = new SequenceNode(token, tokens);
            break;
         case DualPartGroupKind:
            value = new DualPartGroup(token, tokens);
            break;
         case SequenceParserKind:
            value = new SequenceParser(token, tokens);
            break;
         case PdfFontWrapperKind:
            value = new PdfFontWrapper(token, tokens);
            break;
         case TypedPathValueKind:
            value = new TypedPathValue(token, tokens);
            break;
         case Direction:
            value = new DirectionEntry(token, tokens);
            break;
         case KaleValueKind:
            value = new KaleValue(token, tokens);
            break;
         case LilacValueKind:
            value = new LilacValue(token, tokens);
            break;
         case BooleanFactoryKind:
            value = new BooleanFactory(token, tokens);
            break;
         case ArrayFactory2Kind:
            value = new ArrayFactory2(token, tokens);
            break;
         case NameFactoryKind:
            value = new NameFactory(token, tokens);
            break;
         case ShapeCollection2Kind:
            value = new ShapeCollection2(token, tokens);
            break;
         case DictFactoryKind:
            value = new TypedList(token, tokens);
            break;
         case NumberFactoryKind:
            value = new NumberFactory(token, tokens);
            break;
         case PathCommandSequenceKind:
            value = new PathCommandSequence(token, tokens);
            break;
         case MintValueKind:
            value = new MintValue(token, tokens);
            break;
         case Fit:
            value = new FitValue(token, tokens);
            break;
         case PdfArrayCollectionKind:
            value = new PdfArrayCollection(token, tokens);
            break;
         case NutmegValueKind:
            value = new NutmegValue(token, tokens);
            break;
         case GeometryCollectionKind:
            value = new GeometryCollection(token, tokens);
            break;
         case OliveValueKind:
            value = new BranchNode(token, tokens);
            break;
         case NodeGroupBuilderKind:
            value = new NodeGroupBuilder(token, tokens);
            break;
         case PathCollectionKind:
            value = new PathCollection(token, tokens);
            break;
         case PoppyValueKind:
            value = new PoppyValue(token, tokens);
            break;
         case QuartzValueKind:
            value = new LeafNode(token, tokens);
            break;
         case RuleValueListKind:
            value = new RuleValueList(token, tokens);
            break;
         case NodeListBuilderKind:
            value = new NodeListBuilder(token, tokens);
            break;
         case Font:
            value = new FontPackage(token, tokens);
            break;
         case NameListFilterKind:
            value = new NameListFilter(token, tokens);
            break;
         case RoseValueKind:
            value = new RoseValue(token, tokens);
            break;
         case PatternBuilderKind:
            value = new PatternBuilder(token, tokens);
            break;
         case SorrelValueKind:
            value = new SorrelValue(token, tokens);
            break;
         case TansyValueKind:
            value = new TansyValue(token, tokens);
            break;
         case ItemList4Kind:
            value = new ItemList4(token, tokens);
            break;
         case ButtonAppearanceParserKind:
            value = new ButtonAppearanceParser(token, tokens);
            break;
         case TulipValueKind:
            value = new RunBuilder(token, tokens);
            break;
         case ShapeOptionListKind:
            value = new ShapeOptionList(token, tokens);
            break;
         case VetchValueKind:
            value = new ColorBuilder(token, tokens);
            break;
         case ShapeBuilderKind:
            value = new ShapeBuilder(token, tokens);
            break;
         case PdfPrimitive2Kind:
            value = new PdfPrimitive2(token, tokens);
            break;
         case ItemListBuilder2Kind:
            value = new ItemListBuilder2(token, tokens);
            break;
         case ObjectParser5Kind:
            value = new ObjectParser5(token, tokens);
            break;
         case WheatValueKind:
            value = new WheatValue(token, tokens);
            break;
         case ExtensionSequence2Kind:
            value = new ExtensionSequence2(token, tokens);
            break;
         case YewValueKind:
            value = new YewValue(token, tokens);
            break;
         case PdfShapeListKind:
            value = new PdfShapeList(token, tokens);
            break;
         case AlderValueKind:
            value = new AlderValue(token, tokens);
            break;
         case BrambleValueKind:
            value = new BrambleValue(token, tokens);
            break;
         case RecordList2Kind:
            value = new RecordList2(token, tokens);
            break;
         case ContainerNodeKind:
            value = new ContainerNode(token, tokens);
            break;
         case CypressValueKind:
            value = new CypressValue(token, tokens);
            break;
         case DogwoodValueKind:
            value = new DogwoodValue(token, tokens);
            break;
         case ResultListKind:
            value = new ResultList(token, tokens);
            break;
         case CommandBuilderKind:
            value = new CommandBuilder(token, tokens);
            break;
         case ShapeGroupKind:
            value = new ShapeGroup(token, tokens);
            break;
         case ElderValueKind:
            value = new ElderValue(token, tokens);
            break;
         case Height:
            value = new HeightLayoutBuilder(token, tokens);
            break;
         case FirValueKind:
            value = new FirValue(token, tokens);
            break;
         case GorseValueKind:
            value = new GorseValue(token, tokens);
            break;
         case ShapeSequenceBuilderKind:
            value = new ShapeSequenceBuilder(token, tokens);
            break;
         case HawthornValueKind:
            value = new HawthornValue(token, tokens);
            break;
         case IndigoValueKind:
            value = new IndigoValue(token, tokens);
            break;
         case ItemListBuilderKind:
            value = new ItemListBuilder(token, tokens);
            break;
         case JadeValueKind:
            value = new JadeValue(token, tokens);
            break;
         case KbListKind:
            value = new KbList(token, tokens);
            break;
         case KestrelValueKind:
            value = new LetterSpacingEntry(token, tokens);
            break;
         case LarchValueKind:
            value = new LarchValue(token, tokens);
            break;
         case MossValueKind:
            value = new LineSpacingEntry(token, tokens);
            break;
         case OperatorGroupBuilderKind:
            value = new OperatorGroupBuilder(token, tokens);
            break;
         case ImageSettingsFactoryKind:
            value = new ImageSettingsFactory(token, tokens);
            break;
         case TextSettingsFactoryKind:
            value = new TextSettingsFactory(token, tokens);
            break;
         case OperatorGroupKind:
            value = new OperatorGroup(token, tokens);
            break;
         case NectarValueKind:
            value = new NectarValue(token, tokens);
            break;
         case OrchidValueKind:
            value = new OrchidValue(token, tokens);
            break;
         case PepperValueKind:
            value = new PepperValue(token, tokens);
            break;
         case QuillValueKind:
            value = new QuillValue(token, tokens);
            break;
         case ChildLayoutBuilderKind:
            value = new ChildLayoutBuilder(token, tokens);
            break;
         case RowanValueKind:
            value = new TrailingLayout(token, tokens);
            break;
         case ValueParserKind:
            value = new ValueParser(token, tokens);
            break;
         case SaffronValueKind:
            value = new FooterLayout(token, tokens);
            break;
         case TeakValueKind:
            value = new LeadingLayout(token, tokens);
            break;
         case LevelNodeKind:
            value = new LevelNode(token, tokens);
            break;
         case WalnutValueKind:
            value = new WalnutValue(token, tokens);
            break;
         case NumericElementFactoryKind:
            value = new NumericElementFactory(token, tokens);
            break;
         case ExpressionNode2Kind:
            value = new ExpressionNode2(token, tokens);
            break;
         case ShapeItemListKind:
            value = new ShapeItemList(token, tokens);
            break;
         case AgateValueKind:
            value = new AgateValue(token, tokens);
            break;
         case BerylValueKind:
            value = new BerylValue(token, tokens);
            break;
         case CoralValueKind:
            value = new MaxWidthEntry(token, tokens);
            break;
         case DiamondValueKind:
            value = new DiamondValue(token, tokens);
            break;
         case ContainerBuilderSequenceKind:
            value = new ContainerBuilderSequence(token, tokens);
            break;
         case GenericPathListKind:
            value = new GenericPathList(token, tokens);
            break;
         case EmeraldValueKind:
            value = new EmeraldValue(token, tokens);
            break;
         case SamplePolicyKind:
            value = new SamplePolicy(token, tokens);
            break;
         case FlintValueKind:
            value = new FlintValue(token, tokens);
            break;
         case TaggedListNodeKind:
            value = new TaggedListNode(token, tokens);
            break;
         case ShapeCollection5Kind:
            value = new ShapeCollection5(token, tokens);
            break;
         case ItemListKind:
            value = new ItemList(token, tokens);
            break;
         case GarnetValueKind:
            value = new GarnetValue(token, tokens);
            break;
         case ShadingFunctionKind:
            value = new ShadingFunction(token, tokens);
            break;
         case Order:
            value = new OrderedTable(token, tokens);
            break;
         case ColorGradientKind:
            value = new ColorGradient(token, tokens);
            break;
         case JasperValueKind:
            value = new JasperValue(token, tokens);
            break;
         case PathBuilderKind:
            value = new PathBuilder(token, tokens);
            break;
         case LapisValueKind:
            value = new TextInfoBuilder(token, tokens);
            break;
         case TaggedItemListKind:
            value = new TaggedItemList(token, tokens);
            break;
         case ExpressionNode3Kind:
            value = new ExpressionNode3(token, tokens);
            break;
         case SplitOperationKind:
            value = new SplitOperation(token, tokens);
            break;
         case MarbleValueKind:
            value = new MarbleValue(token, tokens);
            break;
         case NormalModeListKind:
            value = new NormalModeList(token, tokens);
            break;
         case ObsidianValueKind:
            value = new FirstSplit(token, tokens);
            break;
         case OnyxValueKind:
            value = new SecondSplit(token, tokens);
            break;
         case OpalValueKind:
            value = new OpalValue(token, tokens);
            break;
         case PearlValueKind:
            value = new BoldFontDefaults(token, tokens);
            break;
         case DefaultShapeContainerKind:
            value = new DefaultShapeContainer(token, tokens);
            break;
         case PathBuilder5Kind:
            value = new PathBuilder5(token, tokens);
            break;
         case DrawingValueListKind:
            value = new DrawingValueList(token, tokens);
            break;
         case RubyValueKind:
            value = new RubyValue(token, tokens);
            break;
         case SapphireValueKind:
            value = new SapphireValue(token, tokens);
            break;
         case TopazValueKind:
            value = new TopazValue(token, tokens);
            break;
         case AmberValueKind:
            value = new AmberValue(token, tokens);
            break;
         case BasaltValueKind:
            value = new BasaltValue(token, tokens);
            break;
         case CobaltValueKind:
            value = new CobaltValue(token, tokens);
            break;
         case CopperValueKind:
            value = new CopperValue(token, tokens);
            break;
         case GraniteValueKind:
            value = new GraniteValue(token, tokens);
            break;
         case ListOperandBuilderKind:
            value = new ListOperandBuilder(token, tokens);
            break;
         case ContentParser2Kind:
            value = new ContentParser2(token, tokens);
            break;
         case TextBoxLayoutKind:
            value = new TextBoxLayout(token, tokens);
            break;
         case PairOperandBuilderKind:
            value = new PairOperandBuilder(token, tokens);
            break;
         case IronValueKind:
            value = new IronValue(token, tokens);
            break;
         case PairListTypeKind:
            value = new PairListType(token, tokens);
            break;
         case TokenListKind:
            value = new TokenList(token, tokens);
            break;
         case BinaryRuleSetKind:
            value = new BinaryRuleSet(token, tokens);
            break;
         case JetValueKind:
            value = new ElementListE(token, tokens);
            break;
         case ElementList5Kind:
            value = new ElementList5(token, tokens);
            break;
         case NickelValueKind:
            value = new NickelValue(token, tokens);
            break;
         case ExpressionFunctionKind:
            value = new ExpressionFunction(token, tokens);
            break;
         case ShapeSequence4Kind:
            value = new ShapeSequence4(token, tokens);
            break;
         case PdfSequenceKind:
            value = new PdfSequence(token, tokens);
            break;
         case SequenceNode3Kind:
            value = new SequenceNode3(token, tokens);
            break;
         case PewterValueKind:
            value = new PewterValue(token, tokens);
            break;
         case QuartziteValueKind:
            value = new QuartziteValue(token, tokens);
            break;
         case LayerGroupKind:
            value = new LayerGroup(token, tokens);
            break;
         case Size:
            value = new ShbCollection(token, tokens);
            break;
         case SilverValueKind:
            value = new SilverValue(token, tokens);
            break;
         case TokenItemListKind:
            value = new TokenItemList(token, tokens);
            break;
         case TinValueKind:
            value = new ModeEntry(token, tokens);
            break;
         case ElementList2Kind:
            value = new ElementList2(token, tokens);
            break;
         case ZincValueKind:
            value = new EncodingModeList(token, tokens);
            break;
         case BronzeValueKind:
            value = new BronzeValue(token, tokens);
            break;
         case ChromeValueKind:
            value = new ChromeValue(token, tokens);
            break;
         case ParameterListKind:
            value = new ParameterList(token, tokens);
            break;
         case ItemCollection9Kind:
            value = new ItemCollection9(token, tokens);
            break;
         case SlateValueKind:
            value = new SlateValue(token, tokens);
            break;
         case Target:
            value = new SubtypeBlockBuilder(token, tokens);
            break;
         case ShapeListKind:
            value = new ShapeList(token, tokens);
            break;
         case HeronValueKind:
            value = new PathList(token, tokens);
            break;
         case RobinValueKind:
            value = new TextList(token, tokens);
            break;
         case FalconValueKind:
            value = new FalconValue(token, tokens);
            break;
         case PdfCollection2Kind:
            value = new PdfCollection2(token, tokens);
            break;
         case EntryListBuilder2Kind:
            value = new EntryListBuilder2(token, tokens);
            break;
         case FinchValueKind:
            value = new FinchValue(token, tokens);
            break;
         case ContentGroupBuilderKind:
            value = new ContentGroupBuilder(token, tokens);
            break;
         case ChainBuilder3Kind:
            value = new ChainBuilder3(token, tokens);
            break;
         case EgretValueKind:
            value = new ChainBuilder1(token, tokens);
            break;
         case TypedNameListKind:
            value = new TypedNameList(token, tokens);
            break;
         case WrenValueKind:
            value = new WrenValue(token, tokens);
            break;
         case LarkValueKind:
            value = new LarkValue(token, tokens);
            break;
         case ShapeSequence2Kind:
            value = new ShapeSequence2(token, tokens);
            break;
         case SwiftValueKind:
            value = new SwiftValue(token, tokens);
            break;
         case ColorSpaceArrayKind:
            value = new ColorSpaceArray(token, tokens);
            break;
         case SequenceBuilder3Kind:
            value = new SequenceBuilder3(token, tokens);
            break;
         case ItemArrayKind:
            value = new ItemArray(token, tokens);
            break;
         case TypedSequenceKind:
            value = new TypedSequence(token, tokens);
            break;
         case AttributeSequence2Kind:
            value = new AttributeSequence2(token, tokens);
            break;
         case AttributeListKind:
            value = new AttributeList(token, tokens);
            break;
         case PloverValueKind:
            value = new PloverValue(token, tokens);
            break;
         case RavenValueKind:
            value = new RavenValue(token, tokens);
            break;
         case SparrowValueKind:
            value = new SparrowValue(token, tokens);
            break;
         case NodeList2Kind:
            value = new NodeList2(token, tokens);
            break;
         case StarlingValueKind:
            value = new StarlingValue(token, tokens);
            break;
         case Top:
            value = new TermBuilder(token, tokens);
            break;
         case ThrushValueKind:
            value = new ThrushValue(token, tokens);
            break;
         case ShapeCollection3Kind:
            value = new ShapeCollection3(token, tokens);
            break;
         case SequenceListKind:
            value = new SequenceList(token, tokens);
            break;
         case WarblerValueKind:
            value = new WarblerValue(token, tokens);
            break;
         case EntrySequenceKind:
            value = new LengthSequence(token, tokens);
            break;
         case ItemFactoryDKind:
            value = new ItemFactoryD(token, tokens);
            break;
         case ObjectArrayKind:
            value = new ObjectArray(token, tokens);
            break;
         case NameList2Kind:
            value = new NameList2(token, tokens);
            break;
         case NormalMarkListKind:
            value = new NormalMarkList(token, tokens);
            break;
         case OspreyValueKind:
            value = new OspreyValue(token, tokens);
            break;
         case VisibleStateNodeKind:
            value = new VisibleStateNode(token, tokens);
            break;
         case PelicanValueKind:
            value = new PelicanValue(token, tokens);
            break;
         case RdnSequenceBuilderKind:
            value = new RdnSequenceBuilder(token, tokens);
            break;
         case PuffinValueKind:
            value = new PuffinValue(token, tokens);
            break;
         case Volume:
            value = new VolumeEntry(token, tokens);
            break;
         case GannetValueKind:
            value = new GannetValue(token, tokens);
            break;
         case KiteValueKind:
            value = new KiteValue(token, tokens);
            break;
         case Width:
            value = new WidthValue(token, tokens);
            break;
         case IbisValueKind:
            value = new IbisValue(token, tokens);
            break;
         case CraneValueKind:
            value = new CraneValue(token, tokens);
            break;
         case StreamArrayObjectKind:
            value = new StreamArrayObject(token, tokens);
            break;
         case ListChainKind:
            value = new ListChain(token, tokens);
            break;
         case StorkValueKind:
            value = new StorkValue(token, tokens);
            break;
         case TernValueKind:
            value = new ChoiceListValue(token, tokens);
            break;
         default:
            throw new ChainException(token);
      }

      return value;
   }
}
