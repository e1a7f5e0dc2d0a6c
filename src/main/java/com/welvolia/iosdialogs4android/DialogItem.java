package com.welvolia.iosdialogs4android;

/** One row of a list dialog. Style 2 draws it in the danger colour. */
public class DialogItem {
    private final String title;
    private final int style;
    private final boolean bold;

    public DialogItem(String title, int style, boolean bold) {
        this.title = title;
        this.style = style;
        this.bold = bold;
    }

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public boolean isBold() {
        return bold;
    }
}
