/*
 * Stand-in for Google Play services' Scope (no registry serves it): names an OAuth scope that a
 * GoogleApiClient asks for.
 */
package com.google.android.gms.common.api;

public final class Scope {
}
