/*
 * Builds small workbooks in memory with Apache POI and imports them through ExcelImportBuilder,
 * mapping columns by letter onto Goods. One test checks that an xlsx read from a file path, an xls
 * read from a stream and an xls sent as an upload all give equal lists. The other checks that line
 * bounds and the sheet name select which rows are read.
 */
package work.heling.utils.importexcel;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import lombok.Data;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockMultipartFile;

class ExcelImportBuilderTests {

    @Data
    public static class Goods {
        private String name;
        private Double price;
        private String day;
    }

    /**
     * Column B is left unmapped, so its remark text is skipped; price comes from C and day from D.
     */
    private static final List<ExcelFieldIn> FIELDS = List.of(new ExcelFieldIn("name", 'A'),
            new ExcelFieldIn("price", 'C'), new ExcelFieldIn("day", 'D'));

    /**
     * 第1行为标题,之后每行:A名称、B备注、C价格、D日期
     */
    private static byte[] workbook(Workbook workbook) throws IOException {
        // Row 0 holds only a title cell, and rows 1 to 3 hold the data.
        Sheet sheet = workbook.createSheet("sheet1");
        sheet.createRow(0).createCell(0).setCellValue("名称");
        CellStyle dateStyle = workbook.createCellStyle();
        // With this format the date cells are numbers shown as dates; the import must turn them
        // into text such as 2024-03-03.
        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
        for (int i = 1; i <= 3; i++) {
            Row row = sheet.createRow(i);
            // Surrounding spaces let the test check that names come back trimmed, as goods1.
            row.createCell(0).setCellValue(" goods" + i + " ");
            row.createCell(1).setCellValue("remark");
            // Gives prices 12.5, 25.0 and 37.5 for rows 1 to 3.
            row.createCell(2).setCellValue(12.50 * i);
            row.createCell(3).setCellValue(java.time.LocalDate.of(2024, 3, i));
            row.getCell(3).setCellStyle(dateStyle);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        workbook.close();
        return out.toByteArray();
    }

    @Test
    void importsRowsOfXlsxAndXlsByColumnLetter(@TempDir Path dir) throws IOException {
        byte[] xlsx = workbook(new XSSFWorkbook());
        Path path = Files.write(dir.resolve("goods.xlsx"), xlsx);
        // Builder takes the field mapping and the target class; build then imports from a path
        // string.
        List<Goods> fromPath = new ExcelImportBuilder.Builder(FIELDS, Goods.class).build().imports(path.toString());
        assertThat(fromPath).hasSize(3);
        assertThat(fromPath.get(0).getName()).isEqualTo("goods1");
        assertThat(fromPath.get(0).getPrice()).isEqualTo(12.5);
        assertThat(fromPath.get(2).getDay()).isEqualTo("2024-03-03");

        byte[] xls = workbook(new HSSFWorkbook());
        List<Goods> fromStream = new ExcelImportBuilder.Builder(FIELDS, Goods.class).build()
                .imports(new ByteArrayInputStream(xls));
        assertThat(fromStream).isEqualTo(fromPath);

        List<Goods> fromUpload = new ExcelImportBuilder.Builder(FIELDS, Goods.class).build()
                .importsMultipartFile(new MockMultipartFile("file", "goods.xls", null, xls));
        assertThat(fromUpload).isEqualTo(fromPath);
    }

    @Test
    void sheetNameAndLineBoundsSelectRows() throws IOException {
        byte[] xlsx = workbook(new XSSFWorkbook());
        List<Goods> bounded = new ExcelImportBuilder.Builder(FIELDS, Goods.class).startLineNum(3).endLineNum(3)
                .build().imports(new ByteArrayInputStream(xlsx));
        assertThat(bounded).extracting(Goods::getName).containsExactly("goods2");

        // A missing sheet name must give an empty list rather than an exception.
        assertThat(new ExcelImportBuilder.Builder(FIELDS, Goods.class).sheetName("sheet2").build()
                .imports(new ByteArrayInputStream(xlsx))).isEmpty();
    }
}
