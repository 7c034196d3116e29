/*
 * Pairs each operation kind with a numeric code and a Chinese label: codes 1001 to 1006 run in
 * declaration order, and OTHER stands apart at 1999.
 */
package work.heling.enums;

/**
 * 操作类型枚举值
 */
public enum ReOperationType {
    
    INSERT(1001, "新增"),
    UPDATE(1002, "修改"),
    LOGOFF(1003, "注销"),
    IMPORT(1004, "导入"),
    EXPORT(1005, "导出"),
    DELETE(1006, "删除"),
    OTHER(1999, "其它");
    private final Integer type;
    private final String desc;

    ReOperationType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
