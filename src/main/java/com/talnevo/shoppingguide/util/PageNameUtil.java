/*
 * Joins name and param with an underscore, or returns the name alone when param is null or empty.
 */
package com.talnevo.shoppingguide.util;

/**
 * Builds analytics page names such as "f_nine_tag".
 */
public class PageNameUtil {

    public static String getPageName(String pageName, String param) {
        return param == null || param.isEmpty() ? pageName : pageName + "_" + param;
    }
}
