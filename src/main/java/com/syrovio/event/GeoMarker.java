package com.syrovio.event;

/**
 * Posted with no payload.
 */
public class GeoMarker {
}
