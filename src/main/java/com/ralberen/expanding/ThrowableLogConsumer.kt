package com.ralberen.expanding

import io.reactivex.functions.Consumer

internal class ThrowableLogConsumer<T> : Consumer<Throwable> {
    companion object {
        /**
         * One shared instance serves every runInBackground subscription.
         */
        internal val instance = ThrowableLogConsumer<Any>()
    }

    override fun accept(throwable: Throwable) {
        // The error is logged with its stack trace.
        throwable.printStackTrace()
    }
}
