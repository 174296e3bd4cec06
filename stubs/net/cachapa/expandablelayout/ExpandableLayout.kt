/*
 * Stand-in for the expandable layout library, which no registry here serves: a LinearLayout that
 * starts collapsed (gone); toggle and collapse show or hide it at once, without animation.
 */
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExpandableLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        visibility = GONE
    }

    fun toggle() {
        visibility = if (visibility == VISIBLE) GONE else VISIBLE
    }

    fun collapse() {
        visibility = GONE
    }
}
