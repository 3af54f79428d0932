/*
 * Holds one null-safe emptiness check; a string of spaces such as " " counts as non-empty.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category.util;

/**
 * String checks used by the super category page.
 */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
