/*
 * Callback an adapter fires with the tapped position, its color string and a lock flag.
 */
package com.alnonex.princesslearntodraw.listner;

public interface AdapterOnClick {


    public void onClick(int position, String color, boolean islock);
}
