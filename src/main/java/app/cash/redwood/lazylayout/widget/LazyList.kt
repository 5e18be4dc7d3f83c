/*
 * Declares a list widget with two child lists, placeholder and items, which the applier can fill.
 * It also has setters for orientation, item counts before and after, size constraints and a
 * viewport callback, and a provider interface creates it.
 */
package app.cash.redwood.lazylayout.widget

import app.cash.redwood.Widget
import app.cash.redwood.layout.api.Constraint

public interface LazyList<W : Any> : Widget {
  public val placeholder: MutableList<Widget>
  public val items: MutableList<Widget>

  public fun isVertical(isVertical: Boolean)
  public fun onViewportChanged(onViewportChanged: (Int, Int) -> Unit)
  public fun itemsBefore(itemsBefore: Int)
  public fun itemsAfter(itemsAfter: Int)
  public fun width(width: Constraint)
  public fun height(height: Constraint)
}

public interface RedwoodLazyLayoutWidgetFactoryProvider<W : Any> {
  public fun LazyList(): LazyList<W>
}
