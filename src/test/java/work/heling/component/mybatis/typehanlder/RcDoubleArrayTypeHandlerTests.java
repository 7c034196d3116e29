/*
 * Round-trips a Double array through a PostgreSQL float8[] column by calling
 * RcDoubleArrayTypeHandler directly, without MyBatis. Two rows are written through setParameter,
 * one with values and one with null, then read back through getResult by column name and by index.
 * The connection URL, user and password have local defaults.
 */
package work.heling.component.mybatis.typehanlder;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.ibatis.type.JdbcType;
import org.junit.jupiter.api.Test;

/**
 * 连接本机PostgreSQL,url、用户与密码取自系统属性 pg.url、pg.user、pg.password
 */
class RcDoubleArrayTypeHandlerTests {

    @Test
    void doubleArrayRoundTripsThroughFloat8ArrayColumn() throws Exception {
        RcDoubleArrayTypeHandler handler = new RcDoubleArrayTypeHandler();
        Double[] values = {1.5, -2.25, 0.0};
        try (Connection conn = DriverManager.getConnection(
                System.getProperty("pg.url", "jdbc:postgresql://localhost:5432/postgres"),
                System.getProperty("pg.user", "postgres"), System.getProperty("pg.password", "postgres"))) {
            // A temporary table disappears when the connection closes, so repeated runs need no
            // cleanup.
            conn.createStatement().execute("CREATE TEMPORARY TABLE rc_point (id int, vals float8[])");
            try (PreparedStatement insert = conn.prepareStatement("INSERT INTO rc_point VALUES (?, ?)")) {
                insert.setInt(1, 1);
                handler.setParameter(insert, 2, values, JdbcType.ARRAY);
                insert.executeUpdate();
                insert.setInt(1, 2);
                // The second row stores a null array so that the read-back can check the null
                // case.
                handler.setParameter(insert, 2, null, JdbcType.ARRAY);
                insert.executeUpdate();
            }
            // Ordering by id makes the values row come first and the null row second.
            ResultSet rs = conn.createStatement().executeQuery("SELECT vals FROM rc_point ORDER BY id");
            rs.next();
            assertThat(handler.getResult(rs, "vals")).containsExactly(values);
            // Index 1 is the only selected column, vals, so both getResult overloads read the same
            // cell.
            assertThat(handler.getResult(rs, 1)).containsExactly(values);
            rs.next();
            assertThat(handler.getResult(rs, "vals")).isNull();
        }
    }
}
