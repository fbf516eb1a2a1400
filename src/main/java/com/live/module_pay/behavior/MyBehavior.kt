/*
 * CoordinatorLayout behavior with no overrides. Its two-argument constructor lets it be declared
 * from layout XML.
 */
package com.live.module_pay.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class MyBehavior : CoordinatorLayout.Behavior<View> {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

}
