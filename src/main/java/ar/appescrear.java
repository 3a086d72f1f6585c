/*
 * Creates a stock entry or exit record from a POST: each form parameter is parsed into a field of
 * a new entradasalida object and echoed to standard output, then the fields are passed one by one
 * to sql.agregarESStock. The object only gathers the parsed values; the call receives its fields,
 * not the object. A confirmation text is written only after that call returns.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.sql.Timestamp;

@WebServlet("/appescrear")
public class appescrear extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        System.out.println("Llego el ingreso ESCrear");
        entradasalida es = new entradasalida();

        es.productosId = Integer.valueOf(req.getParameter("productosid"));
        System.out.println(es.productosId);

        // Timestamp.valueOf expects the JDBC escape form, a date, a space and a time with seconds
        // with optional fractions; any other text throws IllegalArgumentException.
        es.fecha = Timestamp.valueOf(req.getParameter("fecha"));
        System.out.println(es.fecha);
        es.cantidad = Integer.valueOf(req.getParameter("cantidad"));
        System.out.println(es.cantidad);

        // Double.valueOf accepts forms such as 12.5 or 1e3 but not a comma as decimal separator,
        // which throws NumberFormatException.
        es.costo = Double.valueOf(req.getParameter("costo"));
        System.out.println(es.costo);
        es.precvta = Double.valueOf(req.getParameter("precvta"));
        System.out.println(es.precvta);
        es.sucursal = Integer.valueOf(req.getParameter("sucursal"));
        System.out.println(es.sucursal);
        es.ingegr = req.getParameter("ingegr");
        System.out.println(es.ingegr);
        es.cantoriginal = Integer.valueOf(req.getParameter("cantoriginal"));
        System.out.println(es.cantoriginal);
        es.proveedor = req.getParameter("proveedor");
        System.out.println(es.proveedor);

        //Crea el INGRESO/EGRESO
        sql.agregarESStock(0, es.productosId, es.fecha, es.cantidad, es.costo, es.precvta, es.sucursal, es.ingegr, es.cantoriginal, es.proveedor);

        // Reached only if every parse above succeeds and the sql call returns without throwing;
        // otherwise the exception ends the request before this text is sent.
        resp.getWriter().println("Ingreso/Egreso Creado.");
    }
}
