// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): a load error.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
