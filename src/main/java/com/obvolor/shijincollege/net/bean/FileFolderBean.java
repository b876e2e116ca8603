/*
 * Describes a folder by name, path, a first-file string and an int size. Each field has a getter
 * and a setter that store the value unchecked, so null strings and negative sizes are kept as
 * given.
 */
package com.obvolor.shijincollege.net.bean;

public class FileFolderBean {

    private String name;
    private String path;
    private String firstFile;
    private int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstFile() {
        return firstFile;
    }

    public void setFirstFile(String firstFile) {
        this.firstFile = firstFile;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
