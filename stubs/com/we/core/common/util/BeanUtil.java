/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.common.util;

import org.springframework.beans.BeanUtils;

public class BeanUtil {
    /** Copies the properties that source and target share by name and type. */
    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
