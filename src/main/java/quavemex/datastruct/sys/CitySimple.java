/*
 * A city id and name, linked to its province by provinceId.
 */
package quavemex.datastruct.sys;

public class CitySimple {
    private long id;
    private String name;
    private long provinceId;

    public long getId() { return id; }
    public String getName() { return name; }
    public long getProvinceId() { return provinceId; }
}
