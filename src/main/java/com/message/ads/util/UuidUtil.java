/*
 * Returns a new random UUID in its 36-character hyphenated text form.
 */
package com.message.ads.util;

import java.util.UUID;

public class UuidUtil {
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
