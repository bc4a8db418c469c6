package com.velbevik.boilerplate.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers for turning errors into text.
 */
public class ThrowableUtils {

    /**
     * The full stack trace of the throwable, with its causes, as printed by printStackTrace.
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
