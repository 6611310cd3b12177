/*
 * Holds a list response made of an int status and a list of ListBean rows, each a flat set of
 * string fields that Gson fills from the JSON keys shown. Here the Java field names equal the raw
 * keys. LoupanDetailsBean binds several of the same keys, such as jiage, quyu, xszt and huxing, to
 * renamed fields instead.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoupanListBean implements Serializable {

    /**
     * A primitive, so an absent status key reads as 0, the same as a status of 0 sent explicitly.
     */
    @SerializedName("status")
    public int status;
    /**
     * Null rather than empty when the key is missing. The getter returns this same list object,
     * not a copy.
     */
    @SerializedName("list")
    public List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All eleven values, including jiage, qijia and yongjin, are strings. Sorting or filtering
     * rows by them needs parsing, and any keys a row sends beyond these are ignored.
     */
    public static class ListBean implements Serializable {

        @SerializedName("thumb")
        public String thumb;
        @SerializedName("title")
        public String title;
        @SerializedName("xszt")
        public String xszt;
        @SerializedName("quyu")
        public String quyu;
        @SerializedName("xmlb")
        public String xmlb;
        @SerializedName("jiage")
        public String jiage;
        @SerializedName("huxing")
        public String huxing;
        @SerializedName("jzlb")
        public String jzlb;
        @SerializedName("qijia")
        public String qijia;
        @SerializedName("yongjin")
        public String yongjin;
        /**
         * A string, the same type LoupanDetail uses for its id, so no conversion happens between
         * the two.
         */
        @SerializedName("id")
        public String id;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getXszt() {
            return xszt;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getXmlb() {
            return xmlb;
        }

        public void setXmlb(String xmlb) {
            this.xmlb = xmlb;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getHuxing() {
            return huxing;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public String getJzlb() {
            return jzlb;
        }

        public void setJzlb(String jzlb) {
            this.jzlb = jzlb;
        }

        public String getQijia() {
            return qijia;
        }

        public void setQijia(String qijia) {
            this.qijia = qijia;
        }

        public String getYongjin() {
            return yongjin;
        }

        public void setYongjin(String yongjin) {
            this.yongjin = yongjin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
