/*
 * Runs every database call for products and stock movements, each on its own connection from
 * conectar with arguments bound by preparar and closed when done. Queries go through consultar,
 * which flattens rows into text; writes go through ejecutar, which discards the outcome. Failures
 * reach callers of the public methods only as printed output, and query methods return the
 * exception message in place of rows, so error text and results look alike.
 */
package ar;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class sql {
    /**
     * Shared start of the movement searches: all movement columns, then the product's name and
     * code, so callers append only the WHERE condition.
     */
    static final String SELECT_ES = "SELECT e.*, p.producto, p.codigo FROM entradasalida e JOIN productos p ON e.productosId = p.id WHERE ";

    /**
     * Opens a new connection per call from NORA_DB_URL, NORA_DB_USER and NORA_DB_PASSWORD, using a
     * local default when one is unset; callers must close it.
     */
    static Connection conectar() throws Exception {
        Class.forName("org.mariadb.jdbc.Driver"); // registra el driver de WEB-INF/lib aunque DriverManager ya haya cargado con otro cargador
        return DriverManager.getConnection(
                System.getenv().getOrDefault("NORA_DB_URL", "jdbc:mariadb://localhost:3306/nora"),
                System.getenv().getOrDefault("NORA_DB_USER", "nora"),
                System.getenv().getOrDefault("NORA_DB_PASSWORD", "nora"));
    }

    static PreparedStatement preparar(Connection con, String sentencia, Object... valores) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sentencia);
        // JDBC parameters are 1-based, so valores[0] fills the first ?; the value count must match
        // the placeholders.
        for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
        return ps;
    }

    // Ejecuta la consulta con sus parametros y devuelve una fila por linea, columnas separadas por ;
    static String consultar(String consulta, Object... valores) {
        try (Connection con = conectar(); PreparedStatement ps = preparar(con, consulta, valores)) {
            ResultSet rs = ps.executeQuery();
            int columnas = rs.getMetaData().getColumnCount();
            StringBuilder filas = new StringBuilder();
            while (rs.next()) {
                // Newline goes only between rows, so no rows gives an empty string and one row has
                // no trailing break.
                if (filas.length() > 0) filas.append("\n");
                for (int i = 1; i <= columnas; i++) filas.append(i > 1 ? ";" : "").append(rs.getString(i));
            }
            return filas.toString();
        } catch (Exception e) {
            System.out.println(e);
            return e.getMessage();
        }
    }

    /**
     * Write counterpart of consultar: the affected-row count is dropped and any exception is only
     * printed.
     */
    static void ejecutar(String sentencia, Object... valores) {
        try (Connection con = conectar(); PreparedStatement ps = preparar(con, sentencia, valores)) {
            ps.executeUpdate();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    public static String buscarProductoPorPatron(String patron) {
        // Wrapping in % makes a substring match on each of the four columns, e.g. T123 becomes
        // %T123%; any % or _ inside patron also act as wildcards.
        String p = "%" + patron + "%";
        String filas = consultar("SELECT * FROM productos WHERE producto LIKE ? OR codigo LIKE ? OR descripcion LIKE ? OR proveedor LIKE ?", p, p, p, p);
        System.out.println(filas);
        return filas;
    }

    public static void agregarProducto(int id, String producto, String codigo, String descripcion, Double costo, Timestamp fechacosto, Double precvta, Timestamp fechaprecvta, String proveedor, Integer ptoderepos) {
        // The insert names no id column, so the database assigns it; the test reads it back by
        // searching the code.
        ejecutar("INSERT INTO productos (producto, codigo, descripcion, costo, fechacosto, precvta, fechaprecvta, proveedor, ptoderepos) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                producto, codigo, descripcion, costo, fechacosto, precvta, fechaprecvta, proveedor, ptoderepos);
    }

    public static String actualizaProducto(Integer id, String producto, String codigo, String descripcion, Double costo, Timestamp fechacosto, Double precvta, Timestamp fechaprecvta, String proveedor, Integer ptoderepos) {
        try (Connection con = conectar(); PreparedStatement ps = preparar(con, "UPDATE productos SET producto = ?, codigo = ?, descripcion = ?, costo = ?, fechacosto = ?, precvta = ?, fechaprecvta = ?, proveedor = ?, ptoderepos = ? WHERE id = ?",
                producto, codigo, descripcion, costo, fechacosto, precvta, fechaprecvta, proveedor, ptoderepos, id)) {
            // Zero affected rows means no product has that id, reported as text instead of an
            // error.
            return ps.executeUpdate() > 0 ? "Producto Actualizado." : "No existe el producto.";
        } catch (Exception e) {
            System.out.println(e);
            return e.getMessage();
        }
    }

    public static void borrarProducto(Integer id) {
        ejecutar("DELETE FROM productos WHERE id = ?", id);
    }

    public static void agregarESStock(int id, Integer productosId, Timestamp fecha, Integer cantidad, Double costo, Double precvta, Integer sucursal, String ingegr, Integer cantoriginal, String proveedor) {
        ejecutar("INSERT INTO entradasalida (productosId, fecha, cantidad, costo, precvta, sucursal, ingegr, cantoriginal, proveedor) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                productosId, fecha, cantidad, costo, precvta, sucursal, ingegr, cantoriginal, proveedor);
    }

    public static void actualizaEScant(Integer id, Integer cant) {
        ejecutar("UPDATE entradasalida SET cantidad = ? WHERE id = ?", cant, id);
    }

    public static String buscarESPoridcod(String tipo, String idcod) {
        // Only the exact tipo id searches by product id; any other value, null included, searches
        // by code.
        return consultar(SELECT_ES + ("id".equals(tipo) ? "p.id = ?" : "p.codigo = ?"), idcod);
    }

    public static String buscarESPorFecha(String fecha, Integer cant, String unidad) {
        try {
            LocalDate hasta = LocalDate.parse(fecha);
            // fecha must be ISO yyyy-MM-dd and unidad an exact ChronoUnit name such as MONTHS,
            // e.g. 2026-01-01 minus 1 MONTHS gives 2025-12-01; an unknown name, an unusable unit
            // or a null cant throws and its message is returned.
            LocalDate desde = hasta.minus(cant, ChronoUnit.valueOf(unidad));
            // DATE() drops the time and BETWEEN includes both ends, so 2026-01-01 23:59:59 is in
            // while 2025-11-30 23:59:59 is out.
            return consultar(SELECT_ES + "DATE(e.fecha) BETWEEN ? AND ?", Date.valueOf(desde), Date.valueOf(hasta));
        } catch (Exception e) {
            System.out.println(e);
            return e.getMessage();
        }
    }

    public static String informes(String fechaini, String fechafin) {
        return consultar("SELECT p.producto, e.ingegr, SUM(e.cantoriginal), SUM(e.cantoriginal * e.costo), SUM(e.cantoriginal * e.precvta)"
                + " FROM entradasalida e JOIN productos p ON e.productosId = p.id WHERE DATE(e.fecha) BETWEEN ? AND ?"
                + " GROUP BY p.producto, e.ingegr ORDER BY p.producto, e.ingegr", fechaini, fechafin);
    }
}
