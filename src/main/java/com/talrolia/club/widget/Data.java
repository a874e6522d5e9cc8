/*
 * The text and id are fixed at construction; only the selected flag changes, through setStatus.
 */
package com.talrolia.club.widget;

/**
 * One selectable label of NewFlowLayout: its text, its selected flag and the id it stands for.
 */
public class Data {
    private final String content;
    private boolean status;
    private final int id;

    /**
     * status gives the label's initial selection.
     */
    public Data(String content, boolean status, int id) {
        this.content = content;
        this.status = status;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }
}
