/*
 * Holds two image strings for an advert, read through getters only; no method here assigns them.
 */
package com.obvolor.shijincollege.net.bean;

public class AdvertBean {

    private String image;
    private String image2;

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }
}
