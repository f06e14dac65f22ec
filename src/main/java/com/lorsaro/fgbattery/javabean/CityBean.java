/*
 * Carries one site entry as twenty-one String fields, one of them zd_img. It is filled either by
 * the twenty-argument constructor, which leaves zd_img out, or field by field through the setters.
 * There is no logic beyond storing and returning values, so counts, coordinates and times all
 * arrive as text and must be parsed by whoever reads them. Because the class is Serializable and
 * has no transient fields, every field, zd_img included, travels with an instance through a Java
 * serialization stream.
 */
package com.lorsaro.fgbattery.javabean;

import java.io.Serializable;

/**
 * Declares an explicit constructor and no no-argument one, so the compiler adds no default
 * constructor; new CityBean() does not compile, and all construction goes through the
 * twenty-argument form.
 */
public class CityBean implements Serializable{

    private String zd_type;
    /**
     * fullCount60 and full_count60 further down are two separate fields with separate accessors;
     * setting one leaves the other untouched, so callers must read the one their data source
     * actually filled.
     */
    private String fullCount60;
    private String zddm;
    private String full_count48;
    private String kssj;
    private String total_count60;
    private String zdwd;
    private String jssj;
    /**
     * Like the other count fields this is a String, so arithmetic on it, for example adding it to
     * full_count48 to compare with total_count48, needs an explicit parse that fails on null or
     * non-numeric text.
     */
    private String not_full_count48;
    private String full_count60;
    /**
     * zdmc1 and zddz1 are distinct from zdmc and zddz below; each pair is stored and returned
     * independently.
     */
    private String zdmc1;
    private String zddz1;
    private String csdm;
    private String zdmc;
    private String zddz;
    private String total_count48;
    /**
     * Separate from full_count48 in the same way fullCount60 is separate from full_count60.
     */
    private String fullCount48;
    private String not_full_count60;
    private String zdjd;
    private String registStatus;

    /**
     * 站点图片
     */
    private String zd_img;

    /**
     * Prints the twenty constructor fields in constructor order but leaves out zd_img, so a log
     * line from this method never shows whether the image value was set.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "zd_type='" + zd_type + '\'' +
                ", fullCount60='" + fullCount60 + '\'' +
                ", zddm='" + zddm + '\'' +
                ", full_count48='" + full_count48 + '\'' +
                ", kssj='" + kssj + '\'' +
                ", total_count60='" + total_count60 + '\'' +
                ", zdwd='" + zdwd + '\'' +
                ", jssj='" + jssj + '\'' +
                ", not_full_count48='" + not_full_count48 + '\'' +
                ", full_count60='" + full_count60 + '\'' +
                ", zdmc1='" + zdmc1 + '\'' +
                ", zddz1='" + zddz1 + '\'' +
                ", csdm='" + csdm + '\'' +
                ", zdmc='" + zdmc + '\'' +
                ", zddz='" + zddz + '\'' +
                ", total_count48='" + total_count48 + '\'' +
                ", fullCount48='" + fullCount48 + '\'' +
                ", not_full_count60='" + not_full_count60 + '\'' +
                ", zdjd='" + zdjd + '\'' +
                ", registStatus='" + registStatus + '\'' +
                '}';
    }
    /**
     * Returns null unless setZd_img has been called, because no constructor assigns this field.
     */
    public String getZd_img() {
        return zd_img;
    }

    public void setZd_img(String zd_img) {
        this.zd_img = zd_img;
    }
    public String getZd_type() {
        return zd_type;
    }

    public void setZd_type(String zd_type) {
        this.zd_type = zd_type;
    }

    public String getFullCount60() {
        return fullCount60;
    }

    public void setFullCount60(String fullCount60) {
        this.fullCount60 = fullCount60;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getFull_count48() {
        return full_count48;
    }

    public void setFull_count48(String full_count48) {
        this.full_count48 = full_count48;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getTotal_count60() {
        return total_count60;
    }

    public void setTotal_count60(String total_count60) {
        this.total_count60 = total_count60;
    }

    public String getZdwd() {
        return zdwd;
    }

    public void setZdwd(String zdwd) {
        this.zdwd = zdwd;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getNot_full_count48() {
        return not_full_count48;
    }

    public void setNot_full_count48(String not_full_count48) {
        this.not_full_count48 = not_full_count48;
    }

    public String getFull_count60() {
        return full_count60;
    }

    public void setFull_count60(String full_count60) {
        this.full_count60 = full_count60;
    }

    public String getZdmc1() {
        return zdmc1;
    }

    public void setZdmc1(String zdmc1) {
        this.zdmc1 = zdmc1;
    }

    public String getZddz1() {
        return zddz1;
    }

    public void setZddz1(String zddz1) {
        this.zddz1 = zddz1;
    }

    public String getCsdm() {
        return csdm;
    }

    public void setCsdm(String csdm) {
        this.csdm = csdm;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getZddz() {
        return zddz;
    }

    public void setZddz(String zddz) {
        this.zddz = zddz;
    }

    public String getTotal_count48() {
        return total_count48;
    }

    public void setTotal_count48(String total_count48) {
        this.total_count48 = total_count48;
    }

    public String getFullCount48() {
        return fullCount48;
    }

    public void setFullCount48(String fullCount48) {
        this.fullCount48 = fullCount48;
    }

    public String getNot_full_count60() {
        return not_full_count60;
    }

    public void setNot_full_count60(String not_full_count60) {
        this.not_full_count60 = not_full_count60;
    }

    public String getZdjd() {
        return zdjd;
    }

    public void setZdjd(String zdjd) {
        this.zdjd = zdjd;
    }

    public String getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(String registStatus) {
        this.registStatus = registStatus;
    }

    /**
     * Assigns twenty fields in the same order as its parameters; zd_img is not among them and
     * stays null. Every parameter is a String, so a positional mix-up, such as swapping
     * fullCount60 and full_count60, compiles and silently stores values in the wrong fields.
     */
    public CityBean(String zd_type, String fullCount60, String zddm, String full_count48, String kssj, String total_count60, String zdwd, String jssj, String not_full_count48, String full_count60, String zdmc1, String zddz1, String csdm, String zdmc, String zddz, String total_count48, String fullCount48, String not_full_count60, String zdjd, String registStatus) {
        this.zd_type = zd_type;
        this.fullCount60 = fullCount60;
        this.zddm = zddm;
        this.full_count48 = full_count48;
        this.kssj = kssj;
        this.total_count60 = total_count60;
        this.zdwd = zdwd;
        this.jssj = jssj;
        this.not_full_count48 = not_full_count48;
        this.full_count60 = full_count60;
        this.zdmc1 = zdmc1;
        this.zddz1 = zddz1;
        this.csdm = csdm;
        this.zdmc = zdmc;
        this.zddz = zddz;
        this.total_count48 = total_count48;
        this.fullCount48 = fullCount48;
        this.not_full_count60 = not_full_count60;
        this.zdjd = zdjd;
        this.registStatus = registStatus;
    }
}
