/*
 * Callback reporting a tap or long tap on a saved ImageDb entry, together with the View that was
 * clicked.
 */
package com.alnonex.princesslearntodraw.listner;

import android.view.View;

import com.alnonex.princesslearntodraw.entity.ImageDb;

public interface onMyWorkClick {
    void onMyWorkClicked(ImageDb image, boolean isLongClicked, View view);
}
