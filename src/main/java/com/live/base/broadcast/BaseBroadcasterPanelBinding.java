/*
 * Abstract binding base for the panel form of a broadcaster layout, holding the same three views
 * and nullable Broadcaster model as the non-panel base; a concrete subclass stores the model in
 * setBroadcaster and redraws the views from it.
 */
package com.live.base.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.Broadcaster;

public abstract class BaseBroadcasterPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView nicknameText;

    @Nullable
    protected Broadcaster broadcaster;

    /**
     * The three views are final here, so they must already be found in the layout when passed in.
     */
    protected BaseBroadcasterPanelBinding(@Nullable Object component,
                                          @NonNull View root, int localFieldCount, @NonNull ImageView avatar, @NonNull TextView ageText, @NonNull TextView nicknameText) {
        super(component, root, localFieldCount);
        this.avatar = avatar;
        this.ageText = ageText;
        this.nicknameText = nicknameText;
    }
    public abstract void setBroadcaster(@Nullable Broadcaster broadcaster);
}
