/*
 * Links Compose's node tree to Redwood widgets. RedwoodComposeNode takes the provider from the
 * current RedwoodApplier, builds a widget once with the factory and emits a WidgetNode. Inside its
 * content, into() emits the widget's own child list as a node. The applier keeps the list node it
 * has entered as the current parent and adds each WidgetNode's widget to that list. The current
 * applier must be a RedwoodApplier, or the cast throws.
 */
package app.cash.redwood.compose

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.cash.redwood.Modifier
import app.cash.redwood.Widget

@Composable
public fun <P, W : Widget> RedwoodComposeNode(
  factory: (P) -> W,
  update: Updater<WidgetNode<W>>.() -> Unit,
  content: @Composable WidgetNode<W>.() -> Unit,
) {
  // The cast to P is unchecked because of type erasure, so a provider of the wrong type fails only
  // when the factory uses it.
  val provider = (currentComposer.applier as RedwoodApplier).provider as P
  // remember keeps the same widget across recompositions at this call site.
  val node = remember { WidgetNode(factory(provider)) }
  ComposeNode<_, RedwoodApplier>({ node }, update) { node.content() }
}

public class WidgetNode<W : Widget>(public val widget: W) {
  @Composable
  public fun into(children: (W) -> MutableList<Widget>, content: @Composable () -> Unit) {
    // The widget's child list becomes the emitted node, so widgets emitted in content are added to
    // that list.
    ComposeNode<_, RedwoodApplier>({ children(widget) }, {}, content)
  }

  public companion object {
    public val SetModifiers: WidgetNode<*>.(Modifier) -> Unit = { widget.modifier = it }
  }
}

public class RedwoodApplier(public val provider: Any, root: MutableList<Widget>) : AbstractApplier<Any>(root) {
  private val children get() = current as MutableList<Any>

  override fun insertTopDown(index: Int, instance: Any) {
    // List nodes from into are not added to any parent. Because insertion runs top-down, a widget
    // reaches its parent before its own children.
    if (instance is WidgetNode<*>) children.add(index, instance.widget)
  }

  /**
   * All insertion happens in insertTopDown, so doing it here too would add each widget twice.
   */
  override fun insertBottomUp(index: Int, instance: Any) {}

  override fun remove(index: Int, count: Int) = children.remove(index, count)

  override fun move(from: Int, to: Int, count: Int) = children.move(from, to, count)

  override fun onClear() = children.clear()
}
