package work.heling.component.mybatis.typehanlder;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 数组数据处理(java中的数组和表中的数组字段类型对应)
 */
@MappedJdbcTypes(JdbcType.ARRAY)
@MappedTypes(Double[].class)
public class RcDoubleArrayTypeHandler extends BaseTypeHandler<Double[]> {
    /**
     * Maps Double[] fields to SQL ARRAY columns, in both directions.
     */
    private static final Logger logger = LoggerFactory.getLogger(RcDoubleArrayTypeHandler.class);

    /**
     * 设置PreparedStatement中的某个参数
     *
     * @param preparedStatement
     * @param index
     * @param parameter
     * @param jdbcType
     */
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int index, Double[] parameter, JdbcType jdbcType) throws SQLException {
        // The array must be created by the statement's own connection, because JDBC Array objects
        // are tied to a driver.
        Connection conn = preparedStatement.getConnection();
        // The element type name "double" is given to the driver as is; the driver decides which
        // SQL names it accepts.
        Array array = conn.createArrayOf("double", parameter);
        preparedStatement.setArray(index, array);

    }

    /**
     * 根据列名获取某一个结果
     *
     * @param resultSet
     * @param columnName
     * @return
     */
    @Override
    public Double[] getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        return getArray(resultSet.getArray(columnName));
    }


    /**
     * 根据列索引获取某一个结果
     *
     * @param resultSet
     * @param columnIndex
     * @return
     */

    @Override
    public Double[] getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return getArray(resultSet.getArray(columnIndex));
    }


    /**
     * 从存储过程的输出参数中获取结果
     *
     * @param callableStatement
     * @param columnIndex
     * @return
     */

    @Override
    public Double[] getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return getArray(callableStatement.getArray(columnIndex));
    }

    /**
     * A null Array means the column was SQL NULL, and the result is null rather than an empty
     * array.
     */
    private Double[] getArray(Array array) throws SQLException {
        if (array == null) {
            return null;
        }
        try {
            // The cast holds only if the driver returns Double[] for this column; a primitive or
            // other element type throws ClassCastException, which is not caught here.
            return (Double[]) array.getArray();
        } catch (SQLException ex) {
            // A driver error is logged and rethrown, so it is not read as a real SQL NULL.
            logger.error("数组转换失败:{}", array, ex);
            throw ex;
        }
    }
}
