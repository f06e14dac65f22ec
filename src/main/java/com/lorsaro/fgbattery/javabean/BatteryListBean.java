/*
 * Holds one battery list record as twelve independent String fields. It can be built empty and
 * filled through the setters, or filled all at once by the twelve-argument constructor. No member
 * checks or converts anything: each getter returns exactly what the matching setter or constructor
 * stored, null included, so any parsing or validation of these values is left to the caller.
 */
package com.lorsaro.fgbattery.javabean;

/**
 * Does not implement Serializable, so an instance cannot be written to a Java serialization stream
 * as is.
 */
public class BatteryListBean {
    private String fzdmc;
    private String fjgdm;
    private String user_id;
    private String dcdm;
    private String fjgmc;
    private String fzddd;
    private String zdmc;
    private String qzddd;
    private String qjgdm;
    private String qjgmc;
    private String jqsj;
    private String ghsj;

    /**
     * Every field stays null until its setter runs, so code reading a partly filled record must
     * handle null for each getter.
     */
    public BatteryListBean() {
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, each wrapped in single quotes. A null
        // field prints as 'null', so an unset value and the literal text null look the same in
        // logs.
        return "BatteryListBean{" +
                "fzdmc='" + fzdmc + '\'' +
                ", fjgdm='" + fjgdm + '\'' +
                ", user_id='" + user_id + '\'' +
                ", dcdm='" + dcdm + '\'' +
                ", fjgmc='" + fjgmc + '\'' +
                ", fzddd='" + fzddd + '\'' +
                ", zdmc='" + zdmc + '\'' +
                ", qzddd='" + qzddd + '\'' +
                ", qjgdm='" + qjgdm + '\'' +
                ", qjgmc='" + qjgmc + '\'' +
                ", jqsj='" + jqsj + '\'' +
                ", ghsj='" + ghsj + '\'' +
                '}';
    }

    public String getFzdmc() {
        return fzdmc;
    }

    public void setFzdmc(String fzdmc) {
        this.fzdmc = fzdmc;
    }

    public String getFjgdm() {
        return fjgdm;
    }

    public void setFjgdm(String fjgdm) {
        this.fjgdm = fjgdm;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDcdm() {
        return dcdm;
    }

    public void setDcdm(String dcdm) {
        this.dcdm = dcdm;
    }

    public String getFjgmc() {
        return fjgmc;
    }

    public void setFjgmc(String fjgmc) {
        this.fjgmc = fjgmc;
    }

    public String getFzddd() {
        return fzddd;
    }

    public void setFzddd(String fzddd) {
        this.fzddd = fzddd;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getQzddd() {
        return qzddd;
    }

    public void setQzddd(String qzddd) {
        this.qzddd = qzddd;
    }

    public String getQjgdm() {
        return qjgdm;
    }

    public void setQjgdm(String qjgdm) {
        this.qjgdm = qjgdm;
    }

    public String getQjgmc() {
        return qjgmc;
    }

    public void setQjgmc(String qjgmc) {
        this.qjgmc = qjgmc;
    }

    public String getJqsj() {
        return jqsj;
    }

    public void setJqsj(String jqsj) {
        this.jqsj = jqsj;
    }

    public String getGhsj() {
        return ghsj;
    }

    public void setGhsj(String ghsj) {
        this.ghsj = ghsj;
    }

    /**
     * Parameters follow the field declaration order exactly. All twelve are Strings, so swapping
     * two positional arguments still compiles but stores each value in the other field; keep call
     * sites in this order when adding or moving fields.
     */
    public BatteryListBean(String fzdmc, String fjgdm, String user_id, String dcdm, String fjgmc, String fzddd, String zdmc, String qzddd, String qjgdm, String qjgmc, String jqsj, String ghsj) {
        this.fzdmc = fzdmc;
        this.fjgdm = fjgdm;
        this.user_id = user_id;
        this.dcdm = dcdm;
        this.fjgmc = fjgmc;
        this.fzddd = fzddd;
        this.zdmc = zdmc;
        this.qzddd = qzddd;
        this.qjgdm = qjgdm;
        this.qjgmc = qjgmc;
        this.jqsj = jqsj;
        this.ghsj = ghsj;
    }
}
