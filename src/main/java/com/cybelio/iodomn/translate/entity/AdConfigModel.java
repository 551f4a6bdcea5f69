/*
 * Mirrors the backend's config JSON field by field, so each field name must match its JSON key
 * exactly, including the underscored ones. Gson fills the private fields directly. A key missing
 * from the answer leaves 0 for an int and null for a String.
 */
package com.cybelio.iodomn.translate.entity;

/**
 * The backend's ad config, filled by Gson.
 */
public class AdConfigModel {
    /**
     * The tests send code 200 with status 1 for an accepted answer and status 0 for a rejected
     * one. From a rejected answer only closeAd takes effect.
     */
    private int code, status, closeAd, vacation, adMode, isShowSplashAd, isShowVideoAd;
    private String adAppId, splashCodeId, videoCodeId, dialogCodeId, bannerCodeId, feedCodeId;
    private String bannerCodeId_600x150, splashCodeId_other, umengId, recordNumber;
    // The version string per channel; "2.0" closes ads for that channel.
    private String tencent, xiaomi, baidu, huawei, honor, oppo, vivo, three;

    public int getCode() { return code; }
    public int getStatus() { return status; }
    public int getCloseAd() { return closeAd; }
    public int getVacation() { return vacation; }
    public int getAdMode() { return adMode; }
    public int getIsShowSplashAd() { return isShowSplashAd; }
    public int getIsShowVideoAd() { return isShowVideoAd; }
    public String getAdAppId() { return adAppId; }
    public String getSplashCodeId() { return splashCodeId; }
    public String getVideoCodeId() { return videoCodeId; }
    public String getDialogCodeId() { return dialogCodeId; }
    public String getBannerCodeId() { return bannerCodeId; }
    public String getFeedCodeId() { return feedCodeId; }
    public String getBannerCodeId_600x150() { return bannerCodeId_600x150; }
    public String getSplashCodeId_other() { return splashCodeId_other; }
    public String getUmengId() { return umengId; }
    public String getRecordNumber() { return recordNumber; }
    /**
     * Each channel getter returns null when the answer has no key for that channel.
     */
    public String getTencent() { return tencent; }
    public String getXiaomi() { return xiaomi; }
    public String getBaidu() { return baidu; }
    public String getHuawei() { return huawei; }
    public String getHonor() { return honor; }
    public String getOppo() { return oppo; }
    public String getVivo() { return vivo; }
    public String getThree() { return three; }
}
