/*
 * Confirm dialog built from R.layout.dialog_common, with a message and two buttons. Both buttons
 * close it, and the ok button calls the listener first.
 */
package com.yc.basis.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Assigned in initView during the super constructor, so they carry no initializers; the
     * setters below can run any time after construction.
     */
    private TextView desc, ok, cancel;
    private BaseDialogListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_common);
        desc = findViewById(R.id.tv_dialog_desc);
        ok = findViewById(R.id.tv_dialog_ok);
        cancel = findViewById(R.id.tv_dialog_cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setDesc(String text) {
        desc.setText(text);
    }

    public void setOk(String text) {
        ok.setText(text);
    }

    public void setcancel(String text) {
        cancel.setText(text);
    }

    public void setBaseDialogListener(BaseDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, ok only closes the dialog; the listener always runs before
        // dismissal.
        if (v == ok && listener != null) listener.ok(null);
        myDismiss();
    }
}
