/*
 * Callback for a tapped list item, passing its position, thumbnail path, name and a saved ImageDb
 * record that may be null.
 */
package com.alnonex.princesslearntodraw.listner;

import com.alnonex.princesslearntodraw.entity.ImageDb;

public interface onClickSvg {

    void onSVGClick(int position, String thumb, String name, ImageDb image);
}
