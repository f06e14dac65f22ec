/*
 * Holds one door entry as five String fields and one int. It has no declared constructor, so only
 * the compiler's default no-argument constructor exists, and values go in through the setters. It
 * implements Serializable, so every field travels with the instance.
 */
package com.lorsaro.fgbattery.javabean;

import java.io.Serializable;

public class JgDoorBean implements Serializable {

    private String door_id;
    private String jgdm;
    private String lsh;
    /**
     * Being a primitive int, soc reads 0 until setSoc is called, so an unset value cannot be told
     * apart from a real 0. The other fields read null when unset.
     */
    private int soc;
    private String battery_name;
    private String battery_id;


    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getLsh() {
        return lsh;
    }

    public void setBattery_id(String battery_id) {
        this.battery_id = battery_id;
    }

    public String getBattery_id() {
        return battery_id;
    }

    public void setBattery_name(String battery_name) {
        this.battery_name = battery_name;
    }

    public String getBattery_name() {
        return battery_name;
    }

    public void setDoor_id(String door_id) {
        this.door_id = door_id;
    }

    public String getDoor_id() {
        return door_id;
    }

    public void setJgdm(String jgdm) {
        this.jgdm = jgdm;
    }

    public String getJgdm() {
        return jgdm;
    }
}
