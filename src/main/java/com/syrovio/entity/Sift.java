/*
 * Describes one filter choice: a display name, an int img, and a class id and a subclass id, all
 * set at once by the constructor. The constructor takes img, name, classid, subclassid in that
 * order, which differs from the order the fields are declared in, so positional calls must follow
 * the constructor's order.
 */
package com.syrovio.entity;

public class Sift {

    private String classid;//类型ID
    private String subclassid;//尺寸ID

    private String name;//名称
    private int img;//分类或尺寸图片

    public Sift(int img, String name, String classid, String subclassid) {
        this.img = img;
        this.name = name;
        this.classid = classid;
        this.subclassid = subclassid;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubclassid() {
        return subclassid;
    }

    public void setSubclassid(String subclassid) {
        this.subclassid = subclassid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }
}
