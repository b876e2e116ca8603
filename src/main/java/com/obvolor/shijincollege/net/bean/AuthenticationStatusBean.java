/*
 * Holds the status flags, check codes and submitted details for two checks, real-name and work,
 * and derives display states from them. The six predicates read only is_realname, is_worker,
 * realname_check and work_check. Every other field is a plain value carried through getters and
 * setters.
 */
package com.obvolor.shijincollege.net.bean;

public class AuthenticationStatusBean {

    private int id;

    /**
     * is_realname and is_worker are compared only against 1 and 0; any other value satisfies
     * neither isAudited nor isUnAudit.
     */
    private int is_realname;
    private int is_worker;
    private String sfz_zm;
    private String sfz_fm;
    private String truename;
    private String sfz_number;
    /**
     * realname_check and work_check are read only for 0 and 2; a value such as 1 makes both the
     * matching Empty and Error predicates false.
     */
    private int realname_check;
    private String work_zm;
    private int work_check;
    private int work_type;
    private String name;
    private String hospital;
    private String hospital_dept;
    private String hospital_title;
    private String hospital_duty;
    private String school;
    private String school_major;
    private String school_edu;
    private String school_join_date;
    private String other_company;
    private String other_dept;
    private String other_duty;
    private String realname_reason;
    private String work_reason;

    /**
     * True only when both flags equal 1; for example, is_realname 1 with is_worker 0 gives false.
     */
    public boolean isAudited() {
        return is_realname == 1 && is_worker == 1;
    }

    /**
     * Not the negation of isAudited: with is_realname 1 and is_worker 2, both methods return
     * false, because this one needs a flag to be exactly 0.
     */
    public boolean isUnAudit() {
        return is_realname == 0 || is_worker == 0;
    }

    /**
     * With is_realname 0, a check code of 0 gives true here and a code of 2 makes isRealNameError
     * true instead; any other code makes both false. An is_realname of 1 makes both false whatever
     * the code.
     */
    public boolean isRealNameEmpty() {
        return is_realname == 0 && realname_check == 0;
    }

    /**
     * Same rule as isRealNameEmpty, applied to is_worker and work_check.
     */
    public boolean isWorkEmpty() {
        return is_worker == 0 && work_check == 0;
    }

    /**
     * Requires the flag still to be 0 and the check code to be exactly 2.
     */
    public boolean isRealNameError() {
        return is_realname == 0 && realname_check == 2;
    }

    /**
     * Work counterpart of isRealNameError: is_worker 0 together with work_check 2.
     */
    public boolean isWorkError() {
        return is_worker == 0 && work_check == 2;
    }

    /**
     * The remaining members are plain accessors with no checks; the setters accept any value,
     * including codes the predicates do not recognise.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getIs_worker() {
        return is_worker;
    }

    public void setIs_worker(int is_worker) {
        this.is_worker = is_worker;
    }

    public String getSfz_zm() {
        return sfz_zm;
    }

    public void setSfz_zm(String sfz_zm) {
        this.sfz_zm = sfz_zm;
    }

    public String getSfz_fm() {
        return sfz_fm;
    }

    public void setSfz_fm(String sfz_fm) {
        this.sfz_fm = sfz_fm;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getSfz_number() {
        return sfz_number;
    }

    public void setSfz_number(String sfz_number) {
        this.sfz_number = sfz_number;
    }

    public int getRealname_check() {
        return realname_check;
    }

    public void setRealname_check(int realname_check) {
        this.realname_check = realname_check;
    }

    public String getWork_zm() {
        return work_zm;
    }

    public void setWork_zm(String work_zm) {
        this.work_zm = work_zm;
    }

    public int getWork_check() {
        return work_check;
    }

    public void setWork_check(int work_check) {
        this.work_check = work_check;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospital_dept() {
        return hospital_dept;
    }

    public void setHospital_dept(String hospital_dept) {
        this.hospital_dept = hospital_dept;
    }

    public String getHospital_title() {
        return hospital_title;
    }

    public void setHospital_title(String hospital_title) {
        this.hospital_title = hospital_title;
    }

    public String getHospital_duty() {
        return hospital_duty;
    }

    public void setHospital_duty(String hospital_duty) {
        this.hospital_duty = hospital_duty;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchool_major() {
        return school_major;
    }

    public void setSchool_major(String school_major) {
        this.school_major = school_major;
    }

    public String getSchool_edu() {
        return school_edu;
    }

    public void setSchool_edu(String school_edu) {
        this.school_edu = school_edu;
    }

    public String getSchool_join_date() {
        return school_join_date;
    }

    public void setSchool_join_date(String school_join_date) {
        this.school_join_date = school_join_date;
    }

    public String getOther_company() {
        return other_company;
    }

    public void setOther_company(String other_company) {
        this.other_company = other_company;
    }

    public String getOther_dept() {
        return other_dept;
    }

    public void setOther_dept(String other_dept) {
        this.other_dept = other_dept;
    }

    public String getOther_duty() {
        return other_duty;
    }

    public void setOther_duty(String other_duty) {
        this.other_duty = other_duty;
    }

    public String getRealname_reason() {
        return realname_reason;
    }

    public void setRealname_reason(String realname_reason) {
        this.realname_reason = realname_reason;
    }

    public String getWork_reason() {
        return work_reason;
    }

    public void setWork_reason(String work_reason) {
        this.work_reason = work_reason;
    }
}
