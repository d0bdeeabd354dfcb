/*
 * Top bar settings: a title, up to two icon resources, click callbacks.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

/**
 * The second icon defaults to null and its click to a no-op; as a plain class, equality is by
 * reference.
 */
class TopBarWidgetModel(
    val firstIconRes: Int?,
    val secondIconRes: Int? = null,
    val topName: String,
    val firstItemClick: () -> Unit,
    val secondItemClick: () -> Unit = {}
)
