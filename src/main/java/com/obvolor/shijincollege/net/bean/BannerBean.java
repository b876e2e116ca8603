/*
 * Holds one banner image string, exposed only through its getter.
 */
package com.obvolor.shijincollege.net.bean;

public class BannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
