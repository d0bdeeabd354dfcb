package pear.to.pear.test.last.p2plasttest.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every page of a ViewPager2 the same left and right margin, so that with a page transformer
 * that shifts pages sideways the neighbouring pages peek in at the edges.
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float and toInt truncates, e.g. 12.75 px becomes a 12 px
     * margin.
     */
    private val horizontalMargin: Int = context.resources.getDimension(horizontalMarginRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both sides get the same margin, so each page is narrower than the pager by twice the
        // margin.
        outRect.right = horizontalMargin
        outRect.left = horizontalMargin
    }
}
