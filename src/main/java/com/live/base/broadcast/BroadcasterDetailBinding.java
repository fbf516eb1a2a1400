/*
 * Binds a Broadcaster model to an eight-view detail panel showing avatar, nickname, a gendered age
 * label, charge amount, badge, VIP layout and a package label. setBroadcaster or invalidateAll
 * marks the binding dirty and requests a rebind; executeBindings later takes and clears the dirty
 * bits under the instance lock, derives display values from the model and writes every view in one
 * pass.
 */
package com.live.base.broadcast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.BaseConfig;
import com.live.base.R;
import com.live.base.bean.Broadcaster;
import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;

public class BroadcasterDetailBinding extends BaseBroadcasterPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final LinearLayout vipLayout;
    @NonNull
    private final TextView chargeText;
    @NonNull
    private final TextView packageText;

    /**
     * Bit 1 means a new broadcaster and bit 2 means invalidateAll; the -1 start is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public BroadcasterDetailBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings returns the eight views by index: 0 root, 1 avatar, 2 badge, 3 nickname, 4
        // age, 5 VIP layout, 6 charge and 7 package label.
        this(component, root, mapBindings(component, root, 8, includes, viewsWithIds));
    }

    private BroadcasterDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        badgeView = (ImageView) bindings[2];
        badgeView.setTag(null);
        vipLayout = (LinearLayout) bindings[5];
        vipLayout.setTag(null);
        chargeText = (TextView) bindings[6];
        chargeText.setTag(null);
        packageText = (TextView) bindings[7];
        packageText.setTag(null);
        avatar.setTag(null);
        ageText.setTag(null);
        nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only the broadcaster variable id is accepted; any other id returns false, and a value
        // that is not a Broadcaster fails the cast.
        if (BaseConfig.CODE == variableId) {
            setBroadcaster((Broadcaster) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setBroadcaster(@Nullable Broadcaster broadcaster) {
        // The field is written before bit 1 is set, so a rebind that sees the bit reads the new
        // model; the notify and rebind request then schedule executeBindings.
        this.broadcaster = broadcaster;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BaseConfig.CODE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setBroadcaster racing this pass
        // sets bit 1 again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Broadcaster broadcaster = this.broadcaster;

        String portrait = null;
        int gender = 0;
        boolean man = false;
        String charge = null;
        String nickname = null;
        int level = 0;
        int auth = 0;
        boolean male = false;
        boolean isShow = false;
        boolean notShow = false;
        String monthlyPackage = null;
        boolean weekly = false;
        boolean monthly = false;

        // Bits above 0x3 record which branch each conditional value below takes.
        if ((dirtyFlags & 3) != 0) {
            int isShowInt = Broadcaster.USER_IS_SHOW;
            int chargeValue = 0;
            // With a null broadcaster the defaults stand: gender 0 gives the woman label on a pink
            // background, charge reads "0", and level 0 falls through to the quarter package
            // string.
            if (broadcaster != null) {
                gender = broadcaster.getGender();
                portrait = broadcaster.getPortrait();
                nickname = broadcaster.getNickname();
                chargeValue = broadcaster.getCharge();
                level = broadcaster.getLevel();
                auth = broadcaster.getAuth();
            }
            male = gender == 1;
            man = gender == 1;
            charge = String.valueOf(chargeValue);
            // Level picks the package label: 1 gives the weekly string, 2 the monthly string and
            // any other value the quarter string.
            weekly = level == 1;
            // The badge and VIP layout show only when auth equals USER_IS_SHOW; the package label
            // is forced hidden in that case, so the two never show together.
            notShow = auth != isShowInt;
            isShow = auth == isShowInt;
            if ((dirtyFlags & 3) != 0) {
                if (male) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (man) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (weekly) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (notShow) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }

        int femaleColorDyn = 0;
        if ((dirtyFlags & 64) != 0) {
            femaleColorDyn = R.drawable.base_text_pink_bg;
        }

        if ((dirtyFlags & 1024) != 0) {
            monthly = level == 2;
            if ((dirtyFlags & 1024) != 0) {
                if (monthly) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            monthlyPackage = packageText.getResources().getString(monthly ? R.string.base_packge_monthly : R.string.base_packge_quarter);
        }

        int maleColorDyn = 0;
        if ((dirtyFlags & 128) != 0) {
            maleColorDyn = R.drawable.base_text_blue_bg;
        }

        boolean packageValid = false;
        if ((dirtyFlags & 512) != 0) {
            // Only reached when auth differs from USER_IS_SHOW; the label shows when getIsValid
            // returns exactly 1.
            packageValid = (broadcaster != null ? broadcaster.getIsValid() : 0) == 1;
        }

        String womanText = null;
        String manText = null;
        // Bits 4 and 8 come from the gender branch, so only the one label needed is formatted: the
        // man string for gender 1, else the woman string, each filled with birAge.
        if ((dirtyFlags & 12) != 0) {
            String birAge = null;
            if (broadcaster != null) {
                birAge = broadcaster.getBirAge();
            }
            if ((dirtyFlags & 4) != 0) {
                womanText = ageText.getResources().getString(R.string.base_woman, birAge);
            }
            if ((dirtyFlags & 8) != 0) {
                manText = ageText.getResources().getString(R.string.base_man, birAge);
            }
        }

        String ageLabel = null;
        if ((dirtyFlags & 3) != 0) {
            ageLabel = man ? manText : womanText;
            // femaleColorDyn ends up holding the chosen background: blue drawable for gender 1,
            // pink otherwise.
            femaleColorDyn = male ? maleColorDyn : femaleColorDyn;
            packageValid = notShow ? packageValid : false;
            monthlyPackage = weekly ? packageText.getResources().getString(R.string.base_packge_weekly) : monthlyPackage;
        }

        // Views are written only when bit 1 or 2 was set; every other bit is derived inside this
        // pass.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setVisible(badgeView, isShow);
            ViewBindings.setVisible(vipLayout, isShow);
            TextViewBindingAdapter.setText(chargeText, charge);
            TextViewBindingAdapter.setText(packageText, monthlyPackage);
            ViewBindings.setVisible(packageText, packageValid);
            ImageBindings.loadImageWithPlaceholder(avatar, portrait, gender);
            ViewBindings.setBackgroundRes(ageText, femaleColorDyn);
            TextViewBindingAdapter.setText(ageText, ageLabel);
            TextViewBindingAdapter.setText(nicknameText, nickname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops older branch bits, and bit 2 alone passes the
            // gate so every view is rewritten from the current model.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
