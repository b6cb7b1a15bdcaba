package com.talvotia.zip.ziparchive.inter;

import android.view.View;

/**
 *<p>
 * Interface class defining the call-back methods to handle clicks on the current visible item list
 *</p>.
 *
 */

public interface MainItemClick {

  /**
   * Positions are indexes into the list currently shown.
   */
  void onItemClick(int position);

  /**
   * The anchor is the view that a popup can attach to.
   */
  void onItemMoreClick(int position, View anchor);

  void onItemLongClick(int position);

}
