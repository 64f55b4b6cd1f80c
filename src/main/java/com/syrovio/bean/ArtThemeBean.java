package com.syrovio.bean;

/**
 * An art theme read from the bundled list.
 */
public class ArtThemeBean {
}
