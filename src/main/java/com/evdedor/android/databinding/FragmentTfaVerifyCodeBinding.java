/*
 * Binds the five views of the verification-code layout: a description, a header, a code field with
 * its TextInputLayout wrapper, and a next button. inflate builds the tree from
 * R.layout.fragment_tfa_verify_code, and bind finds each view by id, constructing the binding only
 * if all are present. A missing view ends binding with a NullPointerException naming its id. The
 * root must be a LinearLayout.
 */
package com.evdedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;

public final class FragmentTfaVerifyCodeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tfaVerifyCodeDescription;

    @NonNull
    public final EditText tfaVerifyCodeEdit;

    @NonNull
    public final TextView tfaVerifyCodeHeader;

    @NonNull
    public final Button tfaVerifyCodeNext;

    /**
     * The wrapper and tfaVerifyCodeEdit are separate lookups, and bind does not check that one
     * contains the other.
     */
    @NonNull
    public final TextInputLayout tfaVerifyCodeTil;

    private FragmentTfaVerifyCodeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tfaVerifyCodeDescription, @NonNull EditText tfaVerifyCodeEdit,
            @NonNull TextView tfaVerifyCodeHeader, @NonNull Button tfaVerifyCodeNext,
            @NonNull TextInputLayout tfaVerifyCodeTil) {
        this.rootView = rootView;
        this.tfaVerifyCodeDescription = tfaVerifyCodeDescription;
        this.tfaVerifyCodeEdit = tfaVerifyCodeEdit;
        this.tfaVerifyCodeHeader = tfaVerifyCodeHeader;
        this.tfaVerifyCodeNext = tfaVerifyCodeNext;
        this.tfaVerifyCodeTil = tfaVerifyCodeTil;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * inflater itself never attaches, so the bound root is always the inflated view.
     */
    @NonNull
    public static FragmentTfaVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tfa_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTfaVerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tfa_verify_code_description;
            TextView tfaVerifyCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tfaVerifyCodeDescription == null) {
                break missingId;
            }

            // The edit field is looked up before its wrapper, so if both are absent the message
            // names tfa_verify_code_edit.
            id = R.id.tfa_verify_code_edit;
            EditText tfaVerifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (tfaVerifyCodeEdit == null) {
                break missingId;
            }

            id = R.id.tfa_verify_code_header;
            TextView tfaVerifyCodeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tfaVerifyCodeHeader == null) {
                break missingId;
            }

            id = R.id.tfa_verify_code_next;
            Button tfaVerifyCodeNext = ViewBindings.findChildViewById(rootView, id);
            if (tfaVerifyCodeNext == null) {
                break missingId;
            }

            id = R.id.tfa_verify_code_til;
            TextInputLayout tfaVerifyCodeTil = ViewBindings.findChildViewById(rootView, id);
            if (tfaVerifyCodeTil == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all five lookups succeed. A wrong root type
            // therefore surfaces as ClassCastException rather than as the missing-view error.
            return new FragmentTfaVerifyCodeBinding((LinearLayout) rootView, tfaVerifyCodeDescription,
                    tfaVerifyCodeEdit, tfaVerifyCodeHeader, tfaVerifyCodeNext, tfaVerifyCodeTil);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
