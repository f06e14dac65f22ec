/*
 * Holds one fee item as eleven String fields, set only through the all-argument constructor or the
 * setters. No member computes or checks anything: the amount, the times and the flag in scbj are
 * all text, and comparing or summing them is left to callers.
 */
package com.lorsaro.fgbattery.javabean;

/**
 * The explicit eleven-argument constructor means no default constructor exists, so new MeadBean()
 * does not compile.
 */
public class MeadBean {
        private String lsh; //流水号
        private String fylxdm; //费用类型代码
        private String csdm; //城市代码
        private String fylb; //费用类别
        private String fyxqdm; //费用项代号
        private String fyxqdesc; //费用项描述
        private String fyxqmc; //费用名称
        private String scbj; //删除标记
        /**
         * Kept as a String, so summing amounts means parsing each one, and that parse fails on
         * null.
         */
        private String fyje; //费用金额
        private String yxsj; //有效时间
        private String zzsj;//中止时间

    /**
     * Prints all eleven fields in declaration order, each in single quotes; an unset field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "MeadBean{" +
                "lsh='" + lsh + '\'' +
                ", fylxdm='" + fylxdm + '\'' +
                ", csdm='" + csdm + '\'' +
                ", fylb='" + fylb + '\'' +
                ", fyxqdm='" + fyxqdm + '\'' +
                ", fyxqdesc='" + fyxqdesc + '\'' +
                ", fyxqmc='" + fyxqmc + '\'' +
                ", scbj='" + scbj + '\'' +
                ", fyje='" + fyje + '\'' +
                ", yxsj='" + yxsj + '\'' +
                ", zzsj='" + zzsj + '\'' +
                '}';
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getFylxdm() {
        return fylxdm;
    }

    public void setFylxdm(String fylxdm) {
        this.fylxdm = fylxdm;
    }

    public String getCsdm() {
        return csdm;
    }

    public void setCsdm(String csdm) {
        this.csdm = csdm;
    }

    public String getFylb() {
        return fylb;
    }

    public void setFylb(String fylb) {
        this.fylb = fylb;
    }

    public String getFyxqdm() {
        return fyxqdm;
    }

    public void setFyxqdm(String fyxqdm) {
        this.fyxqdm = fyxqdm;
    }

    public String getFyxqdesc() {
        return fyxqdesc;
    }

    public void setFyxqdesc(String fyxqdesc) {
        this.fyxqdesc = fyxqdesc;
    }

    public String getFyxqmc() {
        return fyxqmc;
    }

    public void setFyxqmc(String fyxqmc) {
        this.fyxqmc = fyxqmc;
    }

    public String getScbj() {
        return scbj;
    }

    public void setScbj(String scbj) {
        this.scbj = scbj;
    }

    public String getFyje() {
        return fyje;
    }

    public void setFyje(String fyje) {
        this.fyje = fyje;
    }

    public String getYxsj() {
        return yxsj;
    }

    public void setYxsj(String yxsj) {
        this.yxsj = yxsj;
    }

    public String getZzsj() {
        return zzsj;
    }

    public void setZzsj(String zzsj) {
        this.zzsj = zzsj;
    }

    /**
     * Parameters follow declaration order and are all Strings, so positional mistakes, for example
     * swapping yxsj and zzsj, compile and go unnoticed until the data is read.
     */
    public MeadBean(String lsh, String fylxdm, String csdm, String fylb, String fyxqdm, String fyxqdesc, String fyxqmc, String scbj, String fyje, String yxsj, String zzsj) {
        this.lsh = lsh;
        this.fylxdm = fylxdm;
        this.csdm = csdm;
        this.fylb = fylb;
        this.fyxqdm = fyxqdm;
        this.fyxqdesc = fyxqdesc;
        this.fyxqmc = fyxqmc;
        this.scbj = scbj;
        this.fyje = fyje;
        this.yxsj = yxsj;
        this.zzsj = zzsj;
    }
}
