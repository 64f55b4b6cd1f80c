package com.syrovio.entity;

/**
 * A city read from the bundled list.
 */
public class CitiesEntity {
}
