/* Stand-in for the citypicker library (com.zaaach.citypicker), not served by the registry: the picker's callbacks. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city row was tapped; position is the row's index in the picker's list. */
    void onPick(int position, City data);

    /** The "locate" row was tapped (shown when no located city was given). */
    void onLocate();

    /** The picker was closed without a pick (back key or tap outside). */
    void onCancel();
}
