/* Stand-in for the pickerview library (org.jaaksi.pickerview), not served by the registry: one option of an OptionPicker;
 * getSubs() gives the options of the next level (null or empty when there is none). */
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
