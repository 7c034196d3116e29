package work.heling.utils.importexcel;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description: Excel导入的列与字段对应关系
 */
@Data
@AllArgsConstructor
public class ExcelFieldIn {

    /**
     * 目标对象的字段名
     */
    private String column;

    /**
     * Excel的列字母,'A'为第一列
     */
    private char colIndex;
}
