/*
 * Holds a parsed token as either a named value or a length, with encoded telling which one is
 * current. The token constructor takes the named value for the listed type codes and parses every
 * other token with LengthParser. The no-argument form uses an empty token and the default value.
 * describe prints the named value's name through the handler registered for NamedValue, or
 * otherwise the length.
 */
package com.spire.pdf.packages;

public class SelectableValue extends Content
{
 private boolean encoded;
 private CssLength encodedValue;
 private NamedValue namedValue;

 public SelectableValue()
 {
  super(Token3.createEmpty());
  setNamedValue(NamedValue.DEFAULT_VALUE);
 }

 public SelectableValue(Token3 input)
 {
  super(input); 
  switch(input.getType())
  {
  case 97:
  case 189:
  case 190:
  case 301:
  case 436:
  case 437:
  case 438:
  case 439:
  case 440:
  case 441:
  case 450:
  case 451:
   setNamedValue(NamedValue.fromCode(input.getType()));  
   break;
  default:
   LengthParser parser = new LengthParser(true);
   setEncodedValue(CssLength.fromLength(parser.decode(input)));
   break;
  }
 }
 private void setEncodedValue(CssLength value)
 {
  encoded = true;
  encodedValue = value;
 }
 
 public static SelectableValue create()
 {
  return new SelectableValue();
 }

 private void setNamedValue(NamedValue value)
 {
  // Only the flag switches here, and the other field keeps its old value, so read isEncoded before
  // trusting either getter. Both setters are private and run only from the constructors.
  encoded = false;
  namedValue = value;
 }

 /**
  @return the encodedValue
  */
 public CssLength getEncodedValue()
 {
  return encodedValue;
 }
 @Override
 public String describe()
 {
  StringBuilder sb = new StringBuilder();
  if (!isEncoded())
   StringBuilderUtil.appendString(sb, ServiceLocator.getHandler(TypeUtil.typeOf(NamedValue.class)).nameOf(getNamedValue()));
  else
   StringBuilderUtil.appendObject(sb, getEncodedValue());
  return sb.toString();
 }

 /**
  @return the encoded
  */
 public boolean isEncoded()
 {
  return encoded;
 }

 /**
  @return the namedValue
  */
 public NamedValue getNamedValue()
 {
  return namedValue;
 }

}
