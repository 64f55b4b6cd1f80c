package com.syrovio.bean;

/**
 * Posted after a sign-in.
 */
public class LoginEvent {
}
