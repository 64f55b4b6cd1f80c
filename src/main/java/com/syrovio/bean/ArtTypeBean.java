package com.syrovio.bean;

/**
 * An art type read from the bundled list.
 */
public class ArtTypeBean {
}
