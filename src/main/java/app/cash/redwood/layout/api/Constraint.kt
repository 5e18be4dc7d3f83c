/*
 * Lists the two sizing choices, Wrap and Fill, that LazyList's width and height accept.
 */
package app.cash.redwood.layout.api

public enum class Constraint { Wrap, Fill }
