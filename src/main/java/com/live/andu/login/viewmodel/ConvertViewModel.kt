/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package com.live.andu.login.viewmodel

import android.app.Application
import com.live.base.base.BaseViewModel

class ConvertViewModel(application: Application) : BaseViewModel(application) {

}
