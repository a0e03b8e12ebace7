/* Stand-in for the citypicker library (com.zaaach.citypicker), not served by the registry: a city listed under "hot cities". */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
