/*
 * Updates an existing product from a POST: the parameters fill a new producto object, including
 * the id of the row to change, and its fields are then passed to sql.actualizaProducto, whose
 * returned text becomes the response body. Unlike the create servlet, the id comes from the
 * request rather than being passed as 0.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.sql.Timestamp;

@WebServlet("/appprodactualizar")
public class appprodactualizar extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        producto prod = new producto();
        // Parsing runs in field order, so the first malformed number or timestamp throws and
        // sql.actualizaProducto is never called.
        prod.id = Integer.valueOf(req.getParameter("id"));
        prod.producto = req.getParameter("producto");
        prod.codigo = req.getParameter("codigo");
        prod.descripcion = req.getParameter("descripcion");
        prod.costo = Double.valueOf(req.getParameter("costo"));
        // Both timestamps must be in JDBC escape form, a date, a space and a time with seconds;
        // anything else throws IllegalArgumentException.
        prod.fechacosto = Timestamp.valueOf(req.getParameter("fechacosto"));
        prod.precvta = Double.valueOf(req.getParameter("precvta"));
        prod.fechaprecvta = Timestamp.valueOf(req.getParameter("fechaprecvta"));
        prod.proveedor = req.getParameter("proveedor");
        prod.ptoderepos = Integer.valueOf(req.getParameter("ptoderepos"));

        String res = sql.actualizaProducto(prod.id, prod.producto, prod.codigo, prod.descripcion, prod.costo, prod.fechacosto, prod.precvta, prod.fechaprecvta, prod.proveedor, prod.ptoderepos);
        resp.getWriter().println(res);
    }
}
