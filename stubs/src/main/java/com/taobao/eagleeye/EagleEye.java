package com.taobao.eagleeye;

/**
 * Stand-in for the tracing client: there are no load-test marks here, so every datum is null.
 */
public final class EagleEye {

    private EagleEye() {
    }

    public static String getUserData(String key) {
        return null;
    }
}
