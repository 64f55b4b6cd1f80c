/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.syrovio.entity;

public class EventDestroy {
}
