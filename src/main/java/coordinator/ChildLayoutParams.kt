package coordinator

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** The layout params of a CoordinatorLayout child, which carry its behavior. */
typealias ChildLayoutParams = CoordinatorLayout.LayoutParams
