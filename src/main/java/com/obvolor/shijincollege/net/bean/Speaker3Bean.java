/*
 * Wraps a list of GoodSpeakerBean that starts empty, so the getter returns a non-null list unless
 * the setter is given null.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

public class Speaker3Bean {
    public ArrayList<GoodSpeakerBean> goodSpeakerBeans = new ArrayList<>();

    public ArrayList<GoodSpeakerBean> getGoodSpeakerBeans() {
        return goodSpeakerBeans;
    }

    public void setGoodSpeakerBeans(ArrayList<GoodSpeakerBean> goodSpeakerBeans) {
        this.goodSpeakerBeans = goodSpeakerBeans;
    }
}
