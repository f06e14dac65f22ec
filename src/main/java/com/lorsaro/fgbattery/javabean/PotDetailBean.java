/*
 * Holds one site's detail as seven String fields, built empty and filled through the setters or
 * filled at once by the seven-argument constructor. Every getter returns exactly what was stored,
 * null included; no member checks that the codes and names agree with each other.
 */
package com.lorsaro.fgbattery.javabean;

public class PotDetailBean {
        private String jgmc; //机构名称
        private String jgdm; //机构代码
        private String csdm; //城市代码
        private String zddz; //站点地址
        private String zdmc; //站点名称
        private String jgh; //机构号
        private String zddm; //站点代码

    /**
     * Leaves all seven fields null until set.
     */
    public PotDetailBean() {
    }

    /**
     * Prints all seven fields in declaration order; a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "PotDetailBean{" +
                "jgmc='" + jgmc + '\'' +
                ", jgdm='" + jgdm + '\'' +
                ", csdm='" + csdm + '\'' +
                ", zddz='" + zddz + '\'' +
                ", zdmc='" + zdmc + '\'' +
                ", jgh='" + jgh + '\'' +
                ", zddm='" + zddm + '\'' +
                '}';
    }

    public String getJgmc() {
        return jgmc;
    }

    public void setJgmc(String jgmc) {
        this.jgmc = jgmc;
    }

    public String getJgdm() {
        return jgdm;
    }

    public void setJgdm(String jgdm) {
        this.jgdm = jgdm;
    }

    public String getCsdm() {
        return csdm;
    }

    public void setCsdm(String csdm) {
        this.csdm = csdm;
    }

    public String getZddz() {
        return zddz;
    }

    public void setZddz(String zddz) {
        this.zddz = zddz;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getJgh() {
        return jgh;
    }

    public void setJgh(String jgh) {
        this.jgh = jgh;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    /**
     * Arguments go in declaration order and are all Strings, so swapping jgdm and jgh, for
     * example, compiles but stores the values in the wrong fields.
     */
    public PotDetailBean(String jgmc, String jgdm, String csdm, String zddz, String zdmc, String jgh, String zddm) {
        this.jgmc = jgmc;
        this.jgdm = jgdm;
        this.csdm = csdm;
        this.zddz = zddz;
        this.zdmc = zdmc;
        this.jgh = jgh;
        this.zddm = zddm;
    }
}
