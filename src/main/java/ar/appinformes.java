/*
 * Produces a report for a date range: the fechaini and fechafin parameters are passed as raw
 * strings to sql.informes and its returned text is written as the response body.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/appinformes")
public class appinformes extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String fechaini = req.getParameter("fechaini");
        String fechafin = req.getParameter("fechafin");
 
        // No parsing happens here, so the format and order of the two dates are left to
        // sql.informes.
        String respuesta = sql.informes(fechaini, fechafin);
        resp.getWriter().println(respuesta);
    }
}
