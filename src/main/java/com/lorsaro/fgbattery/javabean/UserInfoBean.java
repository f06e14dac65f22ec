/*
 * Holds twenty String fields with getters and setters, and BcUtils serializes it to and from JSON
 * with Gson. Two getters substitute defaults when Tools.isNotEmpty rejects the stored value:
 * getZmxyxs returns an empty string and getContact_type returns "0". Every other getter returns
 * the raw field, null included. The full-argument constructor and toString both cover nineteen
 * fields and leave out zmxyxs, which is filled only through setZmxyxs or deserialization. hashCode
 * and equals keep Object's identity semantics.
 */
package com.lorsaro.fgbattery.javabean;

import android.util.Log;

import androidx.annotation.NonNull;

import com.lorsaro.fgbattery.utils.Tools;

public class UserInfoBean {
    /**
     * Left out of both the field constructor and toString, so it stays null after that constructor
     * until setZmxyxs runs, and it never appears in logged toString output.
     */
    private String zmxyxs;
   private String user_status;
   private String end_times;
   private String dcdm1;
   private String dcdm;
   private String csmc;
   private String area_id;
   private String zj;
   private String yj;
   private String ztm;
   private String contact_type;
   private String yhjf;
   private String sfddc;
   private String user_id;
   private String dcws;
   private String user_realname;
   private String idcard;
   private String user_phone;
   private String ddcFyje;
   private String fyje;

    public String getZmxyxs() {
        // A value that Tools.isNotEmpty rejects reaches callers as "" rather than as stored. The
        // log line still concatenates the raw field, so a null field is logged as "null" followed
        // by the suffix.
        if (!Tools.isNotEmpty(zmxyxs)) {
            Log.i("数据是空吗",zmxyxs+"空");
            return "";
        }
        return zmxyxs;

    }

    public void setZmxyxs(String zmxyxs) {
        this.zmxyxs = zmxyxs;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "user_status='" + user_status + '\'' +
                ", end_times='" + end_times + '\'' +
                ", dcdm1='" + dcdm1 + '\'' +
                ", dcdm='" + dcdm + '\'' +
                ", csmc='" + csmc + '\'' +
                ", area_id='" + area_id + '\'' +
                ", zj='" + zj + '\'' +
                ", yj='" + yj + '\'' +
                ", ztm='" + ztm + '\'' +
                ", contact_type='" + contact_type + '\'' +
                ", yhjf='" + yhjf + '\'' +
                ", sfddc='" + sfddc + '\'' +
                ", user_id='" + user_id + '\'' +
                ", dcws='" + dcws + '\'' +
                ", user_realname='" + user_realname + '\'' +
                ", idcard='" + idcard + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", ddcFyje='" + ddcFyje + '\'' +
                ", fyje='" + fyje + '\'' +
                '}';
    }

    /**
     * Leaves every field null; Gson uses this constructor when BcUtils.getUserInfo rebuilds a bean
     * from JSON, then assigns the fields directly.
     */
    public UserInfoBean() {
    }

    /**
     * hashCode and equals only delegate to Object, so two beans holding identical field values are
     * still unequal unless they are the same instance.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getEnd_times() {
        return end_times;
    }

    public void setEnd_times(String end_times) {
        this.end_times = end_times;
    }

    public String getDcdm1() {
        return dcdm1;
    }

    public void setDcdm1(String dcdm1) {
        this.dcdm1 = dcdm1;
    }

    public String getDcdm() {
        return dcdm;
    }

    public void setDcdm(String dcdm) {
        this.dcdm = dcdm;
    }

    public String getCsmc() {
        return csmc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getYj() {
        return yj;
    }

    public void setYj(String yj) {
        this.yj = yj;
    }

    public String getZtm() {
        return ztm;
    }

    public void setZtm(String ztm) {
        this.ztm = ztm;
    }

    public String getContact_type() {
        // Reports "0" whenever Tools.isNotEmpty rejects the stored value. Gson reads and writes
        // fields, not getters, so stored JSON may lack contact_type while this getter still
        // returns "0".
        if (!Tools.isNotEmpty(contact_type)) {
            return "0";
        }
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getYhjf() {
        return yhjf;
    }

    public void setYhjf(String yhjf) {
        this.yhjf = yhjf;
    }

    public String getSfddc() {
        return sfddc;
    }

    public void setSfddc(String sfddc) {
        this.sfddc = sfddc;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDcws() {
        return dcws;
    }

    public void setDcws(String dcws) {
        this.dcws = dcws;
    }

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getDdcFyje() {
        return ddcFyje;
    }

    public void setDdcFyje(String ddcFyje) {
        this.ddcFyje = ddcFyje;
    }

    public String getFyje() {
        return fyje;
    }

    public void setFyje(String fyje) {
        this.fyje = fyje;
    }

    /**
     * Assigns nineteen fields in parameter order; zmxyxs is not a parameter and stays null. All
     * parameters are String, so a swapped pair such as zj and yj compiles without warning.
     */
    public UserInfoBean(String user_status, String end_times, String dcdm1, String dcdm, String csmc, String area_id, String zj, String yj, String ztm, String contact_type, String yhjf, String sfddc, String user_id, String dcws, String user_realname, String idcard, String user_phone, String ddcFyje, String fyje) {
        this.user_status = user_status;
        this.end_times = end_times;
        this.dcdm1 = dcdm1;
        this.dcdm = dcdm;
        this.csmc = csmc;
        this.area_id = area_id;
        this.zj = zj;
        this.yj = yj;
        this.ztm = ztm;
        this.contact_type = contact_type;
        this.yhjf = yhjf;
        this.sfddc = sfddc;
        this.user_id = user_id;
        this.dcws = dcws;
        this.user_realname = user_realname;
        this.idcard = idcard;
        this.user_phone = user_phone;
        this.ddcFyje = ddcFyje;
        this.fyje = fyje;
    }
}
