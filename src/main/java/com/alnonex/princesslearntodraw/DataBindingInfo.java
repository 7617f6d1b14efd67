/*
 * Empty class with only a no-argument constructor, holding no state.
 */
package com.alnonex.princesslearntodraw;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
