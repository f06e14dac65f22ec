/*
 * Static helper over one PrivateShardedPreference instance that stores strings under fixed keys,
 * plus a UserInfoBean as Gson JSON. bcLoad must run before any other method, because every setter
 * and getter dereferences ps, and ps stays null until bcLoad assigns it. Each setter passes the
 * Boolean returned by putString to login_Txt, which only logs the outcome.
 */
package com.lorsaro.fgbattery.utils;

import android.content.Context;
import android.util.Log;

import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.google.gson.Gson;

public class BcUtils {
    public static Context context;
    public static void bcLoad(Context mContext){
        context=mContext;
        ps = PrivateShardedPreference.getInstance(context);
        Log.i("load","初始化");
    }

    public static PrivateShardedPreference ps ;

    public static void setUid(String uid) {
        login_Txt(ps.putString("uid",uid));
    }

    public static void setUserName(String username) {
        login_Txt(ps.putString("username",username));
    }
    public static void setztm(String ztm) {
        login_Txt(ps.putString("ztm",ztm));
    }

    public static void setUserPhone(String userPhone) {
        login_Txt(ps.putString("phone",userPhone));
    }
    public static void setBattery(String battery) {
        login_Txt(ps.putString("battery",battery));
    }

    public static void setEndTime(String endTime) {
        login_Txt(ps.putString("endtime",endTime));
    }
    public static void setUser_Status(String user_status){
        login_Txt(ps.putString("status",user_status));
    }
    public static void setZJ(String zj){
        login_Txt(ps.putString("zj",zj));
    }
    public static void setYJ(String yj){
        login_Txt(ps.putString("yj",yj));
    }
    /**
     * Gson writes the raw fields, not the getter defaults, and by default it omits null fields, so
     * unset fields are absent from the stored JSON.
     */
    public static void setUserInfo(UserInfoBean info) {
        Gson gson =new Gson();
        String jsonString = gson.toJson(info);
        login_Txt(ps.putString("userinfo",jsonString));

    }

    //清除全部
    public static void deleteAll() {
        ps.cleanData();
        System.gc();
    }
    //删除键值
    public static void deleteId(String key){
        ps.remove(key);
    }
    //获取登陆账号id
    public static String getUid() {
        return ps.getString("uid","");
    }
    public static String getZtm() {
        return ps.getString("ztm","");
    }
    public static String getUser_Status(){

        return ps.getString("status","");
    }
    public static String getzj(){
        return ps.getString("zj","");
    }
    public static String getyj(){
        return ps.getString("yj","");
    }
    //获取登陆账号到期时间
    public static String getEndTime() {
        // With no saved value, for example after deleteId("endtime") or deleteAll, this returns a
        // fixed Chinese placeholder text rather than the empty string that most getters here
        // return.
        return ps.getString("endtime","未缴纳租金");
    }
    //获取登陆账号绑定电池
    public static String getBattery() {
        return ps.getString("battery","暂无绑定电池");
    }
    //获取登陆用户名
    public static String getUserName() {
        return ps.getString("username","");
    }

    public static String getUserPhone() {
        return ps.getString("phone","");
    }

    public static String getAuthcode() {
        return ps.getString("authcode","");
    }

    public static UserInfoBean getUserInfo() {
        Gson gson =new Gson();
        // When nothing was saved the stored JSON is "", and Gson returns null for empty input, so
        // callers must handle a null bean.
        return gson.fromJson(ps.getString("userinfo",""),UserInfoBean.class);
    }
    /**
     * flag is unboxed, so a null Boolean throws NullPointerException; otherwise the method only
     * logs and changes nothing.
     */
    public static void login_Txt(Boolean flag) {
        if(flag){
            Log.i("tag", "成功");
        }else {
            Log.i("tag", "失败");
        }
    }


}
