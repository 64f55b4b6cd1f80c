/*
 * Holds a code and a name plus two flags, city and enable, with plain getters and setters.
 */
package com.syrovio.bean;

/**
 * A province or city in the artwork filter.
 */
public class ArtSiftCityBean {
    private String code;
    private String name;
    /**
     * Both flags start false until a setter runs, so an unset entry is neither a city nor enabled.
     */
    private boolean city;
    private boolean enable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCity() {
        return city;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
