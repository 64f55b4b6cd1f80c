/*
 * Pairs a name with an id, both fixed by the constructor; the class has no setters.
 */
package com.syrovio.bean;

/**
 * A named feature choice (colour, style, occasion) and its id.
 */
public class ArtFeatureBean {
    private String name;
    private String id;

    public ArtFeatureBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
