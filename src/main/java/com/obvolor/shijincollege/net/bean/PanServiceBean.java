/*
 * Splits one listing into folders and files, both typed as PanServiceFileBean lists. Either list
 * is null until set, and the getters return the stored list rather than a copy.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

public class PanServiceBean {


    private ArrayList<PanServiceFileBean> folders;
    private ArrayList<PanServiceFileBean> files;

    public ArrayList<PanServiceFileBean> getFolders() {
        return folders;
    }

    public void setFolders(ArrayList<PanServiceFileBean> folders) {
        this.folders = folders;
    }

    public ArrayList<PanServiceFileBean> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<PanServiceFileBean> files) {
        this.files = files;
    }
}
