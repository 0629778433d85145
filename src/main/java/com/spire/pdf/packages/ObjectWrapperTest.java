/*
 * Self-test for VersionedEntries, which holds an optional version identifier and an optional
 * GeneralName array. checkAllVariants checks three objects against the same expectations: the one
 * as built, a copy from getInstance, and one parsed back from the copy's encoded payload. runTest
 * covers version only, version with entries and entries only, then checks that getInstance returns
 * null for null and throws IllegalArgumentException for a plain Object and for a sequence built
 * from a new ObjectList.
 */
package com.spire.pdf.packages;

public class ObjectWrapperTest
  extends SelfTestBase
{
  private void checkAllVariants(VersionedEntries entries, ObjectIdentifier2 expectedVersion, GeneralName[] expectedEntries)
    throws Exception
  {
    checkMatches(entries, expectedVersion, expectedEntries);
    VersionedEntries copy = VersionedEntries.getInstance(entries);
    checkMatches(copy, expectedVersion, expectedEntries);
    // re-read the encoded payload and check the parsed result as well
    checkMatches(VersionedEntries.getInstance((SequenceReader)new ParserStream(copy.getPayload().getEncoded()).readObject()), expectedVersion, expectedEntries);
  }
  
  private void checkMatches(VersionedEntries entries, ObjectIdentifier2 expectedVersion, GeneralName[] expectedEntries)
  {
    // A null expected version means the parsed object must have none.
    if (expectedVersion != null)
    {
      if (!entries.getVersion().equals(expectedVersion)) {
        fail(TestMessages.decode(""));
      }
    }
    else if (entries.getVersion() != null) {
      fail(TestFailureMessages.decode(""));
    }
    // As with the version, null expected entries means the object must return null entries.
    if (expectedEntries != null)
    {
      GeneralName[] actualEntries = entries.getEntries();
      int count = 0;
      int j = 0;
      // Compares position by position up to the actual array's length; count and j always hold the
      // same index.
      while (count != actualEntries.length)
      {
        if (!expectedEntries[j].equals(actualEntries[j])) {
          fail(TestMessages.decode(""));
        }
        int i = j + 1;
        j = i;
        count = i;
      }
      return;
    }
    if (entries.getEntries() != null) {
      fail(TestFailureMessages.decode(""));
    }
  }
  
  public static void main(String[] args)
  {
    runSelfTest(new ObjectWrapperTest());
  }
  
  @Override
  public void runTest()
    throws Exception
  {
    ObjectIdentifier2 identifier = new ObjectIdentifier2("");
    checkAllVariants(new VersionedEntries(identifier), identifier, null);
    GeneralName[] generalNames = { new GeneralName(1, TestFailureMessages.decode("")), new GeneralName(new Asn1Holder2(TestMessages.decode(""))) };
    checkAllVariants(new VersionedEntries(identifier, generalNames), identifier, generalNames);
    checkAllVariants(new VersionedEntries(generalNames), null, generalNames);
    if (VersionedEntries.getInstance(null) != null) {
      fail(TestFailureMessages.decode(""));
    }
    try
    {
      VersionedEntries.getInstance(new Object());
      fail(TestMessages.decode(""));
    }
    catch (IllegalArgumentException expected) {}
    // A sequence built from a new, unfilled ObjectList must be rejected, not read as empty
    // entries.
    try
    {
      ObjectList list = new ObjectList();
      VersionedEntries.getInstance(new CachedSequence(list));
      fail(TestFailureMessages.decode(""));
    }
    catch (IllegalArgumentException expected) {}
  }
  
  @Override
  public String getDescription()
  {
    return TestMessages.decode("");
  }
}
