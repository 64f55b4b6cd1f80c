package com.syrovio.entity;

/**
 * A news item of the home page.
 */
public class Information {
}
