/*
 * A single callback that passes the id first, then the name.
 */
package com.syrovio.listener;

/**
 * Hands on the id and name of the tapped row.
 */
public interface ArtistClickListener {
    void OnToDetClickLitener(String id, String name);
}
