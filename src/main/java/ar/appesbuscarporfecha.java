/*
 * Answers a POST search by date: the fecha, cant and unidad parameters go to sql.buscarESPorFecha,
 * and the returned string is written as the response body followed by a line separator.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/appesbuscarporfecha")
public class appesbuscarporfecha extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String fecha = req.getParameter("fecha");
        // cant is the only parameter parsed here; a missing or non-numeric value throws
        // NumberFormatException before the query runs.
        Integer cant = Integer.valueOf(req.getParameter("cant"));
        String unidad = req.getParameter("unidad");

        String respuesta = sql.buscarESPorFecha(fecha, cant, unidad);
        resp.getWriter().println(respuesta);
    }
}
