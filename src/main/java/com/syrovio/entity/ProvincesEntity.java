package com.syrovio.entity;

/**
 * A province read from the bundled list.
 */
public class ProvincesEntity {
}
