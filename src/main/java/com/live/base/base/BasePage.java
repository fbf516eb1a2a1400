package com.live.base.base;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面接口
 */
public interface BasePage<VM extends BaseViewModel> {

    /**
     * 获取布局id
     */
    int getLayoutId(@Nullable Bundle savedInstanceState);

    /**
     * 获取ViewModel绑定到布局的变量id
     */
    int getViewModelId();

    /**
     * 初始化布局
     */
    void initView();

    /**
     * A page may build its own view model here; null lets the base class create one from the
     * page's type arguments.
     */
    @Nullable
    default VM provideViewModel() {
        return ViewModelHolder.createViewModel(this);
    }

    /**
     * Helper for pages that build their own view model.
     */
    final class ViewModelHolder {

        @Nullable
        public static <VM extends BaseViewModel> VM createViewModel(@NotNull BasePage<VM> basePage) {
            return null;
        }
    }
}
