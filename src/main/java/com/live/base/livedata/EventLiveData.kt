package com.live.base.livedata

import androidx.lifecycle.MyLiveData

/**
 * LiveData for one-off events: observers get only values set after they subscribed (see
 * [MyLiveData]).
 */
class EventLiveData<T> : MyLiveData<T>()
