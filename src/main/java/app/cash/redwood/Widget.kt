/*
 * Declares the base widget type, whose modifier can be reassigned, and a companion Modifier object
 * usable as a default value.
 */
package app.cash.redwood

public interface Modifier {
  public companion object : Modifier
}

public interface Widget {
  public var modifier: Modifier
}
