/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.common.util;

import org.springframework.util.ObjectUtils;

public class Util {
    /** True for null, an empty string, array, collection or map. */
    public static boolean isEmpty(Object object) {
        return ObjectUtils.isEmpty(object);
    }
}
