/*
 * Holds integer ids for bindable properties: 0 for _all, 1 for imageUri.
 */
package com.alnonex.princesslearntodraw;

public class BR {
  public static final int _all = 0;

  public static final int imageUri = 1;
}
