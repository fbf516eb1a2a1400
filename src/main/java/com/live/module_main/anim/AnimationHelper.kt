/*
 * Top-level helpers that show or hide a view, using the view's tag as a first-call marker. The
 * first call on an untagged view sets the tag to true and applies visibility without animation.
 * Later calls attach an enter or exit animation before changing visibility. The list variant keeps
 * the view visible until its exit animation ends. The rotation variant attaches an animation even
 * on the first call.
 */
@file:JvmName("AnimationHelper")

package com.live.module_main.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.live.module_main.R

fun toggleVisibility(view: View, visible: Boolean) {
    // Any non-null tag counts as already initialized, so a tag set elsewhere for another purpose
    // also skips the first-call branch.
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return
    }

    if (!visible) {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_out)
    } else {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_in)
    }

    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun toggleVisibilityOnce(view: View, visible: Boolean, once: Boolean) {
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return
    }

    // With once set, only the first call on an untagged view has an effect; every later call
    // leaves the view unchanged.
    if (once) return

    if (!visible) {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_out)
    } else {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_in)
    }

    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun toggleListVisibility(view: View, visible: Boolean) {
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return
    }

    if (!visible) {
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_list_out)
        // Visibility becomes GONE only in onAnimationEnd, so the view stays visible while the exit
        // animation plays; the return below skips the immediate visibility update.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        view.animation = animation
        return
    } else {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_list_in)
    }

    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun toggleRotation(view: View, visible: Boolean) {
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Unlike the other helpers, the first call here also attaches base_anim_rotation,
        // whichever visibility was requested.
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.base_anim_rotation)
        return
    }

    if (visible) {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_rotation)
        view.visibility = View.VISIBLE
    } else {
        view.animation = AnimationUtils.loadAnimation(view.context, R.anim.main_anim_out)
        view.visibility = View.GONE
    }
}
