/*
 * Handles a POST that updates a stock quantity: it reads the id and cant parameters, logs them to
 * standard output and passes them to sql.actualizaEScant, writing no response body.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/appesactualizacant")
public class appesactualizacant extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Integer.valueOf throws NumberFormatException on a missing or non-numeric parameter, so
        // the update call is skipped and the request fails.
        Integer id = Integer.valueOf(req.getParameter("id"));
        Integer cant = Integer.valueOf(req.getParameter("cant"));
        System.out.println("Llego id - cant: " + id + " - " + cant);

        //Actualiza el STOCK
        sql.actualizaEScant(id, cant);
    }
}
