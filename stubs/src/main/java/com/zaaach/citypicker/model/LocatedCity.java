/* Stand-in for the citypicker library (com.zaaach.citypicker), not served by the registry: the city the device is located in. */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
