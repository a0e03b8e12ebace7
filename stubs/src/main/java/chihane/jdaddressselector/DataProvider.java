/* Stand-in for the JDAddressSelector library (chihane.jdaddressselector), not served by the registry: supplies the items of
 * one level (currentDeep 0..deep-1; preId is the id of the item chosen one level up, 0 for the first level). */
package chihane.jdaddressselector;

import java.util.List;

public interface DataProvider {
    void provideData(int currentDeep, int preId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<? extends ISelectAble> data);
    }
}
