/* Stand-in for the JDAddressSelector library (chihane.jdaddressselector), not served by the registry: one selectable address item. */
package chihane.jdaddressselector;

public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
