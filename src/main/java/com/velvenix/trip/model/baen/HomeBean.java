/*
 * Gson model of the home tab's single reply: six lists, one per section, each with its own nested
 * bean type, all read through getters only. A list is null when the reply lacks its key; an empty
 * JSON array gives an empty list. BannerBean carries a model code beside its target id and link.
 * ListBean carries a menu code. LoupanBean, CityBean and NewsBean carry ids, image links and page
 * links as plain strings.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Index/index: everything the home tab shows.
 */
public class HomeBean implements Serializable {

    /**
     * Gson keeps the JSON array order, so banners come in the order the server lists them.
     */
    @SerializedName("banner")
    private List<BannerBean> banner;
    /** The menu grid: menu codes "loupan", "news", "customer", "report". */
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * gongao is a bare list of strings, with no ids or links.
     */
    @SerializedName("gongao")
    private List<String> gongao;
    @SerializedName("loupan")
    private List<LoupanBean> loupan;
    @SerializedName("city")
    private List<CityBean> city;
    @SerializedName("news")
    private List<NewsBean> news;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getGongao() {
        return gongao;
    }

    public List<LoupanBean> getLoupan() {
        return loupan;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * model "xf" opens the property info_id; model "url" opens the web page url.
     */
    public static class BannerBean implements Serializable {

        /**
         * model is a String code, so it must be compared with equals, not ==.
         */
        @SerializedName("model")
        private String model;
        /**
         * The JSON key info_id maps to infoId through the annotation; renaming the Java field
         * keeps parsing working, but changing the annotation value does not.
         */
        @SerializedName("info_id")
        private String infoId;
        @SerializedName("url")
        private String url;
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;

        public String getModel() {
            return model;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One menu grid entry: its code, its caption and an icon link.
     */
    public static class ListBean implements Serializable {

        @SerializedName("menu")
        private String menu;
        @SerializedName("title")
        private String title;
        @SerializedName("icon")
        private String icon;

        public String getMenu() {
            return menu;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * A property card of the home list: the same fields as a favourites row plus xmlb, all kept as
     * strings.
     */
    public static class LoupanBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;
        @SerializedName("quyu")
        private String quyu;
        @SerializedName("jiage")
        private String jiage;
        @SerializedName("huxing")
        private String huxing;
        @SerializedName("xszt")
        private String xszt;
        @SerializedName("xmlb")
        private String xmlb;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getQuyu() {
            return quyu;
        }

        public String getJiage() {
            return jiage;
        }

        public String getHuxing() {
            return huxing;
        }

        public String getXszt() {
            return xszt;
        }

        public String getXmlb() {
            return xmlb;
        }
    }

    /**
     * A city entry with an id, a name, an image link and a page link.
     */
    public static class CityBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A headline on the home tab: the same fields as a row of the headline list, except
     * description.
     */
    public static class NewsBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("thumb")
        private String thumb;
        /**
         * inputtime is kept as the server's string; no date parsing happens here.
         */
        @SerializedName("inputtime")
        private String inputtime;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getUrl() {
            return url;
        }
    }
}
