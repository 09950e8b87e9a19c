/*
 * Callback interface that receives an exception and returns a boolean to its caller.
 */
package com.teltavio.library.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
