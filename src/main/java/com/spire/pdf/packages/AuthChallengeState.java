package com.spire.pdf.packages;

/**
 * Captures the authentication state for one AsyncOperation when
 * challenged for authentication. The state may be for either server
 * or proxy authentication.
 */
public class AuthChallengeState extends CloneableBase<AuthChallengeState> {
    public AuthChallengeState() {
    }

    /**
     * Creates a state object for the authentication state for the given
     * AsyncOperation either for server or proxy authentication.
     */
    public AuthChallengeState(AsyncOperation state, boolean proxy) {
        this.state = state;
        this.proxy = proxy;
        this.authenticated = false;
        this.failureCount = 0;
    }

    private boolean fieldsEqual(AuthChallengeState result) {
        return ObjectUtils.valuesEqual(result.state, state)
                && result.proxy == proxy
                && result.authenticated == authenticated
                && result.failureCount == failureCount;
    }

    public static boolean areEquivalent(AuthChallengeState first, AuthChallengeState second) {
        return first.equals(second);
    }

    /**
     * Clears the authentication state and removes the
     * challenge entry from the operation's configuration.
     */
    public void reset() {
        authenticated = false;
        failureCount = 0;
        AsyncOperation.getConfig(state).remove(proxy ? StringDecoder2.decodeString("") : ConfigDecoder.decodeString(""));
    }

    public boolean hasRetryableFailure() {
        return authenticated && failureCount != 0;
    }

    /**
     * Returns the number of handled challenges whose handler
     * produced an empty value.
     */
    public int getFailureCount() {
        return failureCount;
    }

    @Override
    public AuthChallengeState Clone() {
        AuthChallengeState container = new AuthChallengeState();
        CloneTo(container);
        return container;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object first) {
        boolean rt = false;
        assert first != null;
        if (ObjectUtils.refEquals(null, first)) {
            rt = false;
        } else if (ObjectUtils.refEquals(this, first)) {
            rt = true;
        } else if (first instanceof AuthChallengeState) {
            rt = fieldsEqual((AuthChallengeState) first);
        }
        return rt;
    }

    @Override
    public void CloneTo(AuthChallengeState parameter) {
        parameter.state = state;
        parameter.proxy = proxy;
        parameter.authenticated = authenticated;
        parameter.failureCount = failureCount;
    }

    public boolean handleChallenge(SerializableStub response, int statusCode) {
        authenticated = false;

        // A server challenge needs server credentials
        if (statusCode == 401 && AsyncOperation.getServerCredentials(state) == null) {
            return false;
        }
        // Verify the challenge is for the expected auth type
        if (proxy != (statusCode == 407)) {
            return false;
        }

        // Check for no credentials to add
        if (proxy && (AsyncOperation.getProxyCredentials(state) == null
                || AsyncOperation.getProxyCredentials(state).getState() == null)) {
            return false;
        }

        String[] challenges = response.getContext().getHeaderValues(proxy ? StringDecoder2.decodeString("") : ConfigDecoder.decodeString(""), false);

        if (challenges == null || challenges.length == 0) {
            return false;
        }

        // Find the handler to update the credentials
        EntryRegistry creds = !proxy ? AsyncOperation.getServerCredentials(state) : AsyncOperation.getProxyCredentials(state).getState();
        ParameterSpec handler = null;

        for (String challenge : challenges) {
            handler = ProviderRegistry.createInstance(challenge, state, creds);
            if (handler != null) {
                break;
            }
        }

        if (handler == null) {
            return false;
        }

        // Store the handler's name under the challenge key
        AsyncOperation.getConfig(state).set_Item(proxy ? StringDecoder2.decodeString("") : ConfigDecoder.decodeString(""), handler.getName());

        authenticated = handler.isRequired();

        // Count a failure when the handler yields an empty value.
        if ("".equals(handler.getHandler().getValue())) {
            failureCount++;
        }

        return true;
    }

    @Override
    public String toString() {
        return StringUtils2.format(StringDecoder2.decodeString(""),
                proxy ? ConfigDecoder.decodeString("") : "",
                TypeUtil.toStringValue(authenticated),
                TypeUtil.toStringValue(failureCount));
    }

    public AsyncOperation state;
    public boolean proxy;
    private boolean authenticated;
    private int failureCount;

    public boolean isAuthenticated() {
        return authenticated;
    }

}
