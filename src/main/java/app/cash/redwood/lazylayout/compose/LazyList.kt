/*
 * Emits a lazy list widget node. The factory builds the widget from the lazy layout factory
 * provider, the update block passes each parameter to the matching widget setter, and the content
 * block sends the two composable lambdas into separate child lists of that widget.
 */
package app.cash.redwood.lazylayout.compose

import androidx.compose.runtime.Composable
import app.cash.redwood.Modifier
import app.cash.redwood.compose.RedwoodComposeNode
import app.cash.redwood.compose.WidgetNode
import app.cash.redwood.layout.api.Constraint
import app.cash.redwood.lazylayout.widget.LazyList as LazyListWidget
import app.cash.redwood.lazylayout.widget.RedwoodLazyLayoutWidgetFactoryProvider

@Composable
public fun LazyList(
  isVertical: Boolean,
  onViewportChanged: (firstIndex: Int, lastIndex: Int) -> Unit,
  itemsBefore: Int,
  itemsAfter: Int,
  width: Constraint,
  height: Constraint,
  modifier: Modifier = Modifier,
  placeholder: @Composable () -> Unit,
  items: @Composable () -> Unit,
) {
  RedwoodComposeNode<RedwoodLazyLayoutWidgetFactoryProvider<*>, LazyListWidget<*>>(
    factory = { it.LazyList() },
    update = {
      set(modifier, WidgetNode.SetModifiers)
      set(isVertical) { widget.isVertical(it) }
      set(onViewportChanged) { widget.onViewportChanged(it) }
      set(itemsBefore) { widget.itemsBefore(it) }
      set(itemsAfter) { widget.itemsAfter(it) }
      set(width) { widget.width(it) }
      set(height) { widget.height(it) }
    },
    content = {
      into(LazyListWidget<*>::placeholder) {
        // Nodes emitted here go into the widget's placeholder children, kept apart from the items.
        placeholder()
      }
      into(LazyListWidget<*>::items) {
        // Item nodes fill the items children, while the itemsBefore and itemsAfter counts reach
        // the widget only through the update block.
        items()
      }
    },
  )
}
