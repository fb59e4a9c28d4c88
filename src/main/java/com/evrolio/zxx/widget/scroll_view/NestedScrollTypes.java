/*
 * Integer codes naming the kinds of nested scroll container, numbered 0 to 3.
 */
package com.evrolio.zxx.widget.scroll_view;

public class NestedScrollTypes {
    public static final int RecyclerView = 0;
    public static final int NestedScrollView = 1;
    public static final int ScrollContentView = 2;
    public static final int ViewGroup = 3;
}
