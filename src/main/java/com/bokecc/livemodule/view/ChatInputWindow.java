/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.bokecc.livemodule.view;

public class ChatInputWindow {
}
