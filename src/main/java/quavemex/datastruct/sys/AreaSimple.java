/*
 * A district id and name, linked to its city by cityId.
 */
package quavemex.datastruct.sys;

public class AreaSimple {
    private long id;
    private String name;
    private long cityId;

    public long getId() { return id; }
    public String getName() { return name; }
    public long getCityId() { return cityId; }
}
