/*
 * Drives servlets through mocked POST requests against a real database, checking their text
 * replies and the rows sql reads back. Helpers create products and movements through the creation
 * servlets, so each test builds its own data; a code of T plus nanoTime keeps separate runs apart
 * and lets pattern searches match only that test's product.
 */
package ar;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

// Corre cada servlet por HttpServlet.service contra la base que prepara db.sh
class servletsTest {
    /**
     * parametros are alternating name, value pairs, so an odd count throws; unknown names give
     * null as a real request would.
     */
    static String post(HttpServlet servlet, String... parametros) throws Exception {
        Map<String, String> valores = new HashMap<>();
        for (int i = 0; i < parametros.length; i += 2) valores.put(parametros[i], parametros[i + 1]);
        HttpServletRequest req = mock(HttpServletRequest.class);
        // The POST method makes HttpServlet.service dispatch to doPost.
        when(req.getMethod()).thenReturn("POST");
        when(req.getParameter(anyString())).thenAnswer(a -> valores.get(a.getArgument(0)));
        HttpServletResponse resp = mock(HttpServletResponse.class);
        StringWriter salida = new StringWriter();
        when(resp.getWriter()).thenReturn(new PrintWriter(salida, true));
        servlet.service(req, resp);
        // trim removes the line break a println leaves, so replies compare as bare text.
        return salida.toString().trim();
    }

    /**
     * id null suits creation; the fixed cost, price, dates and ptoderepos produce the expected row
     * checked in productoActualizarBorrar.
     */
    static String[] producto(String id, String producto, String codigo, String proveedor) {
        return new String[] {"id", id, "producto", producto, "codigo", codigo, "descripcion", "desc", "costo", "10.5",
                "fechacosto", "2026-01-01 10:00:00", "precvta", "20", "fechaprecvta", "2026-01-02 10:00:00", "proveedor", proveedor, "ptoderepos", "5"};
    }

    // Crea un producto con ese codigo y devuelve su id
    static String crearProducto(String codigo, String producto, String proveedor) throws Exception {
        assertEquals("Producto Creado.", post(new appprodcrear(), producto(null, producto, codigo, proveedor)));
        // The first column of the first result line is the product id; the unique code makes that
        // line this product.
        return sql.buscarProductoPorPatron(codigo).split(";")[0];
    }

    static void crearES(String id, String fecha, String ingegr, String cantoriginal) throws Exception {
        // cantidad starts equal to cantoriginal, with fixed cost 2 and price 3 that the informes
        // sums rely on.
        assertEquals("Ingreso/Egreso Creado.", post(new appescrear(), "productosid", id, "fecha", fecha, "cantidad", cantoriginal,
                "costo", "2", "precvta", "3", "sucursal", "1", "ingegr", ingegr, "cantoriginal", cantoriginal, "proveedor", "prov"));
    }

    @Test
    void noraServ() throws Exception {
        assertEquals("Hello World! MaG Servlet", post(new noraServ()));
        String codigo = "T" + System.nanoTime();
        String id = crearProducto(codigo, "Crema", "Natura");
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        PrintStream antes = System.out;
        // System.out is swapped to capture what main prints, then restored for the rest of the
        // run.
        System.setOut(new PrintStream(salida, true));
        noraServ.main(new String[0]);
        System.setOut(antes);
        assertTrue(salida.toString().startsWith("Hello World!"));
        // The product's row must appear in main's output with id, name and code as its first three
        // columns.
        assertTrue(salida.toString().contains(id + ";Crema;" + codigo + ";"));
    }

    @Test
    void productoActualizarBorrar() throws Exception {
        String codigo = "T" + System.nanoTime();
        String id = crearProducto(codigo, "Jabon", "prov");
        assertEquals("Producto Actualizado.", post(new appprodactualizar(), producto(id, "Jabon2", codigo, "prov2")));
        // The expected line shows the productos column order and that every updated field,
        // proveedor included, was stored.
        assertEquals(id + ";Jabon2;" + codigo + ";desc;10.5;2026-01-01 10:00:00;20;2026-01-02 10:00:00;prov2;5", sql.buscarProductoPorPatron(codigo));
        post(new appprodborrar(), "id", id);
        // After deletion the search finds no rows and returns the empty string, and updating that
        // id then reports it missing.
        assertEquals("", sql.buscarProductoPorPatron(codigo));
        assertEquals("No existe el producto.", post(new appprodactualizar(), producto(id, "Jabon2", codigo, "prov2")));
    }

    @Test
    void entradaSalidaBuscarActualizar() throws Exception {
        String codigo = "T" + System.nanoTime();
        String id = crearProducto(codigo, "Perfume", "prov");
        crearES(id, "2026-03-10 09:30:00", "I", "7");
        String porId = post(new appesbuscarporidcod(), "tipo", "id", "idcod", id);
        String es = porId.split(";")[0];
        // Movement columns come first, then the product name and code added by the join.
        assertEquals(es + ";" + id + ";2026-03-10 09:30:00;7;2;3;1;I;7;prov;Perfume;" + codigo, porId);
        assertEquals(porId, post(new appesbuscarporidcod(), "tipo", "codigo", "idcod", codigo));
        post(new appesactualizacant(), "id", es, "cant", "4");
        // The update changes cantidad from 7 to 4 on the same movement id.
        assertTrue(post(new appesbuscarporidcod(), "tipo", "id", "idcod", id).startsWith(es + ";" + id + ";2026-03-10 09:30:00;4;"));
    }

    @Test
    void entradaSalidaPorFecha() throws Exception {
        String codigo = "T" + System.nanoTime();
        String id = crearProducto(codigo, "Talco", "prov");
        crearES(id, "2025-12-01 00:00:00", "I", "1");
        crearES(id, "2026-01-01 23:59:59", "E", "2");
        crearES(id, "2025-11-30 23:59:59", "I", "3");
        // One MONTHS back from 2026-01-01 covers 2025-12-01 to 2026-01-01 by whole days, so the
        // first two movements match and the third, a second earlier, does not.
        String filas = post(new appesbuscarporfecha(), "fecha", "2026-01-01", "cant", "1", "unidad", "MONTHS");
        assertTrue(filas.contains(";2025-12-01 00:00:00;1;") && filas.contains(";2026-01-01 23:59:59;2;"));
        assertFalse(filas.contains(";2025-11-30 23:59:59;3;"));
        // An unknown unit name comes back as the enum lookup's error message instead of rows.
        assertEquals("No enum constant java.time.temporal.ChronoUnit.MESES", post(new appesbuscarporfecha(), "fecha", "2026-01-01", "cant", "1", "unidad", "MESES"));
    }

    @Test
    void informes() throws Exception {
        String codigo = "T" + System.nanoTime();
        String id = crearProducto(codigo, codigo, "prov");
        crearES(id, "2024-05-01 08:00:00", "I", "5");
        crearES(id, "2024-05-31 20:00:00", "I", "3");
        crearES(id, "2024-05-15 12:00:00", "E", "2");
        crearES(id, "2024-06-01 00:00:00", "E", "100");
        String informe = post(new appinformes(), "fechaini", "2024-05-01", "fechafin", "2024-05-31");
        assertTrue(informe.contains(codigo + ";E;2;4;6\n" + codigo + ";I;8;16;24"), informe);
    }
}
