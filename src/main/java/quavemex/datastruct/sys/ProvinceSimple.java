/*
 * A province id and name.
 */
package quavemex.datastruct.sys;

public class ProvinceSimple {
    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
