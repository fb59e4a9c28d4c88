/*
 * Declares an empty class whose instances carry no fields or state.
 */
package com.evrolio.zxx.modle.message;

public class AddTargetMessage {
}
