/*
 * Answers a POST lookup by passing the tipo and idcod parameters, both as raw strings, to
 * sql.buscarESPoridcod and printing its result as the response body.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/appesbuscarporidcod")
public class appesbuscarporidcod extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String tipo = req.getParameter("tipo");
        String idcod = req.getParameter("idcod");
 
        // Neither parameter is checked here, so a missing one arrives as null.
        String respuesta = sql.buscarESPoridcod(tipo, idcod);
        resp.getWriter().println(respuesta);
    }
}
