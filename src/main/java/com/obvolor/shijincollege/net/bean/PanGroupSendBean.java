/*
 * Holds the id and name of a new folder and the id and name of a new file as four independent
 * fields. The ints read 0 and the strings read null until set, and no code here ties an id to its
 * name.
 */
package com.obvolor.shijincollege.net.bean;

public class PanGroupSendBean {

    private int new_folder_id;
    private String new_folder_name;
    private int new_file_id;
    private String new_file_name;

    public int getNew_folder_id() {
        return new_folder_id;
    }

    public void setNew_folder_id(int new_folder_id) {
        this.new_folder_id = new_folder_id;
    }

    public String getNew_folder_name() {
        return new_folder_name;
    }

    public void setNew_folder_name(String new_folder_name) {
        this.new_folder_name = new_folder_name;
    }

    public int getNew_file_id() {
        return new_file_id;
    }

    public void setNew_file_id(int new_file_id) {
        this.new_file_id = new_file_id;
    }

    public String getNew_file_name() {
        return new_file_name;
    }

    public void setNew_file_name(String new_file_name) {
        this.new_file_name = new_file_name;
    }
}
