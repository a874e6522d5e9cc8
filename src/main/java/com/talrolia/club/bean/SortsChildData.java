/*
 * A child sort with a read-only id and name and a togglable select flag.
 */
package com.talrolia.club.bean;

/**
 * A child sort. select is a client-side flag, not sent by the server.
 */
public class SortsChildData {
    private int sortId;
    private String sortName;
    private boolean select;

    public int getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }

    /**
     * Named getSelect rather than isSelect, so Kotlin sees it together with setSelect as the
     * property select.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
