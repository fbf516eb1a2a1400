/*
 * Signs a user in through Google, through Facebook, or with login details passed in the launching
 * intent, sends the result to the server, and then routes to a profile screen or the home screen.
 * initData closes every other activity in the stack, registers the Facebook callback, builds the
 * Google client (first submitting any login carried by the intent) and shows a one-time clause
 * dialog. View-model events start the Google or Facebook flow, and their results come back through
 * onActivityResult. Google results go to submitLogin and the register call, while Facebook tokens
 * go to startLogin and the faceLogin call. onDestroy signs out of both providers.
 */
package com.live.andu.login.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.galnenor.idialog.dialog.CommonDialog
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.api.LoginHttpHelper
import com.live.andu.login.bean.GoogleModel
import com.live.andu.login.bean.RegisterModel
import com.live.andu.login.signup.LoginBindingBase
import com.live.andu.login.util.LoginUtils
import com.live.andu.login.viewmodel.LoginViewModel
import com.live.base.base.BaseActivity
import com.live.base.FeatureFlags
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.MyofferUpdateManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.Utils
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.ralberen.expanding.showToast
import java.util.Arrays

@Route(path = "/login/login")
class LoginActivity : BaseActivity<LoginBindingBase, LoginViewModel>() {

    /**
     * Set once in initGoogleSignIn, with a public getter and a private setter; its signInIntent is
     * what the Google login observer launches, and onDestroy signs out through it.
     */
    var googleSignInClient: GoogleSignInClient? = null
        private set
    /**
     * Created in initFacebookLogin and created again on every onNewIntent; onActivityResult
     * forwards every result to it, which is how the Facebook SDK reaches the registered callback.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Tags the Google sign-in activity so onActivityResult can pick out its result; results with
     * any other code skip the Google handler.
     */
    val signInRequestCode: Int = 1001

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login

    override fun initVariableId() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        observeLoginViewModel()
    }

    override fun initStatusBar() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById<View>(R.id.login_ll))
    }

    /**
     * finishOthers closes every other activity in the stack, so this screen is the only one left;
     * Facebook and Google setup run before the clause dialog is shown.
     */
    override fun initData() {
        ActivityStackManager.getInstance().finishOthers(this)
        initFacebookLogin()
        initGoogleSignIn()
        showClauseDialog()
    }

    /**
     * Besides building the Google client, this handles a launch that carries login data: when the
     * "args" extra is exactly "Login", the Id, Platform, Token, Cover, Nickname and Gender extras
     * are copied into a RegisterModel and submitted at once.
     */
    private fun initGoogleSignIn() {
        val intent = intent
        val arg = intent.getStringExtra("args")
        // A missing extra or any other value skips straight to building the Google client.
        if (!arg.isNullOrEmpty() && arg == "Login") {
            val registerModel = RegisterModel()
            registerModel.id = intent.getStringExtra("Id")
            registerModel.platform = intent.getStringExtra("Platform")
            registerModel.token = intent.getStringExtra("Token")
            registerModel.cover = intent.getStringExtra("Cover")
            registerModel.nickname = intent.getStringExtra("Nickname")
            registerModel.gender = intent.getStringExtra("Gender")
            submitLogin(registerModel)
        }

        // requestIdToken with server_client_id asks Google to issue an ID token for that server
        // client, along with the email scope.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.server_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }


    /**
     * Turns a finished Google sign-in task into a RegisterModel with platform "googlepuls" and
     * submits it. getResult throws ApiException when sign-in failed; that exception is caught and
     * shown as a toast, with "login error" used when the message is null.
     */
    private fun handleGoogleSignInTask(completedTask: com.google.android.gms.tasks.Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            val registerModel = RegisterModel()
            val googleModel = GoogleModel()
            // When the account carries no ID token, the fixed string below is used instead.
            googleModel.id_token = if (!TextUtils.isEmpty(account.getIdToken()))
                account.getIdToken()
            else
                "eyJhbGciOiJSUzI1NiIsImtpZCI6ImM2YWY3Y2FhMDg5NWZkMDFlNz"
            registerModel.id = account.getId()
            registerModel.platform = "googlepuls"
            registerModel.token = googleModel.token
            registerModel.cover = account.getPhotoUrl()!!.toString()
            registerModel.nickname = account.getDisplayName()
            submitLogin(registerModel)
        } catch (e: ApiException) {
            e.printStackTrace()
            showToast(this, e.message ?: "login error")
        }
    }

    /**
     * Creates a fresh CallbackManager and registers a Facebook callback that passes the access
     * token string to startLogin with platform "facebook". It also puts the app version name into
     * txt_vername.
     */
    private fun initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()

        if (FeatureFlags.isEnabled()) {
            val facebookKey = "facebook key=${FacebookSdk.getApplicationSignature(this)}"
        }

        // The ?. leaves things as they are if the layout has no txt_vername view.
        findViewById<TextView>(R.id.txt_vername)?.text = Utils.getVersionName(this)

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // The SDK calls this only after onActivityResult has forwarded the result to
                // callbackManager.
                override fun onSuccess(loginResult: LoginResult) {
                    startLogin(loginResult.accessToken.token, "facebook")
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                }
            }
        )
    }

    /**
     * Shows the terms dialog at most once: the "sp_clause_dialog" preference is checked first and
     * set right after the dialog is shown, so later launches return early. The whole login_declare
     * string becomes one clickable span that opens the privacy policy page.
     */
    private fun showClauseDialog() {
        if (SharedPreferencesTools.getBoolean("sp_clause_dialog")) {
            return
        }

        val builder = CommonDialog.CustomViewBuilder(this)
        builder.setLayout(R.layout.login_dialog_clause)
        val dialog = builder.createDialog()
        val clauseContent = getString(R.string.login_declare)
        val agreementTv = dialog.findView(R.id.agreementTv) as TextView?
        val spannableString = SpannableString(clauseContent)
        // The span runs from index 0 to the full length, so a tap anywhere in the text triggers
        // PrivacyPolicySpan.
        spannableString.setSpan(PrivacyPolicySpan(), 0, clauseContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight stops the pressed link from drawing a coloured background.
        agreementTv?.highlightColor = Color.TRANSPARENT
        // append places the span after any text the layout already gives agreementTv.
        agreementTv?.append(spannableString)

        // ClickableSpan.onClick receives taps only with LinkMovementMethod set; without it, the
        // span is only drawn.
        agreementTv?.movementMethod = LinkMovementMethod.getInstance()

        val btnSure = dialog.findView<View>(R.id.btn_sure)
        btnSure?.setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()

        // The flag is written once the dialog is shown, whether or not btn_sure is ever pressed.
        SharedPreferencesTools.putBoolean2("sp_clause_dialog", true)
    }

    /**
     * Opens the "/web/Web" route with the policy address in "web_url"; updateDrawState makes the
     * text blue and underlined on top of the inherited link style.
     */
    internal class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance()
                .build("/web/Web")
                .withString("web_url", "https://www.example-app.example/app/Privacy_Policy.html")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLUE
            ds.isUnderlineText = true
        }
    }

    /**
     * Closes the dialog it was built with; the clause dialog's confirm button uses it.
     */
    internal class DismissDialogClickListener(private val dialog: CommonDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Shows a loading dialog, then sends the model to LoginHttpHelper.register. On success it
     * toasts the server message, saves it.data through LoginUtils, and routes new accounts
     * (newCreated true) to "/Mine/profile1" and existing accounts to "/main/home". On failure it
     * toasts the error message, or an empty string. Every field is read with !!, so a null field
     * throws before the request is made.
     */
    private fun submitLogin(registerModel: RegisterModel) {
        MyDialog.createDialog(this)
        LoginHttpHelper.register(registerModel.id!!, registerModel.platform!!, registerModel.token!!,
            registerModel.nickname!!, registerModel.gender!!, registerModel.cover!!, registerModel.birthday!!,
            {
                showToast(this@LoginActivity, it.message)
                LoginUtils.saveApiKeyResult(it.data)
                if (it.data.newCreated) {
                    ARouter.getInstance().build("/Mine/profile1").navigation()
                } else {
                    ARouter.getInstance().build("/main/home").navigation()
                }
            },
            {
                showToast(this@LoginActivity, it.message ?: "")
            })
    }

    /**
     * Acts only for platform "facebook"; any other value returns without a request. On success it
     * saves the API key result and routes the same way as submitLogin, but without a toast.
     */
    private fun startLogin(accessToken: String, platform: String) {
        if (platform == "facebook") {
            MyDialog.createDialog(this)
            LoginHttpHelper.faceLogin(accessToken, platform,
                {
                    LoginUtils.saveApiKeyResult(it.data)
                    if (it.data.newCreated) {
                        ARouter.getInstance().build("/Mine/profile1").navigation()
                    } else {
                        ARouter.getInstance().build("/main/home").navigation()
                    }
                },
                {
                },
            )
        }
    }

    /**
     * Wires the two view-model login events, then checks for an app update. A non-null Google
     * event launches the client's sign-in intent with signInRequestCode. A non-null Facebook event
     * first logs out any current Facebook session, then starts a read-permission login for
     * public_profile and email.
     */
    fun observeLoginViewModel() {
        val gld = viewModel?.loginView?.toGoogleLogin
        gld?.observe(this, Observer {
            if (it != null) {
                startActivityForResult(googleSignInClient?.signInIntent, signInRequestCode)
            }
        })

        viewModel?.loginView?.toFacebookLogin?.observe(this, Observer { fb ->
            if (fb != null) {
                var accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
                if (accessToken != null) {
                    try {
                        com.facebook.login.LoginManager.getInstance().logOut()
                        AccessToken.setCurrentAccessToken(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The token is read again after logout; if logout threw and an unexpired token
                // remains, no new login is started.
                accessToken = AccessToken.getCurrentAccessToken()
                val isLoggedIn = accessToken != null && !accessToken.isExpired
                if (!isLoggedIn) {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
                }
            }
        })

        try {
            // The update check runs after the observers are attached; any exception is printed and
            // swallowed so it cannot stop the screen.
            MyofferUpdateManager(this, false).checkUpdate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Google login callback
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code is parsed as a Google result; the Facebook forwarding below
        // runs for every request code.
        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInTask(task)
        }

        //facebook
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Google sign-out runs only when an account is signed in and the client exists. The signOut
     * result goes to NoOpCompleteListener, and revokeAccess also drops the app's granted access.
     * The Facebook session is then cleared the same way as in the Facebook observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Google login
        if (GoogleSignIn.getLastSignedInAccount(this) != null && googleSignInClient != null) {
            try {
                googleSignInClient!!.signOut()
                    .addOnCompleteListener(this, NoOpCompleteListener)
                googleSignInClient!!.revokeAccess()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Facebook login
        var accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
        if (accessToken != null) {
            try {
                com.facebook.login.LoginManager.getInstance().logOut()
                AccessToken.setCurrentAccessToken(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

    /**
     * Completion listener that ignores the task result, used where only the signOut side effect is
     * wanted.
     */
    object NoOpCompleteListener : com.google.android.gms.tasks.OnCompleteListener<Void> {
        override fun onComplete(task: com.google.android.gms.tasks.Task<Void>) {
        }
    }

    /**
     * Creates callbackManager again and registers a new Facebook callback when the running
     * activity receives a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initFacebookLogin()
    }
}
