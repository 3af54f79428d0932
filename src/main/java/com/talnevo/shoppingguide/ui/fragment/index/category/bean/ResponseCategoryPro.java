/*
 * Read-only beans for the agg-class answer: a status and a list of level-1 DataBean, each holding
 * a sub_class list of SubClassBean. None of the classes has setters or constructors, and this code
 * never assigns the fields, so they keep whatever the parsed answer filled in and stay at null or
 * 0 otherwise.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category.bean;

import java.util.Collections;
import java.util.List;

/**
 * The server's answer to home/agg-class: the super categories and their sub-categories.
 */
public class ResponseCategoryPro {
    private int status;
    /**
     * May be null when the answer has no data; getData returns it as is, with no empty-list
     * fallback like getSub_class has.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A level-1 category: its header jump, optional banner and sub-categories.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private int jump_type;
        private String jump_value;
        /**
         * Null when the category has no banner.
         */
        private String banner;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getBanner() {
            return banner;
        }

        /** Never null: an empty list when the server sends none. */
        public List<SubClassBean> getSub_class() {
            // The fallback is the shared immutable empty list, so callers can loop over it safely
            // but must not add to it.
            return sub_class == null ? Collections.<SubClassBean>emptyList() : sub_class;
        }

        /**
         * A sub-category cell: name, icon and where a tap goes.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            /**
             * Read together with jump_value, the same pair a DataBean header carries.
             */
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
