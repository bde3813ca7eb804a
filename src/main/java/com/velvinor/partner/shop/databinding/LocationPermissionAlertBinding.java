package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LocationPermissionAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btEnterManually;

    @NonNull
    public final MaterialButton btGrantPermission;

    /**
     * The parameter names differ from the fields: btEnterLocInShopPageManually becomes
     * btEnterManually and btGrantPermissionInShopPage becomes btGrantPermission. Both are
     * MaterialButton, so swapping them compiles. tvError1 and tvError2 are not stored.
     */
    public LocationPermissionAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btEnterLocInShopPageManually,
            @NonNull MaterialButton btGrantPermissionInShopPage, @NonNull AppCompatTextView tvError1,
            @NonNull AppCompatTextView tvError2) {
        this.rootView = rootView;
        this.btEnterManually = btEnterLocInShopPageManually;
        this.btGrantPermission = btGrantPermissionInShopPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
