package com.welvolia.iosdialogs4android;

/** What a button or an outside tap does; DialogConfig.dialogView reaches the open dialog. */
public interface DialogAction {
    void perform(DialogConfig config);
}
