/*
 * View model holding an empty observable state and a string LiveData in superstart, which a
 * command lambda sets to fixed text.
 */
package com.live.module_message.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.live.base.base.BaseViewModel

class PersionInfo1ViewModel(application: Application) : BaseViewModel(application) {


    val state = ObservableState()

    private val command = Command()


     val superstart = Superstart()



    inner class ObservableState : BaseObservable()


    inner class Command {

        // Assigning value calls setValue, so this lambda must run on the main thread.
        private val toNext = {
            superstart.check.value="发生改变"
        }
    }

    inner class Superstart{

        val check by lazy { MutableLiveData<String>()  }

    }
}
