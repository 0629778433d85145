package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The base of the self-tests: a test puts its checks in one of the test-body
 * methods (each of which, unless a test overrides it, goes on to the next),
 * names itself through one of the name methods, and reports a failed check
 * with fail, which stops the test. The static runners run a test and print
 * whether it passed; as a probe (ObjectKind), getKind runs it and answers its outcome.
 */
public abstract class CipherConfig implements ObjectKind {

    /** Thrown when a check of a self-test fails. */
    public static class TestFailure extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public TestFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getKindName() {
        return getName();
    }

    /** Runs the test and answers its outcome rather than throwing. */
    @Override
    public CheckResult getKind() {
        try {
            performTest();
            return new ResultRecord(true, getKindName());
        } catch (Exception e) {
            return new ResultRecord(false, getKindName() + ": " + e.getMessage(), e);
        }
    }

    public String getTestName() {
        return getName();
    }

    public String getTitle() {
        return getName();
    }

    public String getDescription() {
        return getName();
    }

    public void performTest() throws Exception {
        testAll();
    }

    public void testAll() throws Exception {
        runChecks();
    }

    public void runChecks() throws Exception {
        runSelfTest();
    }

    public void runSelfTest() throws Exception {
        runTest();
    }

    public void runTest() throws Exception {
        runTests();
    }

    public void runTests() throws Exception {
        runAllTests();
    }

    public void runAllTests() throws Exception {
        performTests();
    }

    public void performTests() throws Exception {
        throw new UnsupportedOperationException(getName());
    }

    public static void fail(String message) {
        throw new TestFailure(message, null);
    }

    public static void fail(String message, Throwable cause) {
        throw new TestFailure(message, cause);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new TestFailure(message, cause);
    }

    public static void failMismatch(String message, Object expected, Object found) {
        throw new TestFailure(message + " expected: " + expected + " found: " + found, null);
    }

    public static void report(String message) {
        fail(message);
    }

    public static void reportError(String message, Throwable cause) {
        fail(message, cause);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** Runs the test and prints its name with the outcome; answers whether it passed. */
    public static boolean run(CipherConfig test) {
        try {
            test.performTest();
            System.out.println(test.getName() + ": passed");
            return true;
        } catch (Exception e) {
            System.out.println(test.getName() + ": failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean runTest(CipherConfig test) {
        return run(test);
    }

    public static boolean runTests(CipherConfig test) {
        return run(test);
    }

    public static boolean runTestCase(CipherConfig test) {
        return run(test);
    }

    public static boolean runSelfTest(CipherConfig test) {
        return run(test);
    }

    public static boolean runChecker(CipherConfig test) {
        return run(test);
    }

    public static boolean launch(CipherConfig test) {
        return run(test);
    }
}
