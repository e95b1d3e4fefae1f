package com.valberix.app.entity;

/**
 * 机构组织列表中的一个部门。
 */
public class MechanEntity {
    private int deptId;
    private String deptName;

    public MechanEntity() {
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
