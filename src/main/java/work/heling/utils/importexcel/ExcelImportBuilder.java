/*
 * Reads one named sheet of an xls or xlsx workbook into a list of objects of a configured type.
 * The Builder fixes the column mappings, target class, sheet name and row range; the three import
 * methods differ only in where the bytes come from, and all pass a buffered stream to poiImport.
 * That method detects the format from the header and turns each row into a map of cell text, which
 * the callers convert to objects through JSON.
 */
package work.heling.utils.importexcel;

import com.alibaba.fastjson2.JSONArray;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

public class ExcelImportBuilder {
    /**
     * Column mappings in list order; each gives a column letter and the map key for that cell's
     * text.
     */
    private List<ExcelFieldIn> fields;
    /**
     * Target type of each row; fastjson2 fills it by matching its property names to the mapping
     * keys.
     */
    private Class<?> classz;
    private String sheetName;
    /**
     * 默认从哪行开始
     */
    private Integer startLineNum;
    /**
     * Last Excel row to read, 1-based and inclusive; null reads through the sheet's last row.
     */
    private Integer endLineNum;

    private ExcelImportBuilder(Builder builder) {
        this.fields = builder.fields;
        this.classz = builder.classz;
        this.sheetName = builder.sheetName;
        this.startLineNum = builder.startLineNum;
        this.endLineNum = builder.endLineNum;
    }

    public static class Builder {
        private Class<?> classz;
        private List<ExcelFieldIn> fields;
        /**
         * 默认Sheet名为sheet1
         */
        private String sheetName = "sheet1";
        /**
         * 默认从excel的第2行开始（第一行是标题）
         */
        private Integer startLineNum = 2;
        private Integer endLineNum;

        public ExcelImportBuilder.Builder sheetName(String sheetName) {
            this.sheetName = sheetName;
            return this;
        }

        public ExcelImportBuilder.Builder startLineNum(Integer startLineNum) {
            this.startLineNum = startLineNum;
            return this;
        }

        public ExcelImportBuilder.Builder endLineNum(Integer endLineNum) {
            this.endLineNum = endLineNum;
            return this;
        }

        public Builder(List<ExcelFieldIn> fields, Class<?> classz) {
            this.fields = fields;
            this.classz = classz;
        }

        public ExcelImportBuilder build() {
            return new ExcelImportBuilder(this);
        }
    }

    /**
     * 从文件全路径开始依次从上往下、从左往右（本行)获取数据
     * @param fileFullPath 文件全路径
     */
    public List imports(String fileFullPath){
        List list = new ArrayList();
        // Any failure is rethrown unchecked, so a caller can tell a bad file from an empty one.
        BufferedInputStream bis = null;
        try {
            // Closing bis in the finally block also closes this FileInputStream.
            InputStream is = new FileInputStream(fileFullPath);
            bis = new BufferedInputStream(is);
            List<Map<String,String>> listExcel = poiImport(bis);

            // The rows pass through a JSON string so fastjson2 can build classz objects,
            // converting the text values to the property types.
            String jsonStr = JSONArray.toJSONString(listExcel);
            list = JSONArray.parseArray(jsonStr, classz);
        }catch (Exception exp){
            throw new RuntimeException(exp);
        }finally {
            if(bis!=null){
                try {
                    bis.close();
                }catch (IOException ioException){
                    ioException.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 从文件流开始依次从上往下、从左往右（本行)获取数据
     * @param is 文件流对象
     */
    public List imports(InputStream is){
        List list = new ArrayList();
        BufferedInputStream bis = null;
        try {
            // The caller's stream is wrapped and closed here, so it cannot be read again
            // afterwards.
            bis = new BufferedInputStream(is);
            List<Map<String,String>> listExcel = poiImport(bis);
            String jsonStr = JSONArray.toJSONString(listExcel);
            list = JSONArray.parseArray(jsonStr, classz);
        }catch (Exception exp){
            throw new RuntimeException(exp);
        }finally {
            if(bis!=null){
                try {
                    bis.close();
                }catch (IOException ioException){
                    ioException.printStackTrace();
                }
            }
        }
        return list;
    }

    public List importsMultipartFile(MultipartFile file){
        List list = new ArrayList();
        BufferedInputStream bis = null;
        try {
            // The whole upload is read into memory before parsing.
            InputStream is = new ByteArrayInputStream(file.getBytes());
            bis = new BufferedInputStream(is);
            List<Map<String,String>> listExcel = poiImport(bis);

            String jsonStr = JSONArray.toJSONString(listExcel);
            list = JSONArray.parseArray(jsonStr, classz);
        }catch (Exception exp){
            throw new RuntimeException(exp);
        }finally {
            if(bis!=null){
                try {
                    bis.close();
                }catch (IOException ioException){
                    ioException.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * @return List中的Map的key是列字段名称，value是该列对应该字段应该赋的值
     */
    private List<Map<String,String>> poiImport(BufferedInputStream bis) {
        // FileMagic peeks at the header and rewinds, which needs mark and reset; the
        // BufferedInputStream supplies that, so the workbook still reads from the first byte.
        String excelType = getExcelType(bis);
        Workbook workbook = null;
        List<Map<String,String>> list = new ArrayList<>();
        try {
            if ("xls".equals(excelType)) {
                workbook = new HSSFWorkbook(bis);
            } else if ("xlsx".equals(excelType)) {
                workbook = new XSSFWorkbook(bis);
            } else {
                // An unrecognised format, like a missing sheet below, yields an empty list rather
                // than an error.
                return list;
            }
            Sheet sheet = workbook.getSheet(sheetName);
            if (null == sheet) {
                return list;
            }
            // getLastRowNum is 0-based, so adding 1 gives a row count, which endLineNum caps as a
            // 1-based inclusive row. Example: last index 99 gives 100, endLineNum 50 lowers it to
            // 50, and with startLineNum 2 the loop reads indexes 1 to 49, Excel rows 2 to 50.
            int rowSize = sheet.getLastRowNum() + 1;
            //若指定了excel最后一行
            if (endLineNum != null) {
                rowSize = rowSize < endLineNum ? rowSize : endLineNum;
            }
            int fieldSize = fields.size();       //列数
            for (int i = startLineNum - 1; i < rowSize; i++) {
                Row row = sheet.getRow(i);
                // Rows that hold no cells are absent from the sheet and add no map.
                if (row == null) continue;
                // getLastCellNum is one past the last cell index, or -1 for a row without cells.
                // The cap counts mappings by position, not by letter: with three mappings and
                // cells only through column B, the third mapping is not read and its key is
                // absent.
                int cellSize = row.getLastCellNum();
                int newFieldSize = fieldSize < cellSize ? fieldSize : cellSize;

                Map<String,String> map = new HashMap<>();
                //从行的最左边开始
                for (int j = 0; j < newFieldSize; j++) {
                    ExcelFieldIn field = fields.get(j);
                    // colIndex holds a column letter: 'A' maps to cell 0, and 'C' maps to cell 2.
                    Cell cell = row.getCell(field.getColIndex() - 'A');
                    String value = getCellValue(cell);
                    map.put(field.getColumn(), value);
                }
                list.add(map);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return list;
    }

    private String getCellValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        String value = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CellType cellType = cell.getCellType();
        switch (cellType) {
            // Text is trimmed; boolean, formula, blank and error cells fall to the default and
            // give null.
            case STRING    : value = cell.toString().trim();     break;
            case NUMERIC   :
                //判断日期型
                if (DateUtil.isCellDateFormatted(cell)) {
                    // A date-formatted number is written as yyyy-MM-dd, so any time of day is
                    // dropped.
                    Date d = cell.getDateCellValue();
                    value = format.format(d);
                }
                //否则
                else {
                    // Whole numbers lose their decimal point and no exponent appears: 12.0 becomes
                    // "12", 1.5 stays "1.5", and 1000.0 becomes "1000" rather than "1E+3".
                    BigDecimal bigDecimal = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros();
                    value = bigDecimal.toPlainString();
                }
                break;
            default : break;
        }
        return value;
    }

    /**
     * 获取Excel文件类型
     * @return "xls"、"xlsx"，无法识别时为null
     */
    public static String getExcelType(InputStream inputStream)  {
        try {
            // Any other signature gives null; read failures are rethrown unchecked.
            FileMagic fileMagic = FileMagic.valueOf(inputStream);
            if(FileMagic.OLE2.equals(fileMagic)){
                return "xls";
            }
            if(FileMagic.OOXML.equals(fileMagic)) {
                return "xlsx";
            }
            return null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
}
