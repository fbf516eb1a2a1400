package com.ralberen.expanding

import io.reactivex.functions.Consumer

internal class ErrorLogConsumer<T> : Consumer<Throwable> {

    companion object {
        /**
         * One shared instance serves every runAsync subscription.
         */
        internal val instance = ErrorLogConsumer<Any>()
    }

    override fun accept(throwable: Throwable) {
        // The error is logged with its stack trace.
        throwable.printStackTrace()
    }
}
