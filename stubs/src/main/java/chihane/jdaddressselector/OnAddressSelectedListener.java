/* Stand-in for the JDAddressSelector library (chihane.jdaddressselector), not served by the registry: receives the chosen
 * item of each level, first level first. */
package chihane.jdaddressselector;

import java.util.ArrayList;

public interface OnAddressSelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
