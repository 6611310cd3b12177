/*
 * Holds one parsed detail response as a tree of objects that Gson fills from JSON. The top level
 * has a single detail record, a single banner and three lists, hx, like and news, and each list
 * has its own element type. Each field is bound by its @SerializedName key rather than by its Java
 * name, so the Java fields can be renamed freely while the annotation strings must stay matched to
 * the JSON. The getters and setters read and write the same public fields with no checks. Every
 * class in the tree implements Serializable.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this through the implicit no-argument constructor and then writes the annotated
 * fields by reflection. The setters are not called while parsing, so logic added to a setter will
 * not run for parsed data. With no serialVersionUID declared, Java computes one from the class
 * shape, so adding or removing a field makes copies serialized earlier unreadable.
 */
public class LoupanDetailsBean implements Serializable {

    /**
     * A single JSON object, not a list. If the payload sends an array under detail, Gson fails the
     * whole parse instead of taking the first element.
     */
    @SerializedName("detail")
    public LoupanDetail detail;
    /**
     * A wrapper around a count and a list, so callers reach the images through banner.list. The
     * banner and its list can each be null on their own when their key is absent.
     */
    @SerializedName("banner")
    public LoupanDetailsBean.Banner banner;
    /**
     * An absent hx key leaves this null rather than empty, while an empty JSON array gives an
     * empty list. Callers that iterate it need a null check.
     */
    @SerializedName("hx")
    public List<LoupanDetailsBean.LayoutItem> hx;
    /**
     * Entries are HouseSummary objects, which carry their own xmlbn shape described there.
     */
    @SerializedName("like")
    public List<LoupanDetailsBean.HouseSummary> like;
    /**
     * Like the other lists, this stays null when news is absent. Gson ignores any keys in a news
     * entry that NewsBean does not declare.
     */
    @SerializedName("news")
    public List<LoupanDetailsBean.NewsBean> news;

    /**
     * Returns the stored object itself, not a copy. A caller that changes the returned banner or
     * list changes this bean too.
     */
    public LoupanDetailsBean.Banner getBanner() {
        return banner;
    }

    public LoupanDetailsBean.LoupanDetail getDetail() {
        return detail;
    }

    public List<LoupanDetailsBean.LayoutItem> getHx() {
        return hx;
    }

    public List<LoupanDetailsBean.HouseSummary> getLike() {
        return like;
    }

    public List<LoupanDetailsBean.NewsBean> getNews() {
        return news;
    }

    /**
     * Keeps the reference as given and accepts null. Later changes to the caller's object show up
     * here. A List stored this way must itself be serializable, or serializing the bean fails.
     */
    public void setBanner(LoupanDetailsBean.Banner banner) {
        this.banner = banner;
    }

    public void setDetail(LoupanDetailsBean.LoupanDetail detail) {
        this.detail = detail;
    }

    public void setHx(List<LoupanDetailsBean.LayoutItem> hx) {
        this.hx = hx;
    }

    public void setLike(List<LoupanDetailsBean.HouseSummary> like) {
        this.like = like;
    }

    public void setNews(List<LoupanDetailsBean.NewsBean> news) {
        this.news = news;
    }

    /**
     * One entry of the like list. It reads fulltitle, huxing, id, jiage, quyu, qijia, thumb,
     * title, xsdh and xszt under the same Java names that LoupanDetail uses for those keys. The
     * exception is xmlbn, which binds to a differently named field with a different type.
     */
    public static class HouseSummary implements Serializable {

        @SerializedName("fulltitle")
        public String fullTitle;
        @SerializedName("huxing")
        public String layout;
        @SerializedName("id")
        public String id;
        /**
         * Kept as the text sent, and nothing here parses it. Sorting or doing arithmetic on price
         * or startPrice needs parsing first, and the code doing so must handle text that is not a
         * number.
         */
        @SerializedName("jiage")
        public String price;
        @SerializedName("quyu")
        public String area;
        @SerializedName("qijia")
        public String startPrice;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("title")
        public String title;
        /**
         * Bound to xmlbn as a JSON array of strings, while LoupanDetail binds the same key to a
         * single String, categoryName. Each response must send the shape its class expects, or
         * Gson rejects the payload.
         */
        @SerializedName("xmlbn")
        public List<String> tags;
        /**
         * Stored as the raw string; no format or length check happens here or in setSalesPhone.
         */
        @SerializedName("xsdh")
        public String salesPhone;
        @SerializedName("xszt")
        public String saleStatus;

        public String getFullTitle() {
            return fullTitle;
        }

        public String getLayout() {
            return layout;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getArea() {
            return area;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setFullTitle(String fullTitle) {
            this.fullTitle = fullTitle;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, so adding to it changes this summary's tags.
         */
        public List<String> getTags() {
            return tags;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * One entry of the hx list: an id, a full title and two image references, thumb and bigPicUrl.
     * Both image references are kept as strings exactly as sent.
     */
    public static class LayoutItem implements Serializable {

        /**
         * Keys are case-sensitive, so this camel-case bigPicUrl key is distinct from the
         * lower-case bigpic that BannerItem reads. A value sent under one is not picked up by the
         * other class.
         */
        @SerializedName("bigPicUrl")
        public String bigPicUrl;
        @SerializedName("fulltitle")
        public String fullTitle;
        @SerializedName("id")
        public String id;
        @SerializedName("thumb")
        public String thumb;

        public String getBigPicUrl() {
            return bigPicUrl;
        }

        public String getFullTitle() {
            return fullTitle;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setBigPicUrl(String bigPicUrl) {
            this.bigPicUrl = bigPicUrl;
        }

        public void setFullTitle(String fullTitle) {
            this.fullTitle = fullTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * One entry of the news list. All five values are strings, and url and thumb are stored
     * without any validation.
     */
    public static class NewsBean implements Serializable {

        @SerializedName("id")
        public String id;
        /**
         * Kept as the raw string sent. No date parsing happens here, so its format is whatever the
         * JSON carries, and ordering news by it needs parsing first.
         */
        @SerializedName("inputtime")
        public String inputtime;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;

        public String getId() {
            return id;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class Banner implements Serializable {

        /**
         * Taken as sent and never derived from list, so it can differ from list.size(). It reads 0
         * when the key is absent. A quoted number is accepted, but text that is not a number fails
         * the parse.
         */
        @SerializedName("count")
        public int count;
        /**
         * Entries are BannerItem objects. This is null when the banner JSON has no list key, even
         * if count is non-zero.
         */
        @SerializedName("list")
        public List<LoupanDetailsBean.Banner.BannerItem> list;

        public int getCount() {
            return count;
        }

        public List<LoupanDetailsBean.Banner.BannerItem> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<LoupanDetailsBean.Banner.BannerItem> list) {
            this.list = list;
        }

        /**
         * Holds a small and a big picture reference plus a title for one banner entry. The bigpic
         * and smallpic keys are lower case, unlike LayoutItem's bigPicUrl.
         */
        public static class BannerItem implements Serializable {

            @SerializedName("bigpic")
            public String bigPic;
            @SerializedName("smallpic")
            public String smallPic;
            @SerializedName("title")
            public String title;

            public String getBigPic() {
                return bigPic;
            }

            public String getSmallPic() {
                return smallPic;
            }

            public String getTitle() {
                return title;
            }

            public void setBigPic(String bigPic) {
                this.bigPic = bigPic;
            }

            public void setSmallPic(String smallPic) {
                this.smallPic = smallPic;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * The single detailed record. Most values, including counts, ratios, areas and times, are
     * stored as strings. Only isFavorite is an int and only the coordinates read from bx and by
     * are doubles, so those three are the only fields Gson checks as numbers.
     */
    public static class LoupanDetail implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("catid")
        public String categoryId;

        @SerializedName("title")
        public String title;

        @SerializedName("thumb")
        public String thumb;

        /**
         * The JSON key is snake case, bid_picture, while the Java field is bidPicture. Only the
         * annotation string has to match the payload.
         */
        @SerializedName("bid_picture")
        public String bidPicture;

        @SerializedName("jiage")
        public String price;

        @SerializedName("qijia")
        public String startPrice;

        @SerializedName("keywords")
        public String keywords;

        @SerializedName("status")
        public String status;

        @SerializedName("url")
        public String url;

        /**
         * This and the hitsbyday, hitsbyweek and hitsbymonth counters are strings. Comparing or
         * adding them needs parsing first.
         */
        @SerializedName("hits")
        public String hits;

        /**
         * A primitive, so both an absent key and a JSON null leave it at 0, because Gson does not
         * assign null to a primitive field. A quoted number such as "1" is accepted, but other
         * text fails the whole parse.
         */
        @SerializedName("isFavorite")
        public int isFavorite;

        @SerializedName("wyf")
        public String propertyFee;

        @SerializedName("lasthitstime")
        public String lastHitsTime;

        @SerializedName("quyu")
        public String area;

        @SerializedName("city")
        public String city;

        /**
         * xmlb binds to category here, and the neighbouring xmlbn key binds to categoryName as a
         * plain string.
         */
        @SerializedName("xmlb")
        public String category;

        @SerializedName("xmlbn")
        public String categoryName;

        @SerializedName("xszt")
        public String saleStatus;

        @SerializedName("xsdh")
        public String salesPhone;

        @SerializedName("luntan")
        public String forum;

        @SerializedName("hot")
        public String hot;

        @SerializedName("recommend")
        public String recommend;

        @SerializedName("fname")
        public String folderName;

        @SerializedName("islink")
        public String isLink;

        @SerializedName("relationlp")
        public String relatedLoupan;

        @SerializedName("chewei")
        public String parkingSpaces;

        @SerializedName("lhl")
        public String greenRatio;

        @SerializedName("rjl")
        public String plotRatio;

        @SerializedName("wuye")
        public String propertyManagement;

        @SerializedName("kfs")
        public String developer;

        @SerializedName("dianhua")
        public String phone;

        @SerializedName("xsxk")
        public String presaleLicense;

        @SerializedName("sldz")
        public String salesAddress;

        @SerializedName("kaipan")
        public String openingDate;

        @SerializedName("ruzhu")
        public String moveInTime;

        @SerializedName("inputtime")
        public String inputTime;

        @SerializedName("updatetime")
        public String updateTime;

        @SerializedName("uid")
        public String uid;

        @SerializedName("author")
        public String author;

        /**
         * bx binds to longitude and by binds to latitude. An absent key leaves 0.0, which is also
         * a valid coordinate, so the value alone cannot show whether a position was sent.
         */
        @SerializedName("bx")
        public double longitude;

        @SerializedName("by")
        public double latitude;

        @SerializedName("lzpic")
        public String mapPic;

        @SerializedName("content")
        public String content;

        @SerializedName("lzpos")
        public String mapPosition;

        @SerializedName("jtzk")
        public String trafficInfo;

        @SerializedName("groupqrcode")
        public String groupQrCode;

        @SerializedName("vipsmall")
        public String vipSmallPic;

        @SerializedName("vipbig")
        public String vipBigPic;

        @SerializedName("cqlb")
        public String propertyType;

        @SerializedName("allow_comment")
        public String allowComment;

        @SerializedName("ad_bid")
        public String adBid;

        @SerializedName("yongjin")
        public String commission;

        @SerializedName("description")
        public String description;

        @SerializedName("hitsbyday")
        public String hitsByDay;

        @SerializedName("hitsbyweek")
        public String hitsByWeek;

        @SerializedName("hitsbymonth")
        public String hitsByMonth;

        @SerializedName("zdmj")
        public String siteArea;

        @SerializedName("jzmj")
        public String buildingArea;

        @SerializedName("jzlb")
        public String buildingType;

        @SerializedName("hushu")
        public String householdCount;

        @SerializedName("zhuangxiu")
        public String decoration;

        @SerializedName("huxing")
        public String layout;

        @SerializedName("waptemplate")
        public String mobileTemplate;

        @SerializedName("fulltitle")
        public String fullTitle;

        @SerializedName("template")
        public String template;

        @SerializedName("zimu")
        public String initial;


        /**
         * The accessors from here on are in no set order. Each touches only its own field, with no
         * parsing, trimming or null handling, so reading the public field directly gives the same
         * value.
         */
        public String getPrice() {
            return this.price;
        }

        public void setOpeningDate(String openingDate) {
            this.openingDate = openingDate;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public void setLastHitsTime(String lastHitsTime) {
            this.lastHitsTime = lastHitsTime;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getLastHitsTime() {
            return lastHitsTime;
        }

        public String getGreenRatio() {
            return greenRatio;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getArea() {
            return area;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setSalesAddress(String salesAddress) {
            this.salesAddress = salesAddress;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Stores any double as given. There is no range check, so a value outside -180 to 180 is
         * kept unchanged.
         */
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getVipBigPic() {
            return vipBigPic;
        }

        /**
         * Stores any double as given. There is no check against the -90 to 90 range.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setPropertyFee(String propertyFee) {
            this.propertyFee = propertyFee;
        }

        public String getAuthor() {
            return author;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getBidPicture() {
            return bidPicture;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getPropertyFee() {
            return propertyFee;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getParkingSpaces() {
            return parkingSpaces;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPresaleLicense() {
            return presaleLicense;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getDescription() {
            return description;
        }

        public void setFullTitle(String fullTitle) {
            this.fullTitle = fullTitle;
        }

        public String getSiteArea() {
            return siteArea;
        }

        public String getFolderName() {
            return folderName;
        }

        public String getDecoration() {
            return decoration;
        }

        public String getFullTitle() {
            return fullTitle;
        }

        public String getInitial() {
            return initial;
        }

        public void setHitsByDay(String hitsByDay) {
            this.hitsByDay = hitsByDay;
        }

        public String getHits() {
            return hits;
        }

        public String getHitsByDay() {
            return hitsByDay;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getHitsByWeek() {
            return hitsByWeek;
        }

        public String getHot() {
            return hot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setTrafficInfo(String trafficInfo) {
            this.trafficInfo = trafficInfo;
        }

        public String getIsLink() {
            return isLink;
        }

        public void setBuildingArea(String buildingArea) {
            this.buildingArea = buildingArea;
        }

        public String getTrafficInfo() {
            return trafficInfo;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public String getBuildingArea() {
            return buildingArea;
        }

        public String getOpeningDate() {
            return openingDate;
        }

        public void setGreenRatio(String greenRatio) {
            this.greenRatio = greenRatio;
        }

        public void setForum(String forum) {
            this.forum = forum;
        }

        public void setMapPic(String mapPic) {
            this.mapPic = mapPic;
        }

        public void setMapPosition(String mapPosition) {
            this.mapPosition = mapPosition;
        }

        public String getForum() {
            return forum;
        }

        public String getMapPic() {
            return mapPic;
        }

        public String getMapPosition() {
            return mapPosition;
        }

        public void setRelatedLoupan(String relatedLoupan) {
            this.relatedLoupan = relatedLoupan;
        }

        public void setPlotRatio(String plotRatio) {
            this.plotRatio = plotRatio;
        }

        public void setMoveInTime(String moveInTime) {
            this.moveInTime = moveInTime;
        }

        public String getRelatedLoupan() {
            return relatedLoupan;
        }

        public String getPlotRatio() {
            return plotRatio;
        }

        public String getMoveInTime() {
            return moveInTime;
        }

        public String getSalesAddress() {
            return salesAddress;
        }

        public String getStatus() {
            return status;
        }

        public String getTemplate() {
            return template;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVipBigPic(String vipBigPic) {
            this.vipBigPic = vipBigPic;
        }

        public void setVipSmallPic(String vipSmallPic) {
            this.vipSmallPic = vipSmallPic;
        }

        public void setMobileTemplate(String mobileTemplate) {
            this.mobileTemplate = mobileTemplate;
        }

        public String getAdBid() {
            return adBid;
        }

        public void setPropertyManagement(String propertyManagement) {
            this.propertyManagement = propertyManagement;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public String getVipSmallPic() {
            return vipSmallPic;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getMobileTemplate() {
            return mobileTemplate;
        }

        public void setBidPicture(String bidPicture) {
            this.bidPicture = bidPicture;
        }

        public String getPropertyManagement() {
            return propertyManagement;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public void setParkingSpaces(String parkingSpaces) {
            this.parkingSpaces = parkingSpaces;
        }

        public void setPresaleLicense(String presaleLicense) {
            this.presaleLicense = presaleLicense;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getContent() {
            return content;
        }

        public void setSiteArea(String siteArea) {
            this.siteArea = siteArea;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public String getCommission() {
            return commission;
        }

        public String getPhone() {
            return phone;
        }

        public void setGroupQrCode(String groupQrCode) {
            this.groupQrCode = groupQrCode;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getGroupQrCode() {
            return groupQrCode;
        }

        public void setHitsByMonth(String hitsByMonth) {
            this.hitsByMonth = hitsByMonth;
        }

        public void setHitsByWeek(String hitsByWeek) {
            this.hitsByWeek = hitsByWeek;
        }

        public String getHitsByMonth() {
            return hitsByMonth;
        }

        public void setHouseholdCount(String householdCount) {
            this.householdCount = householdCount;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getHouseholdCount() {
            return householdCount;
        }

        public String getLayout() {
            return layout;
        }

        public void setIsLink(String isLink) {
            this.isLink = isLink;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the raw int. Nothing here maps it to a boolean, so callers decide what each
         * value means.
         */
        public int getIsFavorite() {
            return isFavorite;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public void setAdBid(String adBid) {
            this.adBid = adBid;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
        }

        /**
         * Only writes the field. Nothing here sends the change anywhere else or updates a saved
         * copy of the record.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

    }
}
