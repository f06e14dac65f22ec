/*
 * Holds one fee detail line as five String fields. It is filled either field by field after the
 * empty constructor or all at once by the five-argument constructor. Values are stored and
 * returned unchanged, so the amount in fyje stays text until a caller parses it.
 */
package com.lorsaro.fgbattery.javabean;

public class FeeDetailBean {
    private String fxqmc; //区间名称
    private String jfsj; //计费时间
    private String orderid;
    private String user_id;
    private String fyje; //费用金额

    /**
     * Leaves all five fields null until their setters are called.
     */
    public FeeDetailBean() {
    }

    /**
     * Prints all five fields in declaration order, quoted; null prints as 'null'.
     */
    @Override
    public String toString() {
        return "FeeDetailBean{" +
                "fxqmc='" + fxqmc + '\'' +
                ", jfsj='" + jfsj + '\'' +
                ", orderid='" + orderid + '\'' +
                ", user_id='" + user_id + '\'' +
                ", fyje='" + fyje + '\'' +
                '}';
    }

    public String getFxqmc() {
        return fxqmc;
    }

    public void setFxqmc(String fxqmc) {
        this.fxqmc = fxqmc;
    }

    public String getJfsj() {
        return jfsj;
    }

    public void setJfsj(String jfsj) {
        this.jfsj = jfsj;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFyje() {
        return fyje;
    }

    public void setFyje(String fyje) {
        this.fyje = fyje;
    }

    /**
     * Takes its arguments in declaration order; all five are Strings, so a swapped pair still
     * compiles.
     */
    public FeeDetailBean(String fxqmc, String jfsj, String orderid, String user_id, String fyje) {
        this.fxqmc = fxqmc;
        this.jfsj = jfsj;
        this.orderid = orderid;
        this.user_id = user_id;
        this.fyje = fyje;
    }
}
