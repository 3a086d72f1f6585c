/*
 * Deletes a product on POST by parsing the id parameter and passing it to sql.borrarProducto; the
 * response body stays empty, so the caller gets no confirmation text.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/appprodborrar")
public class appprodborrar extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // A missing or non-numeric id throws NumberFormatException before the delete call.
        sql.borrarProducto(Integer.valueOf(req.getParameter("id")));
    }
}
