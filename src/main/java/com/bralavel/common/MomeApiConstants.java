/*
 * Integer codes 1 and 2 for tab types, boxed to match Integer parameters.
 */
package com.bralavel.common;

public class MomeApiConstants {

    public static final Integer MOVIS_TAB_TYPE_HOT_MOVIES = 1;
    public static final Integer MOVIS_TAB_TYPE_FRIENDS = 2;

}
