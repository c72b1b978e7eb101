/*
 * Stand-in, part of the sign-in helper: the listener that the launcher hands to it.
 */
package com.google.a.a.a;

public interface c {
}
