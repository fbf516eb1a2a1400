/*
 * Base RxJava observer for network calls that turns off a loading flag when the stream ends and
 * maps two error codes to screens. onError shows any non-empty error message as a long toast and
 * clears the dialog flag. Then, only for ServerException or OtherException, it passes the carried
 * code to dealCode, which opens a route. onComplete only clears the dialog flag.
 */
package com.live.base.net;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.live.base.base.BaseApp;
import com.live.base.net.exception.OtherException;
import com.live.base.net.exception.ServerException;
import com.live.library_utils.SharedPreferencesTools;
import com.ralberen.expanding.RxKt;

public abstract class BaseObserver<T> extends io.reactivex.observers.DisposableObserver<T> {
    public static final int SERVICE_CODE_1 = 8;
    public static final int SERVICE_CODE_2 = 2;

    private static final String TAG = "BaseObserver";
    /**
     * Optional. When it is null, as with the no-argument constructor, the dialog steps do nothing.
     */
    private MutableLiveData<Boolean> isShowDialog;

    protected BaseObserver() {
    }
    protected BaseObserver(MutableLiveData<Boolean> isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onComplete() {
        canncelDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Null and empty messages both skip the toast, but the dialog is still cleared below.
        if (e.getMessage()!=null && !e.getMessage().isEmpty()){
            RxKt.showLongToast(BaseApp.INSTANCE,e.getMessage());
        }
        canncelDialog();

        int code;
        if (e instanceof ServerException) {
            code = ((ServerException) e).getCode();
        } else if (e instanceof OtherException) {
            code = ((OtherException) e).getCode();
        } else {
            // Other throwable types stop after the toast, with no navigation.
            return;
        }
        dealCode(code);
    }

    private void dealCode(int code) {
        switch (code) {
            // Code 2 wipes stored user data before opening the login route, so login starts with
            // no saved user.
            case SERVICE_CODE_2:
                SharedPreferencesTools.INSTANCE.clearUserData();
                ARouter.getInstance().build("/login/login").navigation();
                break;
            // Code 8 opens the diamond payment route. Any other code is ignored.
            case SERVICE_CODE_1:
                ARouter.getInstance().build("/pay/diamond").navigation();
                break;
        }
    }

    private void canncelDialog() {
        // LiveData.setValue must run on the main thread, so both callers are expected to run
        // there.
        if (isShowDialog != null)
            isShowDialog.setValue(false);
    }
}
