/*
 * holds the profile screen's header, avatar, nickname editor, id, location and signature texts and
 * their layouts, plus the profile view model a binding subclass sets. The constructor only stores
 * the references it is given; values are bound by the subclass.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.EditViewWithDel;
import com.live.module_message.viewmodel.MessageProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    /**
     * protected so a binding subclass can set and read it
     */
    protected MessageProfileViewModel mViewModel;
    public final CardView avatarCard;
    public final ImageView avatarImage;
    public final EditViewWithDel nicknameEdit;
    public final ConstraintLayout infoLayout;
    public final TextView idText;
    public final ConstraintLayout signLayout;
    public final ConstraintLayout nicknameLayout;
    public final TextView signText;
    public final TextView locationText;

    /**
     * parameter order differs from the field order, e.g. headerLayout, infoLayout and
     * nicknameLayout come first, so callers must pass views by position as declared here
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout headerLayout, ConstraintLayout infoLayout
            , ConstraintLayout nicknameLayout, CardView avatarCard
            , EditViewWithDel nicknameEdit, ImageView avatarImage
            , ConstraintLayout signLayout, TextView idText, TextView locationText
            , TextView signText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.nicknameLayout = nicknameLayout;
        this.avatarCard = avatarCard;
        this.nicknameEdit = nicknameEdit;
        this.avatarImage = avatarImage;
        this.signLayout = signLayout;
        this.idText = idText;
        this.locationText = locationText;
        this.signText = signText;
    }
}
