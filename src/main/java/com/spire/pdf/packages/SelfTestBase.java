package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The base of the library's self-tests: a test gives its name and its body, which checks its
 * results with the helpers here and fails by throwing; getKind() runs the body and reports
 * whether it passed.
 *
 * The tests give their name and their body under several names; each name below hands on to the
 * next, so whichever one a test overrides is the one that runs.
 */
public abstract class SelfTestBase implements ObjectKind {

    /**
     * Thrown by the helpers when a check fails; carries the failure's message.
     */
    public static class TestFailure extends RuntimeException {
        public TestFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public String getName() {
        return getLabel();
    }

    public String getLabel() {
        return getDescription();
    }

    public String getDescription() {
        return testName();
    }

    public String testName() {
        return getTitle();
    }

    public String getTitle() {
        return getAlgorithmName();
    }

    public String getAlgorithmName() {
        return getClass().getSimpleName();
    }

    public void performTest() throws Exception {
        runTest();
    }

    public void runTest() throws Exception {
        process();
    }

    public void process() throws Exception {
        execute();
    }

    public void execute() throws Exception {
        runChecks();
    }

    public void runChecks() throws Exception {
        runTests();
    }

    public void runTests() throws Exception {
        runAllVectors();
    }

    public void runAllVectors() {
    }

    @Override
    public String getKindName() {
        return getName();
    }

    /**
     * Runs the test and returns whether it passed, with the failure's message and cause if not.
     */
    @Override
    public CheckResult getKind() {
        try {
            performTest();
            return new ResultRecord(true, getKindName());
        } catch (TestFailure e) {
            return new ResultRecord(false, getKindName() + ": " + e.getMessage(), e.getCause());
        } catch (Exception e) {
            return new ResultRecord(false, getKindName() + ": " + e, e);
        }
    }

    public void fail(String message) {
        throw new TestFailure(message, null);
    }

    public void fail(String message, Throwable cause) {
        throw new TestFailure(message, cause);
    }

    public void fail(String message, Object expected, Object found) {
        throw new TestFailure(message + " expected: " + expected + " found: " + found, null);
    }

    public void failTest(String message) {
        fail(message);
    }

    public void reportFailure(String message) {
        fail(message);
    }

    public void reportFailure(String message, Object expected, Object found) {
        fail(message, expected, found);
    }

    public void failMismatch(String message, Object expected, Object found) {
        fail(message, expected, found);
    }

    public boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Runs a test and prints its result.
     */
    public static void runTest(SelfTestBase test) {
        System.out.println(test.getKind());
    }

    public static void runSelfTest(SelfTestBase test) {
        runTest(test);
    }

    public static void runSuite(SelfTestBase test) {
        runTest(test);
    }

    public static void runTests(SelfTestBase test) {
        runTest(test);
    }

    public static void execute(SelfTestBase test) {
        runTest(test);
    }

    public static void run(SelfTestBase test) {
        runTest(test);
    }

    public static void runSample(SelfTestBase test) {
        runTest(test);
    }
}
