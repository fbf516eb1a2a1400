package androidx.lifecycle

/**
 * A MutableLiveData for one-off events (toasts, dialogs, "finish this page"): an observer only
 * receives values set after it subscribed, so a value set earlier is not replayed when a page is
 * recreated or a new observer attaches. It lives in this package to read LiveData's version
 * counter.
 */
open class MyLiveData<T> : MutableLiveData<T>() {

    /**
     * Maps each caller's observer to the wrapper registered for it, so removeObserver works with
     * the caller's observer.
     */
    private val wrappers = HashMap<Observer<in T>, VersionObserver>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // Called by LiveData itself with the wrapper when the owner is destroyed.
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val wrapper = VersionObserver(observer, version)
        wrappers[observer] = wrapper
        return wrapper
    }

    /**
     * Passes a value on only when it was set after the subscription (its version is newer than
     * the one seen at subscription time).
     */
    inner class VersionObserver(
        private val observer: Observer<in T>,
        private var seenVersion: Int
    ) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > seenVersion) {
                seenVersion = version
                observer.onChanged(value)
            }
        }
    }
}
