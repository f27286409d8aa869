/*
 * Holds one random string of 32 hex characters, a UUID without its four hyphens, made when the
 * class loads.
 */
package com.tellerel.sdk2.utils;

import java.util.UUID;

public class Constant {
    /** The random string this install sends with sdkLogin. */
    public static final String STR = UUID.randomUUID().toString().replace("-", "");
}
