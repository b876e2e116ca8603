/*
 * User info holder built from a username and an image string.
 */
package com.obvolor.shijincollege.model;

import com.obvolor.shijincollege.enums.DeviceTypeEnum;

public class ZegoUserInfoBean {

    private String username;
    private String img;
    private int d;

    public ZegoUserInfoBean(String username, String img) {
        this.username = username;
        this.img = img;
        // The only constructor always assigns DeviceTypeEnum.ANDROID here and no setter exists, so
        // getD returns that constant for every instance.
        this.d = DeviceTypeEnum.ANDROID;
    }

    public String getUsername() {
        return username;
    }

    public String getImg() {
        return img;
    }

    public int getD() {
        return d;
    }
}
