/*
 * Serves a fixed greeting on POST and logs the same text; the main method, run outside the
 * container, prints a greeting and calls sql.buscarProductoPorPatron with a fixed pattern.
 */
package ar;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

@WebServlet("/noraServ")
public class noraServ extends HttpServlet {
    /**
     * The servlet container does not call main; it runs only when the class is started directly as
     * a program.
     */
    public static void main(String[] args) {
        System.out.println("Hello World!");
        sql.buscarProductoPorPatron("Natura");
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        resp.getWriter().println("Hello World! MaG Servlet");
        System.out.println("Hello World! MaG Servlet");
    }
}
