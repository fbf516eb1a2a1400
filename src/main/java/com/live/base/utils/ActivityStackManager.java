/*
 * Process-wide registry of activities kept in push order, where the last one pushed is treated as
 * current. The stack changes only through push and remove. The finish methods call finish without
 * removing anything, so each entry stays until remove is called for it.
 */
package com.live.base.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    /**
     * Created on the first push. Until then, every query treats it as empty and every loop returns
     * early.
     */
    private Stack<Activity> activityStack;

    private static class InstanceHolder {
        private static ActivityStackManager instance = new ActivityStackManager();
    }

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 入栈
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // There is no duplicate check, so pushing the same activity twice adds two entries.
        activityStack.add(activity);
    }

    /**
     * 关闭当前activity
     */
    public void finishCurrent() {
        // Does nothing when the stack is empty, because currentActivity then returns null.
        finishActivity(currentActivity());
    }

    /**
     * 关闭某个activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Skips an activity that is already finishing, so finish is not called on it twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有的activity
     */
    public void finishAll() {
        if (activityStack == null) {
            return;
        }
        // The loop iterates without removing anything. Calling remove on this stack inside the
        // loop would make the iterator throw ConcurrentModificationException.
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

    /**
     * 结束其他的所有Activity
     */
    public void finishOthers(Activity activity) {
        if (activityStack == null) {
            return;
        }
        for (Activity element : activityStack) {
            // Compared by reference, so only that exact instance survives. Other instances of the
            // same class are finished.
            if (element != activity) {
                element.finish();
            }
        }
    }

    /**
     * 获取当前activity对象
     */
    public Activity currentActivity() {
        // Returns null when the stack is missing or empty.
        return hasActivities() ? activityStack.lastElement() : null;
    }

    /**
     * 堆栈中是否还有activity
     */
    public boolean hasActivities() {
        // A stack that was never created counts as empty.
        return activityStack != null ? !activityStack.isEmpty() : false;
    }

    /**
     * 是否包含指定的activity
     */
    public boolean containsActivity(String className) {
        if (hasActivities()) {
            for (Activity activity : activityStack) {
                // Matches on the simple name only, so same-named classes from different packages
                // all match.
                if (activity.getClass().getSimpleName().equals(className)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 重启所有的Activity
     */
    public void recreateAll() {
        if (activityStack == null)
            return;
        for (Activity activity : activityStack) {
            // Activities that are finishing are skipped so they are not rebuilt.
            if (activity != null && !activity.isFinishing())
                activity.recreate();
        }

    }

    //出栈
    public void remove(Activity activity) {
        if (activityStack == null)
            return;
        // Removes only the first matching entry, so an activity pushed twice still leaves one
        // entry.
        activityStack.remove(activity);
    }
}
