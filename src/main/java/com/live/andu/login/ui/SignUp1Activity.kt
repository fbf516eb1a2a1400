/*
 * Adapts one screen to a mode read from the "type" extra: initParam injects loginType, and
 * initData then loads country codes unless the mode is email, sets the title and, for email, swaps
 * the phone row for the code field. initData also passes the mode to the view model as a non-null
 * string. initViewObservable listens for the view model's area-code event, hides the phone
 * keyboard and opens a country picker. The picker is built once, and each pick sends the chosen
 * row index back to the view model's selectCountry.
 */
package com.live.andu.login.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.galnenor.idialog.keyboard.KeyboardUtils
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.bean.CountryCode
import com.live.andu.login.signup.SignUpBinding
import com.live.andu.login.viewmodel.SignUpViewModel
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import java.util.HashMap

@Route(path = "/login/phone")
class SignUp1Activity : BaseActivity<SignUpBinding, SignUpViewModel>() {
	
	/**
	 * Created lazily by findViewCached and maps view ids to looked-up views.
	 */
	private var viewCache: HashMap<Int, View?>? = null
	/**
	 * Built on the first showCountryPicker call that finds country codes loaded, then reused with
	 * its list set again on each show.
	 */
	private var countryPicker: OptionsPickerView<CountryCode>? = null
	
	/**
	 * initData checks for register, bind, email and changePassword; null or any other value keeps
	 * the layout's default title and fields.
	 */
	@JvmField
	@Autowired(name = "type")
	var loginType: String? = null
	
	override fun initData() {
		
		// Only email mode skips loading country codes; null and unknown modes still load them.
		if (loginType != "email") {
			viewModel?.loadCountryCodes()
		}
		
		// The !! throws if the layout has no login_tl view.
		val headTitleLayout = findViewById<TitleLayout>(R.id.login_tl)!!
		
		// In email mode the phone row is hidden, the code field is shown, and the prompt and
		// button text are replaced before the title is set.
		when (loginType) {
			"register" -> {
				headTitleLayout.setTitle(getString(R.string.login_sign_up_title))
			}
			"bind" -> {
				headTitleLayout.setTitle(getString(R.string.login_bind_phone_title))
			}
			"email" -> {
				(findViewCached(R.id.login_ll) as LinearLayout).visibility = View.GONE
				(findViewCached(R.id.login_et_code) as EditText).visibility = View.VISIBLE
				
				(findViewCached(R.id.login_tv_prompt) as TextView).text =
					getString(R.string.login_sign_up_input_email)
				
				(findViewCached(R.id.button) as Button).text = getString(R.string.base_next)
				
				headTitleLayout.setTitle(getString(R.string.login_bind_email_title))
			}
			"changePassword" -> {
				headTitleLayout.setTitle(getString(R.string.login_reset_password_title))
			}
			else -> {
			
			}
		}
		
		
		
		// A null mode becomes an empty string, so the view model always receives a non-null type.
		viewModel?.type = loginType ?: ""
	}
	
	override fun initParam() {
		// Fills loginType from the intent; initData reads it, so it must run after this injection.
		ARouter.getInstance().inject(this)
	}

	override fun initStatusBar() {
		StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.login_cl))
	}
	
	override fun initVariableId(): Int {
		return BR.viewModel
	}
	
	override fun initContentView(bundle: Bundle?): Int {
		return R.layout.login_activity_sign_up_1
	}
	
	override fun initViewObservable() {
		super.initViewObservable()
		// Each emission hides the phone field's keyboard and opens the picker; the emitted value
		// itself is not used.
		viewModel?.liveDatas?.chooseAreaCodeLiveData?.observe(this, Observer {
			KeyboardUtils.hideKeyboard(findViewCached(R.id.login_et_phone) as EditText)
			showCountryPicker()
		})
	}
	
	// Looks a view up once and keeps it by id for later calls.
	fun findViewCached(viewId: Int): View? {
		// The map is created on first use, so the first lookup also builds the cache.
		if (viewCache == null) {
			viewCache = HashMap()
		}
		var view = viewCache!![viewId]
		if (view == null) {
			view = findViewById<View>(viewId)
			viewCache!![viewId] = view
		}
		return view
	}
	
	fun showCountryPicker() {
		// Does nothing until country codes are loaded, and initData never loads them in email
		// mode, so the picker never opens there.
		if (viewModel?.countryCodes == null) return
		if (countryPicker == null) {
			val pvOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, object : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
				
				override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
					// Only the first column index is used, and it is passed on as the position in
					// countryCodes.
					viewModel?.selectCountry(options1)
				}
				
			})
			pvOptions.setCancelText(getString(R.string.base_picker_cancel))
			pvOptions.setSubmitText(getString(R.string.base_picker_submit))
			pvOptions.setTitleSize(14)
			pvOptions.setContentTextSize(14)
			pvOptions.setDividerColor(Color.GRAY)
			pvOptions.setSelectOptions(0, 1)
			pvOptions.setBgColor(Color.WHITE)
			pvOptions.setTitleBgColor(Color.WHITE)
			pvOptions.setTitleColor(Color.WHITE)
			pvOptions.setCancelColor(Color.BLUE)
			pvOptions.setSubmitColor(Color.BLUE)
			pvOptions.setTextColorCenter(Color.BLACK)
			pvOptions.isDialog(true)
			pvOptions.isCenterLabel(false)
			countryPicker = pvOptions.build()
			// The list is given after build so the picker shows the view model's current codes.
			countryPicker?.setPicker(viewModel!!.countryCodes)
			countryPicker?.show()
		} else {
			// The existing picker keeps its styling and only gets the current list again, so a
			// reloaded list shows up.
			countryPicker?.setPicker(viewModel!!.countryCodes)
			countryPicker?.show()
		}
	}
}
