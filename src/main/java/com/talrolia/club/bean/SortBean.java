/*
 * Holds the article sort response: code, msg and a list of sorts, each with an id, a name and an
 * icon string. Only getters exist, so nothing in this class writes the fields.
 */
package com.talrolia.club.bean;

import java.util.List;

/**
 * Article sorts. Java getters let callers use both the property and the getX() form.
 */
public class SortBean {
    /**
     * Boxed, so it is null when never set, and a comparison with 200 must allow for null.
     */
    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Integer sortId;
        private String sortName;
        private String sortIcon;

        public Integer getSortId() {
            return sortId;
        }

        public String getSortName() {
            return sortName;
        }

        public String getSortIcon() {
            return sortIcon;
        }
    }
}
