/*
 * Holds the dialog layout's root and its title, message, icon and button-row views, each found
 * once at inflate time.
 */
package com.telvavik.deliveryguru.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.telvavik.deliveryguru.R

/** View binding of R.layout.dialog_layout. */
class DialogLayoutBinding(
    private val root: View,
    val titleText: TextView,
    val messageText: TextView,
    val iconImage: ImageView,
    val buttonsLayout: LinearLayoutCompat
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Lets Java call DialogLayoutBinding.inflate without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogLayoutBinding {
            // Inflated without a parent, so the root gets no layout parameters from its XML until
            // a caller attaches it.
            val root = inflater.inflate(R.layout.dialog_layout, null, false)
            // A missing id makes findViewById return null, which the non-null constructor
            // parameters reject with NullPointerException.
            return DialogLayoutBinding(root, root.findViewById(R.id.titleText), root.findViewById(R.id.messageText),
                root.findViewById(R.id.iconImage), root.findViewById(R.id.buttonsLayout))
        }
    }
}
