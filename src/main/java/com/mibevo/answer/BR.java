/*
 * Holds the integer ids of data-binding variables: 0 for all, 1 for viewModel.
 */
package com.mibevo.answer;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
